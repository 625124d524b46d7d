/*
 * Contract that the brand column screen implements for BrandActivityPresenter: it exposes its
 * widgets and its loading, error and empty states, and the presenter fills them.
 */
package com.evtaria.shoppingguide.page.brand;

import android.widget.ImageView;
import android.widget.TextView;

import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.evtaria.shoppingguide.base.BaseFgActivity;
import com.evtaria.shoppingguide.widget.HackyViewPager;

/**
 * The brand column screen, as its presenter fills it.
 */
public interface BrandActivityView {

    void exit();

    /**
     * Typed as BaseFgActivity because the presenter uses it both as the request Context and for
     * getSupportFragmentManager.
     */
    BaseFgActivity getActivity();

    CustomTabLayout getTabLayout();

    HackyViewPager getViewPager();

    TextView getTitleView();

    ImageView getTopBarImage();

    void showLoading(String message);

    void hideLoading();

    void showError(Throwable e);

    void showEmpty();

    void initRetryListener();
}
