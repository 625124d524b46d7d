/*
 * Lists what the nine tab's presenter needs from its screen. That is the host activity and
 * fragment manager for building pages, and the widgets it fills: the navigation row, tabs, pager
 * and pull to refresh. It also covers the loading, error and empty states the presenter switches
 * between.
 */
package com.evtaria.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dtk.lib_view.tablayout.CustomTabLayout;

/**
 * The nine tab as its presenter sees it.
 */
public interface IndexNineNewView {

    Activity getHostActivity();

    FragmentManager getFragmentManagerForView();

    RecyclerView getRecyclerNavigation();

    AppBarLayout getAppBarLayout();

    FrameLayout getIndicatorBase();

    SwipeToLoadLayout getSwipeToLoadLayout();

    CustomTabLayout getCustomTabLayout();

    ViewPager getViewPager();

    void showLoading(String message);

    void hideLoading();

    void onError(Throwable throwable);

    void showEmptyView();

    void initRetryListener();
}
