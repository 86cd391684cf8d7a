/*
 * Keeps the icon text, name text and clickable layout of one category row, found once when the
 * holder is created so binding needs no further view lookups.
 */
package studio.zenroro.in.fall.bacterial_vaginosis;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ItemViewCategoryViewHolder extends RecyclerView.ViewHolder {

    TextView mIcon;
    TextView mName;

    RelativeLayout mLayout;

    ItemViewCategoryViewHolder(View itemView) {
        super(itemView);
        mIcon = itemView.findViewById(R.id.tvIcon);
        mName = itemView.findViewById(R.id.tvEmailSender);

        mLayout = itemView.findViewById(R.id.layout);

    }
}
