/*
 * Shows one category's contents as swipeable cards, opening at the item that was tapped. It reads
 * the category name, category id and content id from the "data" bundle and loads that category's
 * contents. It hands them to a pager adapter along with the default card elevation. While a swipe
 * is under way, a listener moves elevation from the leaving card to the arriving one.
 */
package studio.zenroro.in.fall.bacterial_vaginosis;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;

import java.util.ArrayList;

import studio.zenroro.in.fall.bacterial_vaginosis.database.DBManager;
import studio.zenroro.in.fall.bacterial_vaginosis.model.Content;

public class ThirdActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third);
        // The intent must carry the "data" bundle, or the next line dereferences null.
        Bundle bundle = getIntent().getBundleExtra("data");
        setTitle(bundle.getString("category_name"));

        DBManager dbManager = new DBManager(this);
        ArrayList<Content> content_List = dbManager.getContents(bundle.getInt("category_id"));
        dbManager.close();

        final CardFragmentPagerAdapter pagerAdapter = new CardFragmentPagerAdapter(getSupportFragmentManager(),
                getResources().getDimension(R.dimen.cardview_default_elevation), content_List);
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                float base = pagerAdapter.getBaseElevation();
                // raise is the extra height a front card gets above base. With positionOffset
                // 0.25, the card at position sits at base + 0.75 * raise and the next one at base
                // + 0.25 * raise, so the two trade height as the swipe goes on.
                float raise = base * (CardAdapter.MAX_ELEVATION_FACTOR - 1);
                setCardElevation(pagerAdapter.getCardViewAt(position), base + raise * (1 - positionOffset));
                // The last page has no following card to raise.
                if (position + 1 < pagerAdapter.getCount()) {
                    setCardElevation(pagerAdapter.getCardViewAt(position + 1), base + raise * positionOffset);
                }
            }
        });
        // There is no break, so if several ids matched, the last one would win. If none matches,
        // the pager stays on its first page.
        for (int i = 0; i < content_List.size(); i++) {
            if (content_List.get(i).getId() == bundle.getInt("content_id")) {
                viewPager.setCurrentItem(i);
            }
        }
    }

    /**
     * The null check lets callers pass positions for which getCardViewAt gave no card.
     */
    private void setCardElevation(CardView cardView, float elevation) {
        if (cardView != null) {
            cardView.setCardElevation(elevation);
        }
    }
}
