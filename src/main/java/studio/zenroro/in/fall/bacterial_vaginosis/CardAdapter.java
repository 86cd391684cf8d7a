/*
 * Contract for a card pager adapter: base elevation, card view per position, and card count.
 */
package studio.zenroro.in.fall.bacterial_vaginosis;

import android.support.v7.widget.CardView;

public interface CardAdapter {

    int MAX_ELEVATION_FACTOR = 8;

    float getBaseElevation();
    CardView getCardViewAt(int position);
    int getCount();
}
