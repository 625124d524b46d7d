package com.dtk.lib_base.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the page fragments: initRootView inflates rootView, the views are bound, then
 * initPresenter and initView run. When the page is shown, lazyLoad runs, and onVisible once its
 * views exist; when it is hidden, onInvisible.
 */
public abstract class BaseFragment extends Fragment {

    protected View rootView;

    protected Activity activity;

    protected boolean isPrepared;

    protected boolean isVisibleToUser;

    protected boolean isViewCreated;

    /** Whether the page has been shown once its views were prepared. */
    protected boolean isLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initRootView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        initPresenter();
        initView();
        isViewCreated = true;
        // Covers a page that was made visible before its view existed, when setUserVisibleHint
        // skipped onVisible.
        if (getUserVisibleHint()) {
            onVisible();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Reset so that a re-created view has to prepare again, and hint changes skip onVisible
        // until then.
        isPrepared = false;
        isViewCreated = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // onVisible needs the views, so it waits for isViewCreated. lazyLoad below does not wait.
        if (isVisibleToUser && isViewCreated) {
            reloadArguments();
            onVisible();
        }
        if (isVisibleToUser) {
            lazyLoad();
            // isLoaded stays false if the subclass has not yet set isPrepared. For example, when
            // the hint is true before the view exists, lazyLoad runs and isLoaded is false.
            isLoaded = isPrepared;
        } else if (isViewCreated) {
            onInvisible();
        }
    }

    protected abstract void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public void initPresenter() {
    }

    protected void initView() {
    }

    /** Reads the arguments again when the page is shown. */
    protected void reloadArguments() {
    }

    protected void onVisible() {
    }

    protected void onInvisible() {
    }

    protected void lazyLoad() {
    }

    public void onNewIntent(Intent intent) {
    }
}
