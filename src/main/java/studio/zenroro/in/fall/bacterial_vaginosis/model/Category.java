/*
 * Holds one category row, its database id and display name, read-only after construction.
 */
package studio.zenroro.in.fall.bacterial_vaginosis.model;

public class Category {

    private int id;
    private String name;

    public Category(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
