/*
 * Declares the view contract for a category goods grid: the category's id, name and sort key, plus
 * the grid's recycler, order-by widget, swipe layout, grid layout manager, floating buttons and
 * host activity, so code holding only this interface can drive the grid.
 */
package com.evtaria.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.evtaria.shoppingguide.page.list.base.ListBaseView;
import com.evtaria.shoppingguide.widget.GoodsListOrderByView;
import com.evtaria.shoppingguide.widget.recycler.BetterRecyclerView;

public interface HomeGridView extends ListBaseView {
    /**
     * The three string getters describe which category and ordering to show, and the others return
     * live widgets that callers change directly.
     */
    String getCategoryId();
    String getCategoryName();
    String getSortKey();
    View getSnapTopLine();
    View getSnapBottomLine();
    LinearLayout getFloatAdView();
    BetterRecyclerView getRecycler();
    GoodsListOrderByView getOrderByView();
    SwipeToLoadLayout getSwipeLayout();
    GridLayoutManager getGridLayoutManager();
    RelativeLayout getFloatButton();
    LinearLayout getFloatNumLayout();
    TextView getFloatNumCurrentText();
    TextView getFloatNumTotalText();
    LinearLayout getFloatToTopLayout();
    Activity getHostActivity();
}
