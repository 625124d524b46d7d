/*
 * Drives one web column of the home tab. initWebView must run before loadPage, because it installs
 * the client whose callbacks end the pull to refresh and replace the loading state with the page
 * or an error. The failed flag is cleared by each loadPage and set by the error callback. While it
 * is set, onPageFinished leaves the loading state alone, so a failed load ends with the error that
 * onError reported.
 */
package com.evtaria.shoppingguide.page.index.home.presenter;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evtaria.shoppingguide.page.index.home.WebColumnView;

/**
 * A web column of the home tab: its page in the web view, loaded again on a pull.
 */
public class WebColumnPresenterImpl implements WebColumnPresenter {

    private final WebColumnView view;

    private boolean failed;

    public WebColumnPresenterImpl(WebColumnView view) {
        this.view = view;
    }

    @Override
    public void initWebView() {
        view.getWebView().getSettings().setJavaScriptEnabled(true);
        view.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                view.getSwipeToLoadLayout().setRefreshing(false);
                if (!failed) {
                    view.hideLoading();
                }
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                failed = true;
                view.onError(new IllegalStateException(description));
            }
        });
    }

    @Override
    public void loadPage() {
        failed = false;
        view.showLoading("");
        view.getWebView().loadUrl(view.getUrl());
    }

    @Override
    public void onPageShow() {
        view.getWebView().onResume();
    }
}
