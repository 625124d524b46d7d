/*
 * Shows a cart web page inside an AdvancedWebView, with a title bar, refresh and reload buttons,
 * and a progress bar. initViews inflates the layout, stores the web view and title view in static
 * fields and calls loadDataLazily, which posts message 0 so the handler calls loadCartUrl.
 * initWebViewListeners sets clients that load http(s) links in place, send other schemes to
 * installed apps, and keep the title and progress bar current. The static flag cartNavigating is
 * set by link handling and the reload button and read by the static onBackKeyPressed. That flag
 * decides whether the back key steps back inside the page or is left to the caller.
 */
package com.evtaria.shoppingguide.ui.fragment.index;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app405282.R;
import com.evtaria.shoppingguide.ui.fragment.base.BaseFragment;
import com.evtaria.shoppingguide.util.PageLoadHelper;
import com.evtaria.shoppingguide.util.platform.AppChecker;
import com.dtk.lib_base.log.LogUtil;

import im.delight.android.webview.AdvancedWebView;

/**
 * 购物车
 */
public class IndexShopCarFragment extends BaseFragment implements AdvancedWebView.Listener, View
        .OnClickListener {

    /**
     * Static so the static back-key methods can use it without an instance. It is only set in
     * initViews, so those methods need initViews to have run first.
     */
    private static AdvancedWebView webView;
    private static TextView titleView;
    @Bind(R.id.linear_shop_car_top_refresh)
    LinearLayout linearShopCarTopRefresh;
    @Bind(R.id.linear_shop_car_top_load_base)
    LinearLayout linearShopCarTopReload;
    @Bind(R.id.tv_fix)
    TextView tvFix;
    @Bind(R.id.progress_shop_car)
    ProgressBar progressShopCar;
    private static String cartUrl = "http://h5.m.taobao.com/mlapp/cart.html";
    /**
     * 为 true 时返回键不在网页内后退
     */
    private static boolean cartNavigating = false;
    /**
     * Handler
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // What 0 loads the cart page; what 1 and any other value do nothing.
            if (msg.what == 0) {
                loadCartUrl();
            } else if (msg.what == 1) {

            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base view exists so the @Bind fields resolve against it; onDestroyView
        // unbinds them again.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_shop_car, container, false);
        titleView = rootView.findViewById(R.id.tv_shop_car_top_title);
        webView = rootView.findViewById(R.id.webview_shop_car);
        // Set before loadDataLazily so the load can go ahead at once if the fragment is already
        // visible.
        isPrepared = true;
        loadDataLazily();
    }

    @Override
    protected void loadDataLazily() {
        if (isVisible && isPrepared) {
            // Cleared so one prepare leads to at most one load; when not visible nothing loads
            // until a later call finds both flags true.
            isPrepared = false;
            LogUtil.log("Title", (webView.getTitle()) + "");
            messageHandler.sendEmptyMessageDelayed(0, 100);
        }
    }

    /**
     * 加载购物车
     */
    private void loadCartUrl() {
        if (cartUrl != null && !"".equals(cartUrl)) {
            if (cartUrl.startsWith("http://") || cartUrl.startsWith("https://")) {
                webView.loadUrl(cartUrl);
            } else if (cartUrl.startsWith("www.") || cartUrl.startsWith("m.") || cartUrl
                    .startsWith("h5.")) {
                cartUrl = "http://" + cartUrl;
                webView.loadUrl(cartUrl);
            } else {
                webView.loadUrl(cartUrl);
            }
        }
    }

    @Override
    public void onFragmentPrepared() {

    }

    @Override
    protected void initWebViewListeners() {
        linearShopCarTopRefresh.setOnClickListener(this);
        linearShopCarTopReload.setOnClickListener(this);
        webView.setListener(getActivity(), this);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Reads the web view's current URL instead of using the callback argument.
                url = view.getUrl();
                if (url.contains("http://h5.m.taobao.com/mlapp/cart.html") ||
                        url.contains("h5.m.taobao.com/awp/base/cart.html") ||
                        url.contains("h5.m.taobao.com/mlapp/cart.html")) {
                    // Clearing history once a cart page finishes makes it the first history entry,
                    // so back cannot go behind it.
                    view.clearHistory();
                }
                progressShopCar.setVisibility(View.GONE);
                titleView.setText(view.getTitle());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressShopCar.setVisibility(View.VISIBLE);
                PageLoadHelper.handlePageStarted(getActivity(), url, webView,
                        linearShopCarTopReload, tvFix);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 应该映射 url，或页面打开新的url
                boolean result = true;
                // Following one cart page path sets the flag, and the next back key leaves the web
                // view instead of going back in it. Any other link clears the flag.
                if (url.contains("h5.m.taobao.com/awp/base/cart.html")) {
                    cartNavigating = true;
                } else {
                    cartNavigating = false;
                }
                LogUtil.log("url---->?", url + "");
                // http(s) links are loaded in this same web view. Since result stays true, the web
                // view's own load is always cancelled.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url));
                    // Other schemes open in an external activity only when isSchemeAppInstalled
                    // allows it; otherwise the link is dropped.
                    if (isSchemeAppInstalled(intent.getScheme())) {
                        startActivity(intent);
                    }
                }
                return result;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressShopCar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                titleView.setText(title);
            }
        });
    }

    private static void goBackInWebView() {
        LogUtil.log("true---->?", String.valueOf(cartNavigating) + "");
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    /**
     * 物理返回键
     *
     * @param keyCode int
     * @param event   KeyEvent
     * @return true or false
     */
    public static boolean onBackKeyPressed(int keyCode, KeyEvent event) {
        boolean result = false;
        // Example: back key, history present, flag false, so it goes back, updates the title and
        // returns true. In every other case the flag is reset and false is returned, leaving the
        // back key to the caller.
        if ((keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) && !cartNavigating) {
            goBackInWebView();
            titleView.setText(webView.getTitle());
            result = true;
        } else {
            cartNavigating = false;
        }
        return result;
    }

    private boolean isSchemeAppInstalled(String scheme) {
        // True only for the two listed schemes, and only when the matching package is installed.
        // Any other scheme gives false.
        boolean result = true;
        if (scheme.equals("tmall")) {
            if (!AppChecker.isInstalled("com.tmall.wireless")) {
                result = false;
            }
        } else if (scheme.equals("taobao")) {
            if (!AppChecker.isInstalled("com.taobao.taobao")) {
                result = false;
            }
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Left empty; the page events shown in this class are handled by the WebViewClient and
     * WebChromeClient set in initWebViewListeners.
     */
    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(String url) {

    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long
            contentLength, String contentDisposition, String userAgent) {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }

    /**
     * 点击事件
     *
     * @param v View
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_shop_car_top_load_base:
                // Reload sets the flag so back leaves the web view, then loads the start URL again
                // and clears history.
                cartNavigating = true;
                loadCartUrl();
                webView.clearHistory();
                break;
            case R.id.linear_shop_car_top_refresh:
                // Refresh reloads whatever page is showing now, not the start URL.
                webView.reload();
                break;
        }
    }
}
