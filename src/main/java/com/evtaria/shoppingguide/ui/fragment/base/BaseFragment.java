package com.evtaria.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the index tabs: the subclass inflates rootView in initViews; once its views are bound,
 * initPresenter, initView and initData run; it loads its data lazily,
 * once it is prepared and shown.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The host activity; static because the tabs reach it from their static methods.
     */
    protected static Activity activity;

    protected View rootView;

    protected boolean isPrepared;

    protected boolean isVisible;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Each attach overwrites the shared static, so it holds the activity of whichever fragment
        // attached last.
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This is set before initViews so subclasses can read it. A fragment counts as visible
        // only when it is neither hidden nor hinted away.
        isVisible = !isHidden() && getUserVisibleHint();
        initViews(inflater, container, savedInstanceState);
        return rootView;
    }

    /**
     * Runs after the subclass has bound its views in onCreateView.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initPresenter();
        initView();
        initData();
        initWebViewListeners();
        // This runs last, once views, presenter and data are set up.
        onFragmentPrepared();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        onVisibilityChanged(!hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pagers may call this before onCreateView, so loadDataLazily can run before any view is
        // bound.
        onVisibilityChanged(isVisibleToUser);
    }

    /**
     * Only a change to visible asks for a lazy load; the subclass decides whether it is ready for
     * one.
     */
    private void onVisibilityChanged(boolean visible) {
        isVisible = visible;
        if (visible) {
            loadDataLazily();
        }
    }

    protected abstract void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public void initPresenter() {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void loadDataLazily() {
    }

    public void onFragmentPrepared() {
    }

    protected void initWebViewListeners() {
    }
}
