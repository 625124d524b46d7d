/*
 * Binds PosterShareFragment's twelve view fields to views in an inflated layout and releases them
 * again. For each id, bind looks the view up in source through the ButterKnife Finder, checks its
 * type, and assigns it directly to the target's package-private field. A missing or mistyped view
 * stops binding with an error. unbind resets the same twelve fields to null, so fragment methods
 * that read them without a null check must not run after it.
 */
package com.evtaria.shoppingguide.page.detail.fragment;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app405282.R;
import com.dtk.lib_view.imageview.SuperDraweeView;

/**
 * PosterShareFragment 视图绑定与解绑
 */
public class PosterShareFragment$$ViewBinder<T extends PosterShareFragment>
		implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// The field description string appears only in the failure message produced when this id
		// is absent from source or the view cannot be cast to the declared type.
		target.posterPic1 = (SuperDraweeView) finder.castView((View) finder
				.findRequiredView(source, R.id.poster_pic_1, "field 'posterPic1'"),
				R.id.poster_pic_1, "field 'posterPic1'");
		target.tvPricePre = (AppCompatTextView) finder.castView((View) finder
				.findRequiredView(source, R.id.tv_price_pre, "field 'tvPricePre'"),
				R.id.tv_price_pre, "field 'tvPricePre'");
		target.tvPrice = (AppCompatTextView) finder.castView((View) finder
				.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"),
				R.id.tv_price, "field 'tvPrice'");
		target.tvPriceOrigin = (AppCompatTextView) finder.castView((View) finder
				.findRequiredView(source, R.id.tv_price_origin, "field 'tvPriceOrigin'"),
				R.id.tv_price_origin, "field 'tvPriceOrigin'");
		target.tvCoupon = (TextView) finder.castView((View) finder
				.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon'"),
				R.id.tv_coupon, "field 'tvCoupon'");
		target.layoutCoupon = (LinearLayout) finder.castView((View) finder
				.findRequiredView(source, R.id.layout_coupon, "field 'layoutCoupon'"),
				R.id.layout_coupon, "field 'layoutCoupon'");
		target.imgGoodsChannel = (AppCompatImageView) finder.castView((View) finder
				.findRequiredView(source, R.id.img_goods_channel, "field 'imgGoodsChannel'"),
				R.id.img_goods_channel, "field 'imgGoodsChannel'");
		target.tvGoodsName = (AppCompatTextView) finder.castView((View) finder
						.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'"),
				R.id.tv_goods_name, "field 'tvGoodsName'");
		target.tvLimitDate = (TextView) finder.castView((View) finder
				.findRequiredView(source, R.id.tv_limit_date, "field 'tvLimitDate'"),
				R.id.tv_limit_date, "field 'tvLimitDate'");
		target.layoutGoodsInfo = (RelativeLayout) finder.castView((View) finder
						.findRequiredView(source, R.id.layout_goods_info, "field 'layoutGoodsInfo'"),
				R.id.layout_goods_info, "field 'layoutGoodsInfo'");
		// The id img_qr_share1 and the field name imgQrShare differ; any rename must keep this
		// pair consistent with the @Bind annotation in PosterShareFragment.
		target.imgQrShare = (AppCompatImageView) finder.castView((View) finder
						.findRequiredView(source, R.id.img_qr_share1, "field 'imgQrShare'"),
				R.id.img_qr_share1, "field 'imgQrShare'");
		target.tv_tip1 = (AppCompatTextView) finder.castView((View) finder
				.findRequiredView(source, R.id.tv_tip1, "field 'tv_tip1'"),
				R.id.tv_tip1, "field 'tv_tip1'");
	}

	/**
	 * Nulls every field set in bind so the fragment stops holding views; a field added to bind
	 * needs a matching line here.
	 */
	@Override
	public void unbind(T target) {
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
	}
}
