package com.dtk.lib_base.mvp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dtk.lib_base.log.LogUtil;

import butterknife.ButterKnife;

/**
 * Base of the MVP screens: shows getLayoutId(), binds its views, creates the presenter with this
 * screen as its view, then calls initViews. It also names the screen for the exposure stats.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends AppCompatActivity {

    private P presenter;

    protected abstract P createPresenter();

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // Created after binding, so the presenter's view calls find bound views. Null means the
        // screen has no presenter.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initViews();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            // The presenter is detached before the views are unbound.
            presenter.detachView();
        }
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    public P getPresenter() {
        return presenter;
    }

    /** Whether the screen hides its title bar. */
    protected boolean isTitleBarHidden() {
        return false;
    }

    public void onLoadError(Throwable throwable) {
        LogUtil.log(getClass().getSimpleName(), String.valueOf(throwable));
    }

    /**
     * Defaults to the class's simple name. The page id, route and module follow it unless
     * overridden.
     */
    public String getExposurePageName() {
        return getClass().getSimpleName();
    }

    public String getExposurePageId() {
        return getExposurePageName();
    }

    public String getExposureFrom() {
        // Empty by default, so no source screen is named.
        return "";
    }

    public String getExposureRoute() {
        return getExposurePageName();
    }

    public String getExposureModule() {
        return getExposurePageName();
    }
}
