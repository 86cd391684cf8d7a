/*
 * Keeps the app's data in an SQLite file with two tables, category and content, filled from a
 * bundled seed resource when the file is first created. Categories are read in insertion order.
 * Contents are read per category and joined with their category's name, and update rewrites one
 * content row's favourite flag. The activities shown open a helper, read from it and close it
 * right away.
 */
package studio.zenroro.in.fall.bacterial_vaginosis.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Scanner;

import studio.zenroro.in.fall.bacterial_vaginosis.R;
import studio.zenroro.in.fall.bacterial_vaginosis.model.Category;
import studio.zenroro.in.fall.bacterial_vaginosis.model.Content;

public class DBManager extends SQLiteOpenHelper {

    private Context mContext;

    public DBManager(Context context) {
        super(context, "bacterial_vaginosis.db", null, 1);
        mContext = context;
    }

    /**
     * Fills the new database from res/raw/seed: a "category TAB content" line per item.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // UNIQUE on name is what lets INSERT OR IGNORE add each category once, however many seed
        // lines name it. As a result, category ids follow the order in which names first appear.
        db.execSQL("CREATE TABLE category (_id INTEGER PRIMARY KEY, name TEXT UNIQUE)");
        db.execSQL("CREATE TABLE content (_id INTEGER PRIMARY KEY, category_id INTEGER, content TEXT, favourite INTEGER DEFAULT 0)");
        Scanner scanner = new Scanner(mContext.getResources().openRawResource(R.raw.seed), "UTF-8");
        while (scanner.hasNextLine()) {
            // Only the first two fields are used. A line with no tab, or one ending in a tab
            // (split drops trailing empty strings), yields one field, and fields[1] then throws.
            String[] fields = scanner.nextLine().split("\t");
            db.execSQL("INSERT OR IGNORE INTO category (name) VALUES (?)", new Object[]{fields[0]});
            // Looks up the category id by name, so the content row links to its category whether
            // that category was just inserted or ignored as a duplicate. For example, "Causes\tA"
            // then "Causes\tB" give one category row and two content rows sharing its id.
            db.execSQL("INSERT INTO content (category_id, content) SELECT _id, ? FROM category WHERE name = ?", new Object[]{fields[1], fields[0]});
        }
        scanner.close();
    }

    /**
     * Runs only when the version passed to the constructor is higher than the stored one; the body
     * leaves the tables as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ArrayList<Category> getCategories() {
        ArrayList<Category> category_List = new ArrayList<>();
        // On a fresh install, the first call to getReadableDatabase creates the file and runs
        // onCreate.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT _id, name FROM category ORDER BY _id", null);
        while (cursor.moveToNext()) {
            category_List.add(new Category(cursor.getInt(0), cursor.getString(1)));
        }
        cursor.close();
        return category_List;
    }

    public ArrayList<Content> getContents(int category_id) {
        ArrayList<Content> content_List = new ArrayList<>();
        // A category_id that matches no row gives an empty list.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT content._id, category_id, name, content, favourite FROM content"
                + " JOIN category ON category._id = category_id WHERE category_id = ? ORDER BY content._id", new String[]{"" + category_id});
        while (cursor.moveToNext()) {
            // Column indexes follow the SELECT order: id, category id, category name, text,
            // favourite.
            content_List.add(new Content(cursor.getInt(0), cursor.getInt(1), cursor.getString(2), cursor.getString(3), cursor.getInt(4)));
        }
        cursor.close();
        return content_List;
    }

    public void update(int id, int favourite) {
        ContentValues values = new ContentValues();
        values.put("favourite", favourite);
        // Changes at most one row, since _id is the primary key; an unknown id changes nothing.
        getWritableDatabase().update("content", values, "_id = ?", new String[]{"" + id});
    }
}
