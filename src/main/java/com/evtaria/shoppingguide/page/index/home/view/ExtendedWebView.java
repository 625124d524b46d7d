package com.evtaria.shoppingguide.page.index.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view of a home web column; it lets the pull to refresh around it pull only from its top.
 */
public class ExtendedWebView extends WebView {

    public ExtendedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Upward scroll is judged only by the scroll position, so the pull starts just at the page
        // top. Downward scroll uses WebView's own check.
        return direction < 0 ? getScrollY() > 0 : super.canScrollVertically(direction);
    }
}
