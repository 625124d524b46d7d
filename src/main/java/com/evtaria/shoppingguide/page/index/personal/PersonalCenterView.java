/*
 * Lists what the me tab's presenter reads and fills. That covers the header with avatar and login
 * text, the sign-in block and its reminders, and the points row with its rules and withdrawal
 * entries. It also covers the two monthly estimates, the order entry, the configured activity
 * picture, and the skeleton shown until the configuration arrives. Last come three section bases,
 * each paired with a grid.
 */
package com.evtaria.shoppingguide.page.index.personal;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dtk.lib_view.imageview.SuperDraweeView;
import com.evtaria.shoppingguide.widget.MyGridView;
import com.evtaria.shoppingguide.widget.NotifyingScrollView;

/**
 * The me tab as its presenter sees it.
 */
public interface PersonalCenterView {

    Activity hostActivity();

    Fragment getFragment();

    NotifyingScrollView getScrollPersonal();

    ImageView getUserLogo();

    TextView getLoginRegister();

    RelativeLayout getSignBase();

    TextView getSignRemind();

    LinearLayout getSignIn();

    LinearLayout getNotSignRemind();

    TextView getNotSignRemindText();

    LinearLayout getPointInfo();

    LinearLayout getPointRules();

    TextView getPointNum();

    LinearLayout getPointWithdraw();

    LinearLayout getPointStore();

    TextView getEstimateLastMonth();

    TextView getEstimateThisMonth();

    LinearLayout getGoodsStatus();

    LinearLayout getMyOrder();

    LinearLayout getCollect();

    LinearLayout getFootprint();

    LinearLayout getConfigActBase();

    SuperDraweeView getConfigActImage();

    LinearLayout getSkeletonRoot();

    LinearLayout getTkToolsBase();

    MyGridView getTkToolsGrid();

    LinearLayout getActivityBase();

    MyGridView getActivityGrid();

    LinearLayout getToolsBase();

    MyGridView getToolsGrid();
}
