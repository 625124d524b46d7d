/*
 * Lets a presenter drive the daily half price screen: reach its host activity, intent, tab bar and
 * pager, and switch between loading, error and empty states.
 */
package com.evtaria.shoppingguide.page.mrbj;

import android.content.Intent;
import android.widget.RelativeLayout;

import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.evtaria.shoppingguide.base.BaseFgActivity;
import com.evtaria.shoppingguide.widget.HackyViewPager;

/**
 * The daily half price screen, as its presenter fills it.
 */
public interface HalfFareView {

    void goBack();

    BaseFgActivity getActivity();

    /**
     * ActivityPresenterImpl reads the intent_title extra from this intent and passes it to each
     * round's page.
     */
    Intent getIntentData();

    RelativeLayout getRelativeTabBac();

    CustomTabLayout getTabLayout();

    HackyViewPager getViewPager();

    void showLoading(String message);

    void hideLoading();

    void showError(Throwable e);

    void showEmpty();

    void setRetryListener();
}
