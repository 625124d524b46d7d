/*
 * Lists what the gather goods presenter needs from its screen. That is the intent whose extras
 * give the list's title and tag, the goods list and its pull to refresh, and the parts of the
 * float button that FloatButtonHelper drives. It also covers the loading, error and empty states
 * the presenter switches between.
 */
package com.evtaria.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The gather goods list as its presenter sees it.
 */
public interface NineGatherGoodsListView {

    Activity getHostActivity();

    CompositeDisposable getDisposables();

    RecyclerView getRecyclerGoodsList();

    Intent getActivityIntent();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    TextView getTvFloatBtnNumCurrent();

    TextView getTvFloatBtnNumTotal();

    LinearLayout getLinearFloatBtnToTop();

    void showLoading(String message);

    void hideLoading();

    void onError(Throwable throwable);

    void showEmptyView();

    void initRetryListener();
}
