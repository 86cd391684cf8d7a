/*
 * Drives the app end to end under Robolectric, from the start screen to the category list to the
 * card pager. It checks titles, row text, intent targets and extras, and which card the pager
 * opens on. It also checks card elevations during a drag and the copy, favourite and share
 * buttons. Expected strings come from the seeded database, so changing the seed resource changes
 * these assertions. Helpers click a view inside a list row, catch the activity it starts, and
 * chain three screens to reach a given card.
 */
package studio.zenroro.in.fall.bacterial_vaginosis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private static View row(Activity activity, int row, int id) {
        // getChildAt counts the rows currently laid out, so row indexes here refer to visible
        // rows.
        return ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(row).findViewById(id);
    }

    private static Intent tap(Activity activity, int row, int id) {
        row(activity, row, id).performClick();
        // Returns null when the click started no activity.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * category and item are row indexes on the first and second screens. The third activity is
     * built from the intent the second tap produced.
     */
    private static ThirdActivity open(int category, int item) {
        Intent second = tap(Robolectric.setupActivity(MainActivity.class), category, R.id.layout);
        Intent third = tap(Robolectric.buildActivity(SecondActivity.class, second).setup().get(), item, R.id.second_layout);
        return Robolectric.buildActivity(ThirdActivity.class, third).setup().get();
    }

    private static CardView card(ThirdActivity activity, int position) {
        // Assumes the pager's adapter implements CardAdapter.
        return ((CardAdapter) ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter()).getCardViewAt(position);
    }

    @Test
    public void categoriesLeadToTheirContents() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertEquals("T", ((TextView) row(main, 3, R.id.tvIcon)).getText());
        Intent intent = tap(main, 1, R.id.layout);
        assertEquals(SecondActivity.class.getName(), intent.getComponent().getClassName());

        SecondActivity second = Robolectric.buildActivity(SecondActivity.class, intent).setup().get();
        assertEquals("Causes", second.getTitle());
        assertEquals("3", ((TextView) row(second, 2, R.id.tvIcon2)).getText());
        intent = tap(second, 1, R.id.second_layout);
        assertEquals(ThirdActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Douching can upset that balance.", intent.getBundleExtra("data").getString("content"));
    }

    @Test
    public void cardOpensAtTheTappedItem() {
        ThirdActivity third = open(1, 1);
        assertEquals(1, ((ViewPager) third.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals("Causes", ((TextView) card(third, 1).findViewById(R.id.title)).getText());
        assertEquals("Douching can upset that balance.", ((TextView) card(third, 1).findViewById(R.id.text_content)).getText());
    }

    @Test
    public void swipeRaisesTheFrontCardAndLowersTheLeavingOne() {
        ThirdActivity third = open(0, 0);
        CardView leaving = card(third, 0);
        CardView coming = card(third, 1);
        // Before any drag, the card it opens on is expected at its maximum elevation.
        assertEquals(leaving.getMaxCardElevation(), leaving.getCardElevation(), 0.01f);
        ViewPager viewPager = (ViewPager) third.findViewById(R.id.viewPager);
        viewPager.beginFakeDrag();
        // Dragging left by three quarters of the width gives a positionOffset near 0.75. By the
        // listener's formula, the leaving card then keeps about a quarter of the raise and the
        // coming card gets about three quarters.
        viewPager.fakeDragBy(-viewPager.getWidth() * 0.75f);
        assertTrue(coming.getCardElevation() > leaving.getCardElevation());
        assertTrue(leaving.getCardElevation() < leaving.getMaxCardElevation() / 2);
    }

    @Test
    public void copyPutsTheTextOnTheClipboard() {
        ThirdActivity third = open(2, 1);
        card(third, 1).findViewById(R.id.img_copy).performClick();
        assertEquals("Use condoms.", third.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        assertEquals("Copied to Clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouriteIsStoredAndShownAgain() {
        // Each open builds new activities that read the database again, so this checks that the
        // flag reached storage and not just the view.
        card(open(3, 2), 2).findViewById(R.id.img_favorite).performClick();
        assertEquals("Added to Favorites", ShadowToast.getTextOfLatestToast());

        ThirdActivity third = open(3, 2);
        // The test expects this title while the item is marked, and "Treatment" once the mark is
        // cleared at the end.
        assertEquals("Favorite", third.getTitle());
        ImageView favorite = (ImageView) card(third, 2).findViewById(R.id.img_favorite);
        assertEquals(R.drawable.ic_bookmark_red_24dp, shadowOf(favorite.getDrawable()).getCreatedFromResId());
        favorite.performClick();
        assertEquals("Removed from Favorites", ShadowToast.getTextOfLatestToast());
        ViewPager pager = (ViewPager) third.findViewById(R.id.viewPager);
        // Jumps away and back without animation, then looks the card up again, so the icon is read
        // from the card the pager holds after the round trip.
        pager.setCurrentItem(0, false);
        pager.setCurrentItem(2, false);
        favorite = (ImageView) card(third, 2).findViewById(R.id.img_favorite);
        assertEquals(R.drawable.ic_bookmark_black_24dp, shadowOf(favorite.getDrawable()).getCreatedFromResId());
        assertEquals("Treatment", open(3, 2).getTitle());
    }

    @Test
    public void shareSendsTheTextThroughTheChooser() {
        ThirdActivity third = open(0, 2);
        card(third, 2).findViewById(R.id.img_share).performClick();
        Intent chooser = shadowOf(third).getNextStartedActivity();
        // The chooser wraps the share intent in EXTRA_INTENT, and the text is read from that inner
        // intent.
        assertEquals("Many people have no symptoms at all.", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }
}
