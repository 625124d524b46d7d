package com.dtk.lib_base.mvp;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the presenters: holds its view while attached and the requests it has running.
 */
public class BasePresenter<V> {

    protected final CompositeDisposable disposables = new CompositeDisposable();

    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    /** Drops the view and cancels the running requests. */
    public void detachView() {
        view = null;
        disposables.clear();
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public V getView() {
        return view;
    }
}
