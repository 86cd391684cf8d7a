/*
 * Holds one content row as read by DBManager.getContents, including the category name taken from
 * the join. Every field is fixed at construction.
 */
package studio.zenroro.in.fall.bacterial_vaginosis.model;

public class Content {

    private int id;
    private int category_id;
    private String category_name;
    private String content;
    /**
     * The stored favourite column, 0 unless DBManager.update has changed it. A later update does
     * not reach an object that has already been built.
     */
    private int favourite;

    public Content(int id, int category_id, String category_name, String content, int favourite) {
        this.id = id;
        this.category_id = category_id;
        this.category_name = category_name;
        this.content = content;
        this.favourite = favourite;
    }

    public int getId() {
        return id;
    }

    public int getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getContent() {
        return content;
    }

    public int getFavourite() {
        return favourite;
    }
}
