/*
 * View contract for a web column page, giving its presenter the swipe layout, web view, column URL
 * and host activity.
 */
package com.evtaria.shoppingguide.page.index.home;

import android.app.Activity;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.evtaria.shoppingguide.page.index.home.view.ExtendedWebView;
import com.evtaria.shoppingguide.page.list.base.ListBaseView;

public interface WebColumnView extends ListBaseView {
    SwipeToLoadLayout getSwipeToLoadLayout();
    ExtendedWebView getWebView();
    String getUrl();
    Activity getHostActivity();
}
