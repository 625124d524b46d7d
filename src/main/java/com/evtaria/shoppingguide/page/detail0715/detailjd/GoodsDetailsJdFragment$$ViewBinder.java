/*
 * Connects each view field of the JD goods-detail fragment to the view with the same resource id
 * under the given source, and clears those fields again. bind looks up every id through the
 * ButterKnife Finder, and casts the result to the field's declared layout type wherever that type
 * is narrower than View. unbind sets the same fields back to null, so the fragment keeps no view
 * references once its views are released. bind must run before the fragment touches any of these
 * fields, and both methods must cover the same set of fields.
 */
package com.evtaria.shoppingguide.page.detail0715.detailjd;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app405282.R;
import com.evtaria.shoppingguide.widget.recycler.BetterRecyclerView;

/**
 * T is bounded by GoodsDetailsJdFragment, so the fields written here must stay visible to this
 * package. Each field must keep the type that its cast below expects.
 */
public class GoodsDetailsJdFragment$$ViewBinder<T extends GoodsDetailsJdFragment>
        implements ButterKnife.ViewBinder<T> {

    /**
     * Every lookup is required. findRequiredView fails, quoting the field description, if the id
     * is missing from the inflated layout, so the layout must contain all 27 ids listed here.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Plain View fields take the result of findRequiredView directly. Only fields with a
        // narrower type go through castView.
        target.view_title_bar_fix = finder.findRequiredView(source, R.id.view_title_bar_fix,
                "field 'view_title_bar_fix'");
        // castView receives the same id and description a second time, so that a view of the wrong
        // class is reported against this field rather than as a bare cast failure.
        target.relative_goods_detail_top_base = (RelativeLayout) finder.castView(
                finder.findRequiredView(source, R.id.relative_goods_detail_top_base,
                        "field 'relative_goods_detail_top_base'"),
                R.id.relative_goods_detail_top_base, "field 'relative_goods_detail_top_base'");
        target.linearTitleBac = (LinearLayout) finder.castView(
                finder.findRequiredView(source, R.id.linear_title_bac, "field 'linearTitleBac'"),
                R.id.linear_title_bac, "field 'linearTitleBac'");
        target.viewTitleCutLine =
                finder.findRequiredView(source, R.id.view_title_cut_line, "field 'viewTitleCutLine'");
        target.linear_detail_indicator1 = (LinearLayout) finder.castView(
                finder.findRequiredView(source, R.id.linear_detail_indicator1,
                        "field 'linear_detail_indicator1'"), R.id.linear_detail_indicator1,
                "field 'linear_detail_indicator1'");
        target.tv_detail_indicator1 = (TextView) finder.castView(
                finder.findRequiredView(source, R.id.tv_detail_indicator1,
                        "field 'tv_detail_indicator1'"), R.id.tv_detail_indicator1,
                "field 'tv_detail_indicator1'");
        target.view_detail_indicator1 =
                finder.findRequiredView(source, R.id.view_detail_indicator1, "field 'view_detail_indicator1'");
        target.linear_detail_indicator2 = (LinearLayout) finder.castView(
                finder.findRequiredView(source, R.id.linear_detail_indicator2,
                        "field 'linear_detail_indicator2'"), R.id.linear_detail_indicator2,
                "field 'linear_detail_indicator2'");
        target.tv_detail_indicator2 = (TextView) finder.castView(
                finder.findRequiredView(source, R.id.tv_detail_indicator2,
                        "field 'tv_detail_indicator2'"), R.id.tv_detail_indicator2,
                "field 'tv_detail_indicator2'");
        target.view_detail_indicator2 =
                finder.findRequiredView(source, R.id.view_detail_indicator2, "field 'view_detail_indicator2'");
        target.linear_detail_indicator3 = (LinearLayout) finder.castView(
                finder.findRequiredView(source, R.id.linear_detail_indicator3,
                        "field 'linear_detail_indicator3'"), R.id.linear_detail_indicator3,
                "field 'linear_detail_indicator3'");
        target.tv_detail_indicator3 = (TextView) finder.castView(
                finder.findRequiredView(source, R.id.tv_detail_indicator3,
                        "field 'tv_detail_indicator3'"), R.id.tv_detail_indicator3,
                "field 'tv_detail_indicator3'");
        target.view_detail_indicator3 =
                finder.findRequiredView(source, R.id.view_detail_indicator3, "field 'view_detail_indicator3'");
        target.v_detail_indicator3_cut =
                finder.findRequiredView(source, R.id.v_detail_indicator3_cut, "field 'v_detail_indicator3_cut'");
        target.linear_detail_indicator4 = (LinearLayout) finder.castView(
                finder.findRequiredView(source, R.id.linear_detail_indicator4,
                        "field 'linear_detail_indicator4'"), R.id.linear_detail_indicator4,
                "field 'linear_detail_indicator4'");
        target.tv_detail_indicator4 = (TextView) finder.castView(
                finder.findRequiredView(source, R.id.tv_detail_indicator4,
                        "field 'tv_detail_indicator4'"), R.id.tv_detail_indicator4,
                "field 'tv_detail_indicator4'");
        target.view_detail_indicator4 =
                finder.findRequiredView(source, R.id.view_detail_indicator4, "field 'view_detail_indicator4'");
        target.relative_title_back = (RelativeLayout) finder.castView(
                finder.findRequiredView(source, R.id.relative_title_back,
                        "field 'relative_title_back'"), R.id.relative_title_back,
                "field 'relative_title_back'");
        target.viewTitleLeftBac =
                finder.findRequiredView(source, R.id.view_title_left_bac, "field 'viewTitleLeftBac'");
        target.imageTitleLeft = (ImageView) finder.castView(
                finder.findRequiredView(source, R.id.image_title_left,
                        "field 'imageTitleLeft'"), R.id.image_title_left,
                "field 'imageTitleLeft'");
        target.relative_title_more = (RelativeLayout) finder.castView(
                finder.findRequiredView(source, R.id.relative_title_more,
                        "field 'relative_title_more'"), R.id.relative_title_more,
                "field 'relative_title_more'");
        target.viewTitleRightBac =
                finder.findRequiredView(source, R.id.view_title_right_bac, "field 'viewTitleRightBac'");
        target.imageTitleRight = (ImageView) finder.castView(
                finder.findRequiredView(source, R.id.image_title_right,
                        "field 'imageTitleRight'"), R.id.image_title_right,
                "field 'imageTitleRight'");
        // The layout must declare recycler_goods_detail as a BetterRecyclerView, not a plain
        // RecyclerView, or this cast fails.
        target.recycler_goods_detail = (BetterRecyclerView) finder.castView(
                finder.findRequiredView(source, R.id.recycler_goods_detail,
                        "field 'recycler_goods_detail'"), R.id.recycler_goods_detail,
                "field 'recycler_goods_detail'");
        target.linearFloatBtnToTop = (LinearLayout) finder.castView(
                finder.findRequiredView(source, R.id.linear_float_to_top,
                        "field 'linearFloatBtnToTop'"), R.id.linear_float_to_top,
                "field 'linearFloatBtnToTop'");
        // This field is bound out of declaration order. That is harmless, because each lookup
        // stands alone and none depends on an earlier one.
        target.v_detail_indicator3_cut2 = finder
                .findRequiredView(source, R.id.v_detail_indicator3_cut2, "field 'v_detail_indicator3_cut2'");
        // This container is the one the fragment later fills with the comments fragment through a
        // child FragmentTransaction.
        target.detailFgContent = (FrameLayout) finder.castView(
                finder.findRequiredView(source, R.id.detail_fg_content, "field 'detailFgContent'"),
                R.id.detail_fg_content, "field 'detailFgContent'");
    }

    /**
     * Nulls each of the 27 fields assigned in bind, one line per field. A field added to bind
     * needs a matching line here, or the fragment keeps holding that view after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.view_title_bar_fix = null;
        target.relative_goods_detail_top_base = null;
        target.linearTitleBac = null;
        target.viewTitleCutLine = null;
        target.linear_detail_indicator1 = null;
        target.tv_detail_indicator1 = null;
        target.view_detail_indicator1 = null;
        target.linear_detail_indicator2 = null;
        target.tv_detail_indicator2 = null;
        target.view_detail_indicator2 = null;
        target.linear_detail_indicator3 = null;
        target.tv_detail_indicator3 = null;
        target.view_detail_indicator3 = null;
        target.v_detail_indicator3_cut = null;
        target.linear_detail_indicator4 = null;
        target.tv_detail_indicator4 = null;
        target.view_detail_indicator4 = null;
        target.relative_title_back = null;
        target.viewTitleLeftBac = null;
        target.imageTitleLeft = null;
        target.relative_title_more = null;
        target.viewTitleRightBac = null;
        target.imageTitleRight = null;
        target.recycler_goods_detail = null;
        target.linearFloatBtnToTop = null;
        target.v_detail_indicator3_cut2 = null;
        target.detailFgContent = null;
    }
}
