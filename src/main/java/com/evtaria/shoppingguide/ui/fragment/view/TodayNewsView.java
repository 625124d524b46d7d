/*
 * Contract between the today tab and its presenter: the presenter reaches the host activity, the
 * fragment and each view it must fill through these getters rather than through the fragment class
 * itself, so the presenter can be written against this interface alone.
 */
package com.evtaria.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.evtaria.shoppingguide.ui.fragment.base.BaseFragment;
import com.evtaria.shoppingguide.ui.widget.DragFloatView;
import com.evtaria.shoppingguide.widget.HackyViewPager;

/**
 * The today tab as its presenter sees it.
 */
public interface TodayNewsView {

    Activity getHostActivity();

    LinearLayout getTitleLogoLayout();

    BaseFragment getFragment();

    TextView getHotSearchDescView();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    ImageView getTitleLogoImage();

    GridView getDeployGrid();

    LinearLayout getErrorReloadLayout();

    ImageView getFloatAdImage();

    DragFloatView getDragFloatView();

    View getCutLineIndicator();
}
