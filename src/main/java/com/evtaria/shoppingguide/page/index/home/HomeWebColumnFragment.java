/*
 * Shows one home-page column as a web page inside a swipe-to-refresh layout, with a load-status
 * view for loading, error and empty states. The column URL comes from the fragment arguments, and
 * WebColumnPresenterImpl reaches the web view, swipe layout and URL through the WebColumnView
 * getters. initView sets up the web view and marks the page prepared, and lazyLoad then loads the
 * page the first time it is both prepared and visible. Pull-to-refresh asks the presenter to load
 * the page again, while the retry button reloads the web view directly.
 */
package com.evtaria.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app405282.R;
import com.evtaria.shoppingguide.page.index.home.presenter.WebColumnPresenter;
import com.evtaria.shoppingguide.page.index.home.presenter.WebColumnPresenterImpl;
import com.evtaria.shoppingguide.page.index.home.view.ExtendedWebView;
import com.dtk.lib_base.mvp.BaseFragment;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

public class HomeWebColumnFragment extends BaseFragment implements
        OnRefreshListener,
        OnItemClickListener, WebColumnView {

    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.swipe_target)
    ExtendedWebView webviewColumn;
    /**
     * Read from the "PAGE_STR_PARAM1" argument in initView, and stays null if reading the
     * arguments throws.
     */
    String url;

    private WebColumnPresenter presenter;
    /**
     * Lets lazyLoad trigger the first page load only once per fragment instance; later loads come
     * from refresh or retry.
     */
    private boolean loaded = false;

    public static HomeWebColumnFragment newInstance(String categoryName, String categoryUrl, int pageIndex) {
        Bundle bdl = new Bundle();
        // The + "" turns a null argument into the text "null", so a null categoryUrl is stored as
        // "null" rather than as a missing value.
        bdl.putString("page_name", categoryName + "");
        bdl.putString("PAGE_STR_PARAM1", categoryUrl + "");
        bdl.putInt("page_index", pageIndex);
        HomeWebColumnFragment fragment = new HomeWebColumnFragment();
        fragment.setArguments(bdl);
        return fragment;
    }

    // 点击重新加载
    @Override
    public void setRetryListener() {
        if (loadStatusView != null) {
            // Retry reloads whatever the web view last loaded instead of going through the
            // presenter.
            loadStatusView.setRetryClickListener(v -> webviewColumn.reload());
        }
    }

    @Override
    public void onRefresh() {
        presenter.loadPage();
    }

    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {
            try {
                // Each time the column becomes visible, the shared float ad and float button owned
                // by IndexHomeNewFragment are hidden, and any exception there, for example from a
                // null static widget, is swallowed so loading can go on.
                presenter.onPageShow();
                IndexHomeNewFragment.getDragFloatViewIndexAd().setVisibility(View.GONE);
                IndexHomeNewFragment.getRelativeFloatBtn().setVisibility(View.GONE);
            } catch (Exception e) {
            }
            if (!loaded) {
                presenter.loadPage();
                loaded = true;
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isLoaded) {
        }
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_web_column, container, false);
    }

    @Override
    protected void initView() {
        // 添加点击后的重新加载内容总入口
        setRetryListener();
        try {
            // The try block keeps a missing arguments bundle from failing setup; url then stays
            // null.
            url = getArguments().getString("PAGE_STR_PARAM1");
        } catch (Exception e) {
        }
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // The web view is set up before isPrepared is set, so lazyLoad never loads a page into a
        // web view that has not been set up.
        presenter.initWebView();
        // 视图初始化已完成
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new WebColumnPresenterImpl(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; the retry listener and the getters rely on them only while the
        // view exists.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            // onPageShow is also called from lazyLoad, so it runs both on resume and each time the
            // column becomes visible.
            presenter.onPageShow();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void showLoading(String message) {
        // Unlike the pick page, loading is shown without first switching to content.
        if (null != loadStatusView) {
            loadStatusView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (null != loadStatusView) {
            loadStatusView.showContent();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (null != loadStatusView) {
            loadStatusView.showError();
        }
    }

    @Override
    public void showEmpty() {
        if (null != loadStatusView) {
            loadStatusView.showEmpty();
        }
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public ExtendedWebView getWebView() {
        return webviewColumn;
    }

    @Override
    public String getUrl() {
        // Returns the URL read from the arguments, which can be null or the text "null".
        return url;
    }

}
