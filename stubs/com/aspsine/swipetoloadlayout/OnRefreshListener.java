package com.aspsine.swipetoloadlayout;

/**
 * Stand-in for SwipeToLoadLayout's OnRefreshListener (not served by any registry).
 */
public interface OnRefreshListener {
    void onRefresh();
}
