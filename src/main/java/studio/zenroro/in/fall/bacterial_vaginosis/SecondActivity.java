/*
 * Lists the contents of the category chosen on the start screen. The screen is titled with that
 * category's name, taken from the launching intent.
 */
package studio.zenroro.in.fall.bacterial_vaginosis;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import studio.zenroro.in.fall.bacterial_vaginosis.database.DBManager;

public class SecondActivity extends Activity {

    /**
     * Kept as a field so onResume can put in a new adapter each time the screen returns.
     */
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        setTitle(getIntent().getStringExtra("category_name"));
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Read on each showing, so a favourite marked on a card counts.
     */
    @Override
    protected void onResume() {
        super.onResume();
        DBManager dbManager = new DBManager(this);
        // A missing category_id extra falls back to 0. The helper is closed only after getContents
        // has returned its finished list, so the adapter holds no open cursor.
        recyclerView.setAdapter(new SecondRecyclerViewAdapter(dbManager.getContents(getIntent().getIntExtra("category_id", 0)), this));
        dbManager.close();
    }
}
