/*
 * Contract that a brand category page implements for BrandListPresenterImpl: it exposes its host,
 * list widgets and page identity, plus the loading, error and empty states.
 */
package com.evtaria.shoppingguide.page.brand;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.evtaria.shoppingguide.widget.recycler.BetterRecyclerView;

/**
 * A brand category's goods list, as its presenter fills it.
 */
public interface BrandListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    /**
     * Sent to the server as the "cid" parameter, converted to a string.
     */
    int getPageId();

    String getPageName();

    String getPageParam1();

    String getPageParam2();

    String getFromStat();

    ImageView getBackgroundImage();

    RecyclerView getRecyclerBack();

    /**
     * Handed to the page loader on each load.
     */
    SwipeToLoadLayout getSwipeLayout();

    String getPageUrl();

    void showLoading(String message);

    void hideLoading();

    void showError(Throwable e);

    void showEmpty();

    void initRetryListener();
}
