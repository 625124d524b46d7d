package com.dtk.lib_base.mvp;

import android.app.Activity;

/**
 * An MVP fragment that loads its data lazily: lazyLoad runs once its views are prepared and it is
 * shown to the user; onVisible and onInvisible (once prepared) follow the user's view of it.
 */
public abstract class BaseMvpLazyFragment<P extends BasePresenter> extends BaseMvpFragment<P> {

    protected boolean isPrepared;

    protected boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Every true hint calls onVisible, and so lazyLoad, whatever isPrepared holds; only
        // onInvisible waits for isPrepared.
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            onVisible();
        } else if (isPrepared) {
            onInvisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once the views are gone, hiding the fragment no longer calls onInvisible.
        isPrepared = false;
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {
    }

    protected abstract void lazyLoad();

    public Activity getHostActivity() {
        return getActivity();
    }

    public void showLoading(String msg) {
    }

    public void hideLoading() {
    }
}
