/*
 * Robolectric tests of the main screen's cart tab. Setup builds IndexActivity, clicks the cart tab
 * and advances the main looper by 200 ms before looking up the cart WebView, and each test then
 * drives that WebView through its shadow. The tests cover the first load, the refresh and
 * back-to-cart buttons, the back key, and how the WebView client handles links with a custom
 * scheme depending on whether a package is installed.
 */
package com.evtaria.shoppingguide.page.index.aindex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.dataoke.shoppingguide.app405282.R;
import com.evtaria.shoppingguide.ui.fragment.index.IndexShopCarFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    /**
     * The URL the cart WebView must load first and return to; the checks compare it to the
     * shadow's last loaded URL by exact string equality.
     */
    private static final String CART_URL = "http://h5.m.taobao.com/mlapp/cart.html";

    private IndexActivity activity;
    private WebView webView;

    @Before
    public void startMainScreen() {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.tab_index_shop_car).performClick();
        // idleFor advances the paused main looper's clock as well as running queued work, so tasks
        // posted with a delay of up to 200 ms also run before the WebView is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        webView = activity.findViewById(R.id.webview_shop_car);
    }

    @Test
    public void theCartTabLoadsTheCart() {
        View cartTab = activity.findViewById(R.id.tab_index_shop_car);
        assertTrue(cartTab.isShown());
        assertTrue(cartTab.isSelected());
        // Relies on the cart fragment being the second entry in the fragment manager's list.
        assertTrue(activity.getSupportFragmentManager().getFragments().get(1) instanceof IndexShopCarFragment);
        assertEquals(CART_URL, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void refreshReloadsAndBackToCartReturnsToTheCart() {
        ShadowWebView shadow = shadowOf(webView);
        activity.findViewById(R.id.linear_shop_car_top_refresh).performClick();
        // One click must give exactly one reload; a second reload from the same click would make
        // the count 2.
        assertEquals(1, shadow.getReloadInvocations());

        // Completes the page-load client callbacks before a non-cart URL is loaded, after which
        // the back-to-cart bar is expected to be visible.
        shadow.performSuccessfulPageLoadClientCallbacks();
        webView.loadUrl("https://h5.m.taobao.com/item.html");
        shadowOf(Looper.getMainLooper()).idle();
        View backToCart = activity.findViewById(R.id.linear_shop_car_top_load_base);
        assertEquals(View.VISIBLE, backToCart.getVisibility());
        backToCart.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CART_URL, shadow.getLastLoadedUrl());
        // Besides reloading the cart URL, going back to the cart must clear the WebView history
        // and hide the bar again.
        assertTrue(shadow.wasClearHistoryCalled());
        assertEquals(View.GONE, backToCart.getVisibility());
    }

    @Test
    public void backKeyGoesBackInTheCartPageFirst() {
        webView.loadUrl("https://h5.m.taobao.com/item.html");
        // canGoBack is forced on the shadow so the back key takes the in-page path: onKeyDown must
        // return true and call goBack exactly once.
        shadowOf(webView).setCanGoBack(true);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
    }

    @Test
    public void taobaoLinksGoToTheInstalledAppOnly() {
        android.webkit.WebViewClient client = shadowOf(webView).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(webView, "taobao://item.taobao.com/item.htm?id=1"));
        // Without the package installed, the client still reports the link as handled (true) but
        // starts no activity.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        android.content.pm.PackageInfo taobao = new android.content.pm.PackageInfo();
        taobao.packageName = "com.taobao.taobao";
        // Registering a PackageInfo with the shadow package manager makes the package count as
        // installed. The same link is then handed on as an ACTION_VIEW intent that carries the URI
        // unchanged.
        shadowOf(activity.getPackageManager()).installPackage(taobao);
        assertTrue(client.shouldOverrideUrlLoading(webView, "taobao://item.taobao.com/item.htm?id=1"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("taobao://item.taobao.com/item.htm?id=1"), started.getData());
    }
}
