/*
 * Connects an IndexTodayNewsFragment's @Bind fields to the views in its layout, and clears them
 * again. bind looks up each id under source through the ButterKnife Finder and writes the cast
 * result straight into the target's package-visible fields. unbind sets the same fifteen fields to
 * null. The fragment calls ButterKnife.bind in onCreateView and ButterKnife.unbind in
 * onDestroyView, so the fields hold views only between those two calls.
 */
package com.evtaria.shoppingguide.ui.fragment.index;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app405282.R;
import com.evtaria.shoppingguide.ui.widget.DragFloatView;
import com.evtaria.shoppingguide.widget.HackyViewPager;

/**
 * The bound T extends IndexTodayNewsFragment, so one binder accepts the fragment or any subclass
 * and writes the fields the subclass inherits.
 */
public class IndexTodayNewsFragment$$ViewBinder<T extends IndexTodayNewsFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * Each field takes two Finder calls. findRequiredView fails, quoting the field description,
     * when the id is absent under source. castView fails with the same text when the found view is
     * not of the field's type. Fields are set in order, so one bad view stops binding partway, and
     * the fields before it stay set.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.imageTitleTodayLogo = ((ImageView) finder.castView(finder.findRequiredView(source, R.id.image_title_today_logo, "field 'imageTitleTodayLogo'"), R.id.image_title_today_logo, "field 'imageTitleTodayLogo'"));
        target.linearTitleTodaySearch = ((LinearLayout) finder.castView(finder.findRequiredView(source, R.id.linear_title_today_search, "field 'linearTitleTodaySearch'"), R.id.linear_title_today_search, "field 'linearTitleTodaySearch'"));
        target.linearIndexTitleLogo = ((LinearLayout) finder.castView(finder.findRequiredView(source, R.id.linear_index_title_logo, "field 'linearIndexTitleLogo'"), R.id.linear_index_title_logo, "field 'linearIndexTitleLogo'"));
        target.tvTitleTodayHotSearchDesc = ((TextView) finder.castView(finder.findRequiredView(source, R.id.tv_title_today_hot_search_desc, "field 'tvTitleTodayHotSearchDesc'"), R.id.tv_title_today_hot_search_desc, "field 'tvTitleTodayHotSearchDesc'"));
        target.linearTodayDeploy = ((LinearLayout) finder.castView(finder.findRequiredView(source, R.id.linear_today_deploy, "field 'linearTodayDeploy'"), R.id.linear_today_deploy, "field 'linearTodayDeploy'"));
        target.linearTab = ((LinearLayout) finder.castView(finder.findRequiredView(source, R.id.linear_tab, "field 'linearTab'"), R.id.linear_tab, "field 'linearTab'"));
        target.tab = ((FrameLayout) finder.castView(finder.findRequiredView(source, R.id.tab, "field 'tab'"), R.id.tab, "field 'tab'"));
        // The layout id viewpager feeds the field viewPagerTodayNew, so an id and its field name
        // need not match; only the id passed here decides which view is bound.
        target.viewPagerTodayNew = ((HackyViewPager) finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewPagerTodayNew'"), R.id.viewpager, "field 'viewPagerTodayNew'"));
        target.imageErrorReminder = ((ImageView) finder.castView(finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'"), R.id.image_error_reminder, "field 'imageErrorReminder'"));
        target.tvErrorReminder = ((TextView) finder.castView(finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'"), R.id.tv_error_reminder, "field 'tvErrorReminder'"));
        target.btnErrorReload = ((Button) finder.castView(finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'"), R.id.btn_error_reload, "field 'btnErrorReload'"));
        target.linearErrorReload = ((LinearLayout) finder.castView(finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'"), R.id.linear_error_reload, "field 'linearErrorReload'"));
        target.imageFloatIndexAd = ((ImageView) finder.castView(finder.findRequiredView(source, R.id.image_float_index_ad, "field 'imageFloatIndexAd'"), R.id.image_float_index_ad, "field 'imageFloatIndexAd'"));
        target.dragFloatViewIndexAd = ((DragFloatView) finder.castView(finder.findRequiredView(source, R.id.drag_float_view_index_ad, "field 'dragFloatViewIndexAd'"), R.id.drag_float_view_index_ad, "field 'dragFloatViewIndexAd'"));
        // The field is a plain View, so there is no castView step; the result of findRequiredView
        // is used with only a compile-time cast.
        target.viewCutLineIndicator = ((View) finder.findRequiredView(source, R.id.view_cut_line_indicator, "field 'viewCutLineIndicator'"));
    }

    /**
     * Nulls every field that bind set, so the fragment holds none of these views once its view is
     * destroyed. Views kept outside these fields, such as the fragment's static ones, are left as
     * they were.
     */
    @Override
    public void unbind(T target) {
        target.imageTitleTodayLogo = null;
        target.linearTitleTodaySearch = null;
        target.linearIndexTitleLogo = null;
        target.tvTitleTodayHotSearchDesc = null;
        target.linearTodayDeploy = null;
        target.linearTab = null;
        target.tab = null;
        target.viewPagerTodayNew = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.imageFloatIndexAd = null;
        target.dragFloatViewIndexAd = null;
        target.viewCutLineIndicator = null;
    }
}
