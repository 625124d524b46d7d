/*
 * Declares the view contract that PickPresenterImpl receives from HomePickNewFragment: getters for
 * the tab bar, the list and its staggered layout manager, swipe layout, the find and picked title
 * widgets, the background view, shared float controls and snap lines, the category popup flag and
 * the host activity.
 */
package com.evtaria.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.evtaria.shoppingguide.page.list.base.ListBaseView;

public interface PickNewView extends ListBaseView {
  LinearLayout getTabBar();
  View getNewsArrivalView();
  View getSnapTopLine();
  View getSnapBottomLine();
  RecyclerView getRecyclerView();
  SwipeToLoadLayout getSwipeToLoadLayout();
  /**
   * True while the home fragment's category popup is open, read from a static flag.
   */
  boolean isCategoryPopOpen();
  LinearLayout getFloatAdView();
  RelativeLayout getFloatButton();
  LinearLayout getFloatNumLayout();
  TextView getFloatNumCurrentText();
  TextView getFloatNumTotalText();
  LinearLayout getFloatToTopLayout();
  RelativeLayout getFindTitleLayout();
  TextView getFindTitleText();
  View getFindTitleIndicator();
  RelativeLayout getPickedTitleLayout();
  TextView getPickedTitleText();
  View getPickedTitleIndicator();
  View getPickBackground();
  /**
   * The manager has two spans, so position queries return two-element arrays.
   */
  StaggeredGridLayoutManager getLayoutManager();
  Activity getHostActivity();
}
