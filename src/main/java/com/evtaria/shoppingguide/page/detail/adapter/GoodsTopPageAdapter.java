/*
 * Serves a ready-made list of fragments to a view pager, one page per entry, in list order.
 */
package com.evtaria.shoppingguide.page.detail.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * The pages of a goods' pictures and video, one fragment each.
 */
public class GoodsTopPageAdapter extends FragmentStatePagerAdapter {

    /**
     * Held by reference, not copied, and the count follows its size. After changing the list,
     * notifyDataSetChanged must be called before the pager sees the change.
     */
    private final List<Fragment> fragments;

    public GoodsTopPageAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
