/*
 * Connects the goods-detail fragment to the views in its inflated layout and lets it release them
 * later. bind looks up each view by resource id through the ButterKnife Finder and stores it in
 * the matching field of the target fragment, casting to the field's declared type where that type
 * is narrower than View. unbind clears every field that bind assigned. The fragment reads these
 * fields directly, so bind has to run before any of its view code and unbind must come after its
 * last use of them.
 */
package com.evtaria.shoppingguide.page.detail0715.detailtb;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app405282.R;
import com.evtaria.shoppingguide.widget.recycler.BetterRecyclerView;

/**
 * The type parameter lets the same binder serve GoodsDetailsTbFragment and any subclass, because
 * only fields declared on GoodsDetailsTbFragment are touched.
 */
public class GoodsDetailsTbFragment$$ViewBinder<T extends GoodsDetailsTbFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the Finder searches (the fragment's root view). Each lookup uses
   * findRequiredView, so a missing id fails the whole bind instead of leaving a null field. The
   * quoted "field '...'" text only names the field in that failure message.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fields typed as plain View are stored as found. Every other field also goes through
    // castView, which reports the field name if the layout's view has a different class.
    view = (View) finder.findRequiredView(source, R.id.view_title_bar_fix, "field 'view_title_bar_fix'");
    target.view_title_bar_fix = view;
    // The ids are bound in a fixed order, but none depends on another, so the order only matters
    // for which failure is reported first.
    view = (View) finder.findRequiredView(source, R.id.relative_goods_detail_top_base, "field 'relative_goods_detail_top_base'");
    target.relative_goods_detail_top_base = (RelativeLayout) finder.castView(view, R.id.relative_goods_detail_top_base, "field 'relative_goods_detail_top_base'");
    view = (View) finder.findRequiredView(source, R.id.linear_title_bac, "field 'linearTitleBac'");
    target.linearTitleBac = (LinearLayout) finder.castView(view, R.id.linear_title_bac, "field 'linearTitleBac'");
    view = (View) finder.findRequiredView(source, R.id.view_title_cut_line, "field 'viewTitleCutLine'");
    target.viewTitleCutLine = view;
    view = (View) finder.findRequiredView(source, R.id.linear_detail_indicator1, "field 'linear_detail_indicator1'");
    target.linear_detail_indicator1 = (LinearLayout) finder.castView(view, R.id.linear_detail_indicator1, "field 'linear_detail_indicator1'");
    view = (View) finder.findRequiredView(source, R.id.tv_detail_indicator1, "field 'tv_detail_indicator1'");
    target.tv_detail_indicator1 = (TextView) finder.castView(view, R.id.tv_detail_indicator1, "field 'tv_detail_indicator1'");
    view = (View) finder.findRequiredView(source, R.id.view_detail_indicator1, "field 'view_detail_indicator1'");
    target.view_detail_indicator1 = view;
    view = (View) finder.findRequiredView(source, R.id.linear_detail_indicator2, "field 'linear_detail_indicator2'");
    target.linear_detail_indicator2 = (LinearLayout) finder.castView(view, R.id.linear_detail_indicator2, "field 'linear_detail_indicator2'");
    view = (View) finder.findRequiredView(source, R.id.tv_detail_indicator2, "field 'tv_detail_indicator2'");
    target.tv_detail_indicator2 = (TextView) finder.castView(view, R.id.tv_detail_indicator2, "field 'tv_detail_indicator2'");
    view = (View) finder.findRequiredView(source, R.id.view_detail_indicator2, "field 'view_detail_indicator2'");
    target.view_detail_indicator2 = view;
    view = (View) finder.findRequiredView(source, R.id.linear_detail_indicator3, "field 'linear_detail_indicator3'");
    target.linear_detail_indicator3 = (LinearLayout) finder.castView(view, R.id.linear_detail_indicator3, "field 'linear_detail_indicator3'");
    view = (View) finder.findRequiredView(source, R.id.tv_detail_indicator3, "field 'tv_detail_indicator3'");
    target.tv_detail_indicator3 = (TextView) finder.castView(view, R.id.tv_detail_indicator3, "field 'tv_detail_indicator3'");
    view = (View) finder.findRequiredView(source, R.id.view_detail_indicator3, "field 'view_detail_indicator3'");
    target.view_detail_indicator3 = view;
    view = (View) finder.findRequiredView(source, R.id.v_detail_indicator3_cut, "field 'v_detail_indicator3_cut'");
    target.v_detail_indicator3_cut = view;
    view = (View) finder.findRequiredView(source, R.id.linear_detail_indicator4, "field 'linear_detail_indicator4'");
    target.linear_detail_indicator4 = (LinearLayout) finder.castView(view, R.id.linear_detail_indicator4, "field 'linear_detail_indicator4'");
    view = (View) finder.findRequiredView(source, R.id.tv_detail_indicator4, "field 'tv_detail_indicator4'");
    target.tv_detail_indicator4 = (TextView) finder.castView(view, R.id.tv_detail_indicator4, "field 'tv_detail_indicator4'");
    view = (View) finder.findRequiredView(source, R.id.view_detail_indicator4, "field 'view_detail_indicator4'");
    target.view_detail_indicator4 = view;
    view = (View) finder.findRequiredView(source, R.id.relative_title_back, "field 'relative_title_back'");
    target.relative_title_back = (RelativeLayout) finder.castView(view, R.id.relative_title_back, "field 'relative_title_back'");
    view = (View) finder.findRequiredView(source, R.id.view_title_left_bac, "field 'viewTitleLeftBac'");
    target.viewTitleLeftBac = view;
    view = (View) finder.findRequiredView(source, R.id.image_title_left, "field 'imageTitleLeft'");
    target.imageTitleLeft = (ImageView) finder.castView(view, R.id.image_title_left, "field 'imageTitleLeft'");
    view = (View) finder.findRequiredView(source, R.id.relative_title_more, "field 'relative_title_more'");
    target.relative_title_more = (RelativeLayout) finder.castView(view, R.id.relative_title_more, "field 'relative_title_more'");
    view = (View) finder.findRequiredView(source, R.id.view_title_right_bac, "field 'viewTitleRightBac'");
    target.viewTitleRightBac = view;
    view = (View) finder.findRequiredView(source, R.id.image_title_right, "field 'imageTitleRight'");
    target.imageTitleRight = (ImageView) finder.castView(view, R.id.image_title_right, "field 'imageTitleRight'");
    // The recycler is cast to the app's BetterRecyclerView, so the layout must declare that exact
    // widget class for this id.
    view = (View) finder.findRequiredView(source, R.id.recycler_goods_detail, "field 'recycler_goods_detail'");
    target.recycler_goods_detail = (BetterRecyclerView) finder.castView(view, R.id.recycler_goods_detail, "field 'recycler_goods_detail'");
    view = (View) finder.findRequiredView(source, R.id.linear_float_to_top, "field 'linearFloatBtnToTop'");
    target.linearFloatBtnToTop = (LinearLayout) finder.castView(view, R.id.linear_float_to_top, "field 'linearFloatBtnToTop'");
    // detailFgContent is the container the fragment later fills with a child comments fragment, so
    // it must exist even while hidden.
    view = (View) finder.findRequiredView(source, R.id.detail_fg_content, "field 'detailFgContent'");
    target.detailFgContent = (FrameLayout) finder.castView(view, R.id.detail_fg_content, "field 'detailFgContent'");
  }

  /**
   * Nulls the same set of fields bind assigned, so the fragment keeps no reference to the old view
   * tree. Any fragment code running after this sees null views.
   */
  @Override public void unbind(T target) {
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
    target.detailFgContent = null;
  }
}
