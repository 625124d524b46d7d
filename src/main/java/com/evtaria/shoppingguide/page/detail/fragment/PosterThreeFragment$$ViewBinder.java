/*
 * Fills the poster fragment's fifteen view fields from an inflated layout and clears them again.
 * bind looks up each id with the Finder's findRequiredView, which throws when the view is missing
 * and uses the quoted field description in the message. castView then converts the view to the
 * field's declared type. unbind nulls the same fifteen fields, so the fragment holds no view
 * references once it is unbound.
 */
package com.evtaria.shoppingguide.page.detail.fragment;

import android.view.View;

import com.dataoke.shoppingguide.app405282.R;

/**
 * The type bound to PosterThreeFragment lets this binder write directly to its package-visible
 * fields.
 */
public class PosterThreeFragment$$ViewBinder<T extends PosterThreeFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, because each view is assigned to its field right
        // after it is found.
        View view;
        view = finder.findRequiredView(source, R.id.poster_pic_1, "field 'posterPic1'");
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
        // The layout id and the field name differ here (img_qr_share1 against imgQrShare); only
        // the quoted string shows up in a missing-view error.
        view = finder.findRequiredView(source, R.id.img_qr_share1, "field 'imgQrShare'");
        target.imgQrShare = finder.castView(view, R.id.img_qr_share1, "field 'imgQrShare'");
        view = finder.findRequiredView(source, R.id.tv_tip1, "field 'tv_tip1'");
        target.tv_tip1 = finder.castView(view, R.id.tv_tip1, "field 'tv_tip1'");
        view = finder.findRequiredView(source, R.id.layout_colum1, "field 'layout_colum1'");
        target.layout_colum1 = finder.castView(view, R.id.layout_colum1, "field 'layout_colum1'");
        view = finder.findRequiredView(source, R.id.poster_pic_2, "field 'posterPic2'");
        target.posterPic2 = finder.castView(view, R.id.poster_pic_2, "field 'posterPic2'");
        view = finder.findRequiredView(source, R.id.poster_pic_3, "field 'posterPic3'");
        target.posterPic3 = finder.castView(view, R.id.poster_pic_3, "field 'posterPic3'");
    }

    @Override
    public void unbind(T target) {
        // Every field that bind set is cleared in the same order, so the fragment's null checks on
        // imgQrShare hold after teardown.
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
    }
}
