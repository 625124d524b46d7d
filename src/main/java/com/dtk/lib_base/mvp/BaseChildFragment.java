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
 * Base of a tab fragment of the main screen: initContentView inflates rootView, whose views are
 * then bound; once the view is made, initPresenter and initView run, and the subclass loads its
 * first data. Each time the tab is shown, onVisible runs, and when shown again lazyLoad; when it
 * is hidden, onInvisible. isVisibleToUser tells whether it is shown; the subclass sets isPrepared
 * once its views are ready.
 */
public abstract class BaseChildFragment extends Fragment {

    protected View rootView;

    protected Activity activity;

    protected boolean isPrepared;

    protected boolean isVisibleToUser;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so that subclasses can reach the activity once the fragment is attached.
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initContentView(inflater, container, savedInstanceState);
        // initContentView must set rootView before this line, or there is no view to bind.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before initPresenter and initView, so both already see the right visibility.
        isVisibleToUser = !isHidden();
        initPresenter();
        initView();
        // A tab that is created hidden gets no onVisible until onHiddenChanged shows it.
        if (!isHidden()) {
            onVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isVisibleToUser = !hidden;
        if (hidden) {
            onInvisible();
        } else {
            onVisible();
            // In this class lazyLoad runs only when the tab is shown again, never at creation. The
            // first load is the subclass's job.
            lazyLoad();
        }
    }

    protected abstract void initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initPresenter();

    protected abstract void initView();

    protected abstract void lazyLoad();

    protected void onVisible() {
    }

    protected void onInvisible() {
    }

    public void onNewIntent(Intent intent) {
    }
}
