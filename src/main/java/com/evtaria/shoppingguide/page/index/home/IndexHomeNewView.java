/*
 * Lets the home presenter reach the home tab's views, host activity and fragment without knowing
 * the fragment class. The presenter sets texts, visibilities and adapters on what these getters
 * return, and onReload is the view's hook for loading again.
 */
package com.evtaria.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dtk.lib_view.imageview.SuperDraweeView;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.evtaria.shoppingguide.widget.HackyViewPager;
import com.evtaria.shoppingguide.widget.MyGridView;

/**
 * The home tab as its presenter sees it.
 */
public interface IndexHomeNewView {

    TextView getSearchRecommendView();

    RelativeLayout getSignBase();

    LinearLayout getNotSignBase();

    LinearLayout getSignedBase();

    View getTitleStyle4Base();

    View getNotSignButton2();

    LinearLayout getIndexHomeNewTopBase();

    LinearLayout getSubBase();

    RelativeLayout getCategoryRoot();

    LinearLayout getSearchEditBorder();

    LinearLayout getMsgBase();

    View getMsgPoint();

    LinearLayout getStrategyBase();

    LinearLayout getStrategyButton();

    /**
     * Used as the Context for requests, image loading and navigation.
     */
    Activity getHostActivity();

    /**
     * Its child fragment manager holds the category pages that the presenter puts in the view
     * pager.
     */
    Fragment getFragment();

    LinearLayout getTopLayout();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    MyGridView getCategoryGridView();

    LinearLayout getFloatBase();

    LinearLayout getFloatCloseView();

    SuperDraweeView getFloatImageView();

    LoadStatusView getLoadStatusView();

    void onReload();
}
