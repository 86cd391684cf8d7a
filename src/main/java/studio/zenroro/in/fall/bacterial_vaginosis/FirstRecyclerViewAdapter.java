/*
 * Shows categories as a list, one row each, with the first letter of the name as an icon and the
 * full name beside it. Tapping a row starts SecondActivity and passes the category id and name as
 * extras. SecondActivity reads those extras to pick its title and the contents it lists.
 */
package studio.zenroro.in.fall.bacterial_vaginosis;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import studio.zenroro.in.fall.bacterial_vaginosis.model.Category;

public class FirstRecyclerViewAdapter extends RecyclerView.Adapter<ItemViewCategoryViewHolder> {
    private Context mContext;
    private List<Category> category_List;

    public FirstRecyclerViewAdapter(List<Category> category_List, Context mContext) {
        this.category_List = category_List;
        this.mContext = mContext;
    }

    @Override
    public ItemViewCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mItemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view_category, parent, false);

        return new ItemViewCategoryViewHolder(mItemView);
    }

    @Override
    public void onBindViewHolder(ItemViewCategoryViewHolder holder, int position) {
        // Declared final so the click listener below can capture this row's category. Each bind
        // sets a new listener, so a recycled row does not keep its old target.
        final Category category = category_List.get(position);
        // Expects a non-empty name, since substring(0, 1) throws on an empty string; for "Causes"
        // the icon shows "C".
        holder.mIcon.setText(category.getName().substring(0, 1));
        holder.mName.setText(category.getName());

        holder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent secondIntent = new Intent(mContext, SecondActivity.class);
                // These keys must match the ones SecondActivity reads with getIntExtra and
                // getStringExtra.
                secondIntent.putExtra("category_id", category.getId());
                secondIntent.putExtra("category_name", category.getName());
                mContext.startActivity(secondIntent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return category_List.size();
    }
}
