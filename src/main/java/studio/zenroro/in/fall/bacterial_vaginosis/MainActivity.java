/*
 * Builds the start screen: a vertical list of every category, read from the database once when the
 * activity is created.
 */
package studio.zenroro.in.fall.bacterial_vaginosis;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import studio.zenroro.in.fall.bacterial_vaginosis.database.DBManager;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DBManager dbManager = new DBManager(this);
        recyclerView.setAdapter(new FirstRecyclerViewAdapter(dbManager.getCategories(), this));
        // The helper can be closed at once because getCategories has already copied the rows into
        // a list and closed its cursor.
        dbManager.close();
    }
}
