/*
 * Connects each annotated view field of PosterTwoFragment to the view with the matching layout id,
 * and later clears those fields. bind runs one find-then-cast pair per field and writes straight
 * into the target's package-visible fields. unbind sets the same thirteen fields back to null. The
 * fragment's initView and bindGoods read these fields, so bind must have run before them, and code
 * that runs after unbind has to check the fields for null.
 */
package com.evtaria.shoppingguide.page.detail.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app405282.R;

public class PosterTwoFragment$$ViewBinder<T extends PosterTwoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the Finder searches for each id. The description string passed with every
   * call names the target field, so a failure message points at the field that could not be
   * filled.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent, so every one of
    // these views must exist in the layout. castView then converts the plain View to the field's
    // declared type, for example SuperDraweeView for posterPic1.
    view = finder.findRequiredView(source, R.id.poster_pic_1, "field 'posterPic1'");
    target.posterPic1 = finder.castView(view, R.id.poster_pic_1, "field 'posterPic1'");
    view = finder.findRequiredView(source, R.id.poster_pic_2, "field 'posterPic2'");
    target.posterPic2 = finder.castView(view, R.id.poster_pic_2, "field 'posterPic2'");
    view = finder.findRequiredView(source, R.id.tv_tip1, "field 'tv_tip1'");
    target.tv_tip1 = finder.castView(view, R.id.tv_tip1, "field 'tv_tip1'");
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
    // The QR field takes its view from img_qr_share1, so renaming either the id or the field means
    // changing both the @Bind annotation and this pair.
    view = finder.findRequiredView(source, R.id.img_qr_share1, "field 'imgQrShare'");
    target.imgQrShare = finder.castView(view, R.id.img_qr_share1, "field 'imgQrShare'");
  }

  /**
   * Clears every bound field so the fragment holds no views once its layout is gone; this is why
   * showQrError and loadQrCode check imgQrShare for null.
   */
  @Override public void unbind(T target) {
    target.posterPic1 = null;
    target.posterPic2 = null;
    target.tv_tip1 = null;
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
  }
}
