/*
 * FragmentPagerAdapter over two parallel lists that setData replaces together. The page count
 * comes from fragments, and titles are read at the same index.
 */
package com.evtaria.shoppingguide.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of fragments, each with its title.
 */
public class BaseFragmentAdapter1 extends FragmentPagerAdapter {

    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    public BaseFragmentAdapter1(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
    }

    /**
     * Keeps the given lists rather than copying them. titles must have at least as many entries as
     * fragments, or getPageTitle throws IndexOutOfBoundsException.
     */
    public void setData(List<String> titles, List<Fragment> fragments) {
        this.titles = titles;
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
