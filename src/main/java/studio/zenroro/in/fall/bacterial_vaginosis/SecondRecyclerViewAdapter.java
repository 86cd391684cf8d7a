/*
 * Shows Content items as numbered rows, each badge tinted a random colour. Tapping a row opens
 * ThirdActivity with the item's id, category id, category label and text packed in one bundle.
 */
package studio.zenroro.in.fall.bacterial_vaginosis;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Random;

import studio.zenroro.in.fall.bacterial_vaginosis.model.Content;

public class SecondRecyclerViewAdapter extends RecyclerView.Adapter<ItemViewContentViewHolder> {
    private Context mContext;
    private List<Content> content_List;

    /**
     * The raw List must hold only Content objects; a wrong element type only fails when
     * onBindViewHolder reads it.
     */
    public SecondRecyclerViewAdapter(List content_List, Context mContext) {
        this.content_List = content_List;
        this.mContext = mContext;
    }

    @Override
    public ItemViewContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mItemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view_in_second_recyclerview, parent, false);

        return new ItemViewContentViewHolder(mItemView);
    }

    @Override
    public void onBindViewHolder(ItemViewContentViewHolder holder, int position) {
        final Content content = content_List.get(position);
        // Badges are 1-based: the row at position 0 shows "1".
        int i =position+1;
        holder.mIcon.setText(""+i);
        holder.mContent.setText(content.getContent());
        Random rnd = new Random();
        // A new random colour on every bind, so a row's colour changes whenever it is rebound
        // while scrolling. mutate() gives this badge its own drawable state so the tint does not
        // spread to other rows; the background must be a GradientDrawable.
        int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
        ((GradientDrawable) holder.mIcon.getBackground().mutate()).setColor(color);

        holder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent thirdIntent = new Intent(mContext, ThirdActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("content_id", content.getId());
                bundle.putInt("category_id", content.getCategory_id());
                String category = content.getCategory_name();
                // Favorite items get the label "Favorite" instead of their category name.
                if(content.getFavourite() == 1){
                    category = "Favorite";
                }
                bundle.putString("category_name", category);
                bundle.putString("content", content.getContent());
                // All values travel nested in one bundle under the "data" extra.
                thirdIntent.putExtra("data", bundle);
                mContext.startActivity(thirdIntent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return content_List.size();
    }
}
