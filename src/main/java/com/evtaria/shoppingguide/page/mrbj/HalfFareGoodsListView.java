/*
 * Contract through which the goods-list presenter reaches one round's list screen: its recycler,
 * layout manager, swipe-refresh layout, round data and stat key, the floating counter and
 * back-to-top controls, and the host activity.
 */
package com.evtaria.shoppingguide.page.mrbj;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.evtaria.shoppingguide.model.RushBuyRoundBean;
import com.evtaria.shoppingguide.page.list.base.ListBaseView;
import com.evtaria.shoppingguide.widget.recycler.BetterRecyclerView;

/**
 * Description   : 商品列表 View 层 interface
 */


public interface HalfFareGoodsListView extends ListBaseView {

    BetterRecyclerView getRecyclerView();

    RushBuyRoundBean getRoundBean();

    String getRoundShow();

    String getStatKey();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    /**
     * The float button getters return views owned by the host activity, not by the list itself.
     */
    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatBtnNumLayout();

    TextView getFloatBtnNumCurrent();

    TextView getFloatBtnNumTotal();

    LinearLayout getFloatToTopLayout();

    Activity getHostActivity();

}
