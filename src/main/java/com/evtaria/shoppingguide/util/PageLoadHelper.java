package com.evtaria.shoppingguide.util;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import im.delight.android.webview.AdvancedWebView;

/**
 * Updates the cart page's top bar when a page starts loading: away from the cart the "back to cart"
 * button shows, on the cart its place is kept by the fix view.
 */
public class PageLoadHelper {

    private PageLoadHelper() {
    }

    public static void handlePageStarted(Activity activity, String url, AdvancedWebView webView,
                                         LinearLayout reloadBase, TextView tvFix) {
        // Any url containing "cart.html" counts as the cart; a null url counts as away from it.
        boolean onCart = url != null && url.contains("cart.html");
        reloadBase.setVisibility(onCart ? View.GONE : View.VISIBLE);
        // On the cart this is INVISIBLE, not GONE, so the fix view keeps its space in the bar.
        tvFix.setVisibility(onCart ? View.INVISIBLE : View.GONE);
    }
}
