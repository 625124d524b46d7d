/*
 * Wires PosterFiveFragment's seventeen view fields to the views in the inflated layout, and later
 * releases them. bind looks up each id through the supplied Finder, which searches the given
 * source, and stores each view cast to the field's declared type. unbind sets the same fields back
 * to null. bind must run after the layout exists and before the fragment touches any of these
 * fields, and any field added to the fragment needs a matching line in both methods.
 */
package com.evtaria.shoppingguide.page.detail.fragment;

import android.view.View;

import com.dataoke.shoppingguide.app405282.R;

public class PosterFiveFragment$$ViewBinder<T extends PosterFiveFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required: findRequiredView throws an exception naming the quoted field
   * when the id is absent from the source. A layout missing any of these ids therefore stops
   * binding at that point, and the fields after it stay unset.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each found view just long enough to cast it into its field, then is reused
    // for the next id.
    View view;
    view = finder.findRequiredView(source, R.id.poster_pic_1, "field 'posterPic1'");
    // castView converts the found view to the field's declared type, here SuperDraweeView. The
    // quoted description appears in the error if the view turns out to have another type.
    target.posterPic1 = finder.castView(view, R.id.poster_pic_1, "field 'posterPic1'");
    view = finder.findRequiredView(source, R.id.tv_price_pre, "field 'tvPricePre'");
    target.tvPricePre = finder.castView(view, R.id.tv_price_pre, "field 'tvPricePre'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_price_origin, "field 'tvPriceOrigin'");
    target.tvPriceOrigin = finder.castView(view, R.id.tv_price_origin, "field 'tvPriceOrigin'");
    view = finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon'");
    target.tvCoupon = finder.castView(view, R.id.tv_coupon, "field 'tvCoupon'");
    view = finder.findRequiredView(source, R.id.layout_coupon, "field 'layoutCoupon'");
    target.layoutCoupon = finder.castView(view, R.id.layout_coupon, "field 'layoutCoupon'");
    view = finder.findRequiredView(source, R.id.img_goods_channel, "field 'imgGoodsChannel'");
    target.imgGoodsChannel = finder.castView(view, R.id.img_goods_channel, "field 'imgGoodsChannel'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_limit_date, "field 'tvLimitDate'");
    target.tvLimitDate = finder.castView(view, R.id.tv_limit_date, "field 'tvLimitDate'");
    view = finder.findRequiredView(source, R.id.layout_goods_info, "field 'layoutGoodsInfo'");
    target.layoutGoodsInfo = finder.castView(view, R.id.layout_goods_info, "field 'layoutGoodsInfo'");
    // The id is img_qr_share1 while the field is imgQrShare; id and field name need not match, but
    // the id must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.img_qr_share1, "field 'imgQrShare'");
    target.imgQrShare = finder.castView(view, R.id.img_qr_share1, "field 'imgQrShare'");
    view = finder.findRequiredView(source, R.id.tv_tip1, "field 'tv_tip1'");
    target.tv_tip1 = finder.castView(view, R.id.tv_tip1, "field 'tv_tip1'");
    view = finder.findRequiredView(source, R.id.layout_colum1, "field 'layout_colum1'");
    target.layout_colum1 = finder.castView(view, R.id.layout_colum1, "field 'layout_colum1'");
    // The four smaller product images are bound last, and initView resizes all five, so each of
    // these ids must be present or initView cannot run.
    view = finder.findRequiredView(source, R.id.poster_pic_2, "field 'posterPic2'");
    target.posterPic2 = finder.castView(view, R.id.poster_pic_2, "field 'posterPic2'");
    view = finder.findRequiredView(source, R.id.poster_pic_3, "field 'posterPic3'");
    target.posterPic3 = finder.castView(view, R.id.poster_pic_3, "field 'posterPic3'");
    view = finder.findRequiredView(source, R.id.poster_pic_4, "field 'posterPic4'");
    target.posterPic4 = finder.castView(view, R.id.poster_pic_4, "field 'posterPic4'");
    view = finder.findRequiredView(source, R.id.poster_pic_5, "field 'posterPic5'");
    target.posterPic5 = finder.castView(view, R.id.poster_pic_5, "field 'posterPic5'");
  }

  /**
   * Clears every bound view so the fragment does not hold the view tree after it is destroyed.
   * Later calls must null-check the view fields, as showQrError and loadQrCode do.
   */
  @Override public void unbind(T target) {
    target.posterPic1 = null;
    target.tvPricePre = null;
    target.tvPrice = null;
    target.tvPriceOrigin = null;
    target.tvCoupon = null;
    target.layoutCoupon = null;
    target.imgGoodsChannel = null;
    target.tvGoodsName = null;
    target.tvLimitDate = null;
    target.layoutGoodsInfo = null;
    target.imgQrShare = null;
    target.tv_tip1 = null;
    target.layout_colum1 = null;
    target.posterPic2 = null;
    target.posterPic3 = null;
    target.posterPic4 = null;
    target.posterPic5 = null;
  }
}
