/*
 * Wires SnapUpActivity's layout views into its fields and sends two clicks to its methods, in the
 * form ButterKnife's ViewBinder expects. bind looks up each view by id in source through the
 * Finder, casts it to the field's type and assigns it. The back and share images also get click
 * listeners that call exitPage and share. unbind clears the same twelve fields again.
 */
package com.evtaria.shoppingguide.page.rank;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dataoke.shoppingguide.app405282.R;

/**
 * Generic over T so that subclasses of SnapUpActivity can use the same binder. The target fields
 * have no access modifier, so the binder has to sit in the same package to write them.
 */
public class SnapUpActivity$$ViewBinder<T extends SnapUpActivity> implements ButterKnife.ViewBinder<T>
{
    /**
     * Every lookup is required: findRequiredView fails with the quoted description when the id is
     * missing from source, and castView fails the same way when the view is not the field's type.
     * A layout mismatch therefore shows up at bind time rather than as a null later.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        target.linearSnapUpTop = finder.castView(finder.findRequiredView(source, R.id.linear_snap_up_top, "field 'linearSnapUpTop'"), R.id.linear_snap_up_top, "field 'linearSnapUpTop'");

        // The back image is looked up once and used for both its field and its click listener, so
        // the description names both uses.
        View view = finder.findRequiredView(source, R.id.image_left_back, "field 'imgLeftBack' and method 'exitPage'");
        target.imgLeftBack = finder.castView(view, R.id.image_left_back, "field 'imgLeftBack'");
        // DebouncingOnClickListener drops a click that arrives before the reset from the previous
        // debounced click has run on the main thread, so a quick double tap calls exitPage once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.exitPage();
            }
        });

        View view1 = finder.findRequiredView(source, R.id.image_share, "field 'image_share' and method 'share'");
        target.image_share = finder.castView(view1, R.id.image_share, "field 'image_share'");
        // The same debouncing applies to share, so rapid repeated taps do not start several
        // share-content requests.
        view1.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.share();
            }
        });

        target.imgSnapUpTitle = finder.castView(finder.findRequiredView(source, R.id.img_snap_up_title, "field 'imgSnapUpTitle'"), R.id.img_snap_up_title, "field 'imgSnapUpTitle'");
        target.tabSnapUpCategory = finder.castView(finder.findRequiredView(source, R.id.tab_snap_up_category, "field 'tabSnapUpCategory'"), R.id.tab_snap_up_category, "field 'tabSnapUpCategory'");
        target.loadStatusView = finder.castView(finder.findRequiredView(source, R.id.load_status_view, "field 'loadStatusView'"), R.id.load_status_view, "field 'loadStatusView'");
        target.viewpagerSnapUpCategoryContent = finder.castView(finder.findRequiredView(source, R.id.viewpager_snap_up_category_content, "field 'viewpagerSnapUpCategoryContent'"), R.id.viewpager_snap_up_category_content, "field 'viewpagerSnapUpCategoryContent'");
        target.relativeFloatBtn = finder.castView(finder.findRequiredView(source, R.id.relative_float_btn, "field 'relativeFloatBtn'"), R.id.relative_float_btn, "field 'relativeFloatBtn'");
        target.linearFloatBtnNum = finder.castView(finder.findRequiredView(source, R.id.linear_float_btn_num, "field 'linearFloatBtnNum'"), R.id.linear_float_btn_num, "field 'linearFloatBtnNum'");
        target.tvFloatBtnNumCurrent = finder.castView(finder.findRequiredView(source, R.id.tv_float_btn_num_current, "field 'tvFloatBtnNumCurrent'"), R.id.tv_float_btn_num_current, "field 'tvFloatBtnNumCurrent'");
        target.tvFloatBtnNumTotal = finder.castView(finder.findRequiredView(source, R.id.tv_float_btn_num_total, "field 'tvFloatBtnNumTotal'"), R.id.tv_float_btn_num_total, "field 'tvFloatBtnNumTotal'");
        target.linearFloatBtnToTop = finder.castView(finder.findRequiredView(source, R.id.linear_float_btn_to_top, "field 'linearFloatBtnToTop'"), R.id.linear_float_btn_to_top, "field 'linearFloatBtnToTop'");
    }

    /**
     * Clears every field that bind assigned. The click listeners set on the views are not removed
     * here.
     */
    @Override
    public void unbind(T target)
    {
        target.linearSnapUpTop = null;
        target.imgLeftBack = null;
        target.image_share = null;
        target.imgSnapUpTitle = null;
        target.tabSnapUpCategory = null;
        target.loadStatusView = null;
        target.viewpagerSnapUpCategoryContent = null;
        target.relativeFloatBtn = null;
        target.linearFloatBtnNum = null;
        target.tvFloatBtnNumCurrent = null;
        target.tvFloatBtnNumTotal = null;
        target.linearFloatBtnToTop = null;
    }
}
