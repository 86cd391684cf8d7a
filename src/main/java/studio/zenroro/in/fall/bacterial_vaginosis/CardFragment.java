/*
 * Shows one content card built from its fragment arguments and offers copy, favorite and share
 * actions on it. onCreateView reads the category name, text, id and favorite flag from the
 * arguments, fills the title and text views, sets the bookmark icon, and wires the three click
 * listeners. The favorite toggle flips the flag, writes it through DBManager, and stores it back
 * into the arguments. CardFragmentPagerAdapter.getItem reads that stored value when it rebuilds
 * the bundle, so a toggle outlives the page being recreated.
 */
package studio.zenroro.in.fall.bacterial_vaginosis;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import studio.zenroro.in.fall.bacterial_vaginosis.database.DBManager;
import studio.zenroro.in.fall.bacterial_vaginosis.model.Content;

public class CardFragment extends Fragment {

    /**
     * Stays null until onCreateView runs; getCardView hands it to the pager adapter.
     */
    private CardView mCardView;
    private ImageView image_copy, image_favorite, image_share;
    private String text_category_title;
    private String text_content;
    /**
     * content_favorite is 1 for a favorite and any other value for not; it changes on each tap of
     * the bookmark.
     */
    private int content_id, content_favorite, position;
    private Content content;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_view_in_third_view_pager_fragment, container, false);
        mCardView = view.findViewById(R.id.cardView);
        // Leaves headroom above the resting elevation, e.g. a resting elevation of 2 px gives a
        // maximum of 2 × 8 = 16 px.
        mCardView.setMaxCardElevation(mCardView.getCardElevation() * CardAdapter.MAX_ELEVATION_FACTOR);
        TextView title = mCardView.findViewById(R.id.title);
        // Needs arguments to be set before the view is built, as CardFragmentPagerAdapter.getItem
        // does; missing string keys fall back to an empty string.
        text_category_title = getArguments().getString("category_name", "");
        TextView content_view = mCardView.findViewById(R.id.text_content);
        text_content = getArguments().getString("content", "");
        content_view.setText(text_content);
        // A missing id reads as 0, and a missing favorite flag reads as 0, which shows the card as
        // not a favorite.
        content_id = getArguments().getInt("content_id", 0);
        position = getArguments().getInt("position", 0);
        content_favorite = getArguments().getInt("content_favorite", 0);
        title.setText(text_category_title);

        image_copy = mCardView.findViewById(R.id.img_copy);
        image_favorite = mCardView.findViewById(R.id.img_favorite);
        image_share = mCardView.findViewById(R.id.img_share);

        // Only the value 1 selects the red bookmark; 0 or any other value shows the black one.
        if (content_favorite == 1) {
            image_favorite.setImageResource(R.drawable.ic_bookmark_red_24dp);
        } else {
            image_favorite.setImageResource(R.drawable.ic_bookmark_black_24dp);
        }

        image_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Puts the full card text on the clipboard as plain text, replacing whatever was
                // there.
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Copied ", text_content);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getContext(), "Copied to Clipboard", Toast.LENGTH_SHORT).show();
            }
        });

        image_favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the flag and the icon together, so the icon always matches the value saved
                // below.
                if (content_favorite == 1) {
                    content_favorite = 0;
                    image_favorite.setImageResource(R.drawable.ic_bookmark_black_24dp);
                    Toast.makeText(getContext(), "Removed from Favorites", Toast.LENGTH_SHORT).show();
                } else {
                    content_favorite = 1;
                    image_favorite.setImageResource(R.drawable.ic_bookmark_red_24dp);
                    Toast.makeText(getContext(), "Added to Favorites", Toast.LENGTH_SHORT).show();
                }

                // Opens a DBManager for this one write and closes it straight after the update.
                DBManager dbManager = new DBManager(getContext());
                dbManager.update(content_id, content_favorite);
                dbManager.close();
                // The pager adapter copies this value into the next bundle it builds for this
                // page, e.g. stored 0, tap, stored 1, rebuilt page shows red.
                getArguments().putInt("content_favorite", content_favorite);
            }
        });

        image_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareIt(text_content);
            }
        });

        return view;
    }

    /**
     * Returns null if called before onCreateView has run for this fragment.
     */
    public CardView getCardView() {
        return mCardView;
    }

    /**
     * Sends the text through ACTION_SEND as text/plain; the chooser's title is the text itself.
     */
    private void shareIt(String data_value) {

        Intent sharingIntent = new Intent();

        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, data_value);
        sharingIntent.setType("text/plain");
        startActivity(Intent.createChooser(sharingIntent, data_value));
    }

}
