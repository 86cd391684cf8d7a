/*
 * Keeps the number badge, content text and clickable layout of one content row, found once so
 * SecondRecyclerViewAdapter binds without repeating view lookups.
 */
package studio.zenroro.in.fall.bacterial_vaginosis;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ItemViewContentViewHolder extends RecyclerView.ViewHolder {

    TextView mIcon;
    TextView mContent;

    RelativeLayout mLayout;

    ItemViewContentViewHolder(View view) {
        super(view);
        mIcon = view.findViewById(R.id.tvIcon2);
        mContent = view.findViewById(R.id.contentSecond);

        mLayout = view.findViewById(R.id.second_layout);

    }
}
