/*
 * Pager adapter that builds one CardFragment per Content item and gives each its arguments when
 * the pager asks for that page. The constructor fills mFragments with one empty fragment per list
 * item, so the page count is the list size at construction. instantiateItem then stores whichever
 * fragment the base class really attaches, so getCardViewAt reaches the card on screen.
 */
package studio.zenroro.in.fall.bacterial_vaginosis;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.CardView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import studio.zenroro.in.fall.bacterial_vaginosis.model.Content;

public class CardFragmentPagerAdapter extends FragmentStatePagerAdapter implements CardAdapter {

    /**
     * Indexed like content_List; slots are replaced by instantiateItem as pages attach.
     */
    private List<CardFragment> mFragments = new ArrayList<>();
    private float mBaseElevation;
    public ArrayList<Content> content_List;

    public CardFragmentPagerAdapter(FragmentManager fm, float baseElevation, ArrayList<Content> content_List) {
        super(fm);
        mBaseElevation = baseElevation;
        this.content_List = content_List;
        // Pages are fixed here: items added to content_List later get no page unless
        // addCardFragment is called.
        for (int i = 0; i < content_List.size(); i++) {
            addCardFragment(new CardFragment());
        }
    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        return mFragments.get(position).getCardView();
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    /**
     * Arguments are rebuilt from the content list each time the pager asks for this page; the
     * favorite keeps what the card last stored.
     */
    @Override
    public Fragment getItem(int position) {
        CardFragment fragment = mFragments.get(position);
        Content content = content_List.get(position);
        Bundle bundle = new Bundle();
        bundle.putInt("content_id", content.getId());
        bundle.putInt("position", position);
        bundle.putString("content", content.getContent());
        bundle.putString("category_name", content.getCategory_name());
        // First build takes the flag from Content; later builds keep the value CardFragment
        // stored, e.g. Content says 0, user taps, the next bundle carries 1.
        bundle.putInt("content_favorite", fragment.getArguments() == null ? content.getFavourite()
                : fragment.getArguments().getInt("content_favorite"));

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object fragment = super.instantiateItem(container, position);
        // The base class may return a fragment restored from saved state instead of the one
        // getItem returned; saving it keeps getCardViewAt aimed at the live card.
        mFragments.set(position, (CardFragment) fragment);
        return fragment;
    }

    public void addCardFragment(CardFragment fragment) {
        mFragments.add(fragment);
    }

}
