/*
 * Ties a presenter's lifetime to the fragment's view: it is attached in onCreateView after the
 * views are bound and detached in onDestroyView, so each new view gets a new presenter.
 */
package com.dtk.lib_base.mvp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dtk.lib_base.log.LogUtil;

import butterknife.ButterKnife;

/**
 * Base of the MVP fragments: inflates getLayoutId(), binds the views, creates the presenter with
 * this fragment as its view, then calls initView.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends Fragment {

    private P presenter;

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    protected abstract void initView(View rootView);

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        // createPresenter may return null; the uses here are guarded, but getPresenter then
        // returns null.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        // initView runs last, so the bound fields and the presenter already exist when it starts.
        initView(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter detaches before the views are unbound.
        if (presenter != null) {
            presenter.detachView();
        }
        ButterKnife.unbind(this);
    }

    public P getPresenter() {
        return presenter;
    }

    public void onError(Throwable throwable) {
        LogUtil.log(getClass().getSimpleName(), String.valueOf(throwable));
    }
}
