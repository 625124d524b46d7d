/*
 * Draws a fixed share poster: three product images, a price and coupon block, a channel icon, the
 * title, a validity date and a QR code. newInstance puts the share bean, image list, QR flag and
 * channel type into the arguments. initView sizes the images, reads those arguments, loads the
 * first three images, sets QR visibility and fills the text through bindGoodsData. getDetailType
 * rereads the channel type on each call to pick price labels and the icon. getQrImage, showQrError
 * and loadQrCode let a caller put a QR bitmap or an error image into the poster later.
 */
package com.evtaria.shoppingguide.page.detail.fragment;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app405282.R;
import com.evtaria.shoppingguide.page.detail.bean.GoodsShareBean;
import com.evtaria.shoppingguide.util.date.DateFormatUtil;
import com.evtaria.shoppingguide.util.display.DensityUtil;
import com.evtaria.shoppingguide.util.picload.QrCodeUtil;
import com.dtk.lib_base.Constants;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_base.utinity.NumberUtil;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Description: 布局3的固定海报
 *
 */
public class PosterThreeFragment extends BaseMvpFragment implements GoodsPoster {

    /**
     * The generated ViewBinder fills these bound fields and sets them to null on unbind, which is
     * why the QR methods check imgQrShare for null.
     */
    @Bind(R.id.img_qr_share1)
    AppCompatImageView imgQrShare;

    @Bind(R.id.tv_tip1)
    AppCompatTextView tv_tip1;

    @Bind(R.id.layout_colum1)
    LinearLayout layout_colum1;

    @Bind(R.id.poster_pic_1)
    SuperDraweeView posterPic1;

    @Bind(R.id.poster_pic_2)
    SuperDraweeView posterPic2;

    @Bind(R.id.poster_pic_3)
    SuperDraweeView posterPic3;

    @Bind(R.id.tv_goods_name)
    AppCompatTextView tvGoodsName;//商品名称

    @Bind(R.id.tv_price_pre)
    AppCompatTextView tvPricePre;//原价类型

    @Bind(R.id.tv_price)
    AppCompatTextView tvPrice;//商品价格

    @Bind(R.id.tv_price_origin)
    AppCompatTextView tvPriceOrigin;//商品原价

    @Bind(R.id.tv_coupon)
    TextView tvCoupon;//优惠劵描述

    @Bind(R.id.tv_limit_date)
    TextView tvLimitDate;//优惠有效期

    @Bind(R.id.layout_goods_info)
    RelativeLayout layoutGoodsInfo;

    @Bind(R.id.img_goods_channel)
    AppCompatImageView imgGoodsChannel;//商品渠道

    @Bind(R.id.layout_coupon)
    LinearLayout layoutCoupon;


    /**
     * Set in initView from the arguments; bindGoodsData reads it again for the end time.
     */
    private GoodsShareBean goodsShareBean;

    /**
     * Replaced by the argument list in initView, so it can become null when the "pics" key is
     * absent.
     */
    private ArrayList<String> pics=new ArrayList<>();

    /**
     * The keys "pics", "show" and "goods_detail_type" must match the ones read in initView and
     * getDetailType.
     */
    public static PosterThreeFragment newInstance(GoodsShareBean shareBean, ArrayList<String> imageList, boolean needCode, int goodsType) {
        Bundle args = new Bundle();
        PosterThreeFragment fragment = new PosterThreeFragment();
        args.putSerializable(Constants.KEY_BEAN, shareBean);
        args.putStringArrayList("pics",imageList);
        args.putBoolean("show",needCode);//显示二维码
        fragment.setArguments(args);
        // The channel type is put after the Bundle is handed to setArguments, so it is only seen
        // if the fragment keeps this same Bundle object; moving this line above the setArguments
        // call makes the order irrelevant.
        args.putInt("goods_detail_type", goodsType);//商品渠道
        return fragment;
    }

    @Override
    protected void initView(View rootView) {
        //控制图片宽高
        ViewGroup.LayoutParams layoutParams = posterPic1.getLayoutParams();
        // The main image is a 260dp square. Each small image is half of that in pixels minus 20dp,
        // which is about 110dp: at density 2, 520/2 - 40 = 220px.
        layoutParams.width = DensityUtil.dp2px(260.0);
        layoutParams.height = layoutParams.width ;
        posterPic1.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams2 = posterPic2.getLayoutParams();
        layoutParams2.width = DensityUtil.dp2px(260.0) /2-DensityUtil.dp2px(20.0);
        layoutParams2.height = layoutParams2.width;
        posterPic2.setLayoutParams(layoutParams2);

        ViewGroup.LayoutParams layoutParams3 = posterPic3.getLayoutParams();
        layoutParams3.width = DensityUtil.dp2px(260.0) /2-DensityUtil.dp2px(20.0);
        layoutParams3.height = layoutParams3.width;
        posterPic3.setLayoutParams(layoutParams3);

        Bundle bundle = getArguments();
        if (bundle != null) {
            goodsShareBean = (GoodsShareBean) bundle.getSerializable(Constants.KEY_BEAN);
            pics = bundle.getStringArrayList("pics");
            //固定显示前三张图片
            if (pics!=null && pics.size()>2) {
                ImageLoader.getInstance(getActivity().getApplicationContext()).loadImage(pics.get(0),posterPic1,5.0F);
                ImageLoader.getInstance(getActivity().getApplicationContext()).loadImage(pics.get(1),posterPic2,5.0F);
                ImageLoader.getInstance(getActivity().getApplicationContext()).loadImage(pics.get(2),posterPic3,5.0F);
            }

            // A missing flag defaults to false, which hides both the QR image and its tip.
            setTipVisible(bundle.getBoolean("show", false));
            bindGoodsData(goodsShareBean);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make3;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>();

    }

    /**
     * Returns 0 when the key is absent. Values 1 and 2 pick other icons and labels, and 0 covers
     * the Tmall/Taobao case.
     */
    private int getDetailType() {
        return getArguments().getInt("goods_detail_type", 0);
    }


    /**
     * 绑定商品数据
     *
     * @param shareBean GoodsShareBean
     */
    private void bindGoodsData(GoodsShareBean shareBean) {
        // With a null bean no text is set, so the views keep what the layout gives them.
        if (shareBean != null) {
            //券后价
            if (NumberUtil.toDouble(shareBean.getQuan_price()) > 0) {
                layoutCoupon.setVisibility(View.VISIBLE);
                tvPriceOrigin.setVisibility(View.VISIBLE);

                String originPriceText = "\u00A5" + NumberUtil.formatPrice(shareBean.getOriginal_price());

                tvPriceOrigin.setText(originPriceText);
                // setFlags replaces all existing paint flags with strike-through plus anti-alias.
                tvPriceOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvPrice.setText(shareBean.getPrice());
                // Type 0 prefixes the price with the bean's price text and a yen sign; every other
                // type uses the fixed label 券后价.
                if (getDetailType() == 0) {
                    tvPricePre.setText(String.format(Locale.CHINESE, "%s\u00A5", shareBean.getGoods_price_text()));
                } else {
                    tvPricePre.setText("券后价");
                }

                String couponText = NumberUtil.formatPrice(shareBean.getQuan_price());
                tvCoupon.setText(String.format(Locale.CHINESE, "%s元券", couponText));

            } else {
                // INVISIBLE keeps the coupon block's space. tvPriceOrigin is left at whatever
                // visibility the layout gives it.
                layoutCoupon.setVisibility(View.INVISIBLE);
                if (getDetailType() == 0) {
                    tvPricePre.setText(shareBean.getGoods_price_type() + "\u00A5");
                } else {
                    tvPricePre.setText("原价");
                }
                tvPrice.setText(shareBean.getPrice());
            }

            // For a type other than 0, 1 or 2, no branch matches and the channel image keeps its
            // layout drawable.
            if (getDetailType() == 0) {
                if (shareBean.getIs_tmall() == 1) {
                    imgGoodsChannel.setImageResource(R.drawable.view_ic_tmall_tag_long);
                } else {
                    imgGoodsChannel.setImageResource(R.drawable.view_ic_taobao_tag_long);
                }
            } else if (getDetailType() == 1) {
                imgGoodsChannel.setImageResource(R.drawable.jd_icon);
            } else if (getDetailType() == 2) {
                imgGoodsChannel.setImageResource(R.drawable.pdd_icon);
            }

            String goodsTitle = shareBean.getTitle();

            if (!TextUtils.isEmpty(goodsTitle)) {
                // LeadingMarginSpan.Standard(23dp, 0) indents only the first line of the title;
                // wrapped lines start at the edge.
                SpannableString spannableString = new SpannableString(goodsTitle);
                int desPadding = DensityUtil.dp2px(23);
                spannableString.setSpan(new LeadingMarginSpan.Standard(desPadding, 0), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvGoodsName.setText(spannableString);
            }

            // The end time is in seconds and is scaled to milliseconds as a long, for example
            // 86400 becomes 86400000L.
            long endTime = (goodsShareBean.getGoods_end_time()) * 1000L;

            // Produces text of the form "<month>月<day>日前有效", meaning valid before that month and
            // day.
            String endDate = DateFormatUtil.getMonth(endTime) + "月" + DateFormatUtil.getDay(endTime) + "日前有效";

            tvLimitDate.setText(endDate);
        }


    }

    public AppCompatImageView getQrImage() {
        return imgQrShare;
    }

    /**
     * Swaps in the error drawable; the null check skips this once the views are unbound.
     */
    public void showQrError() {
        if (imgQrShare != null)
            imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
    }

    /**
     * 设置二维码的显示
     *
     * @param needCode 是否显示二维码
     */
    public void setTipVisible(boolean needCode) {
        //二维码
        tv_tip1.setVisibility(needCode ? View.VISIBLE : View.INVISIBLE);
        // INVISIBLE rather than GONE keeps the QR area's space, so the poster layout does not
        // shift.
        if (imgQrShare != null) {
            imgQrShare.setVisibility(needCode ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * 显示海报图上的二维码
     *
     * @param url    二维码内容
     * @param isShow 是否显示二维码
     */
    public void loadQrCode(String url, boolean isShow) {
        // An empty url makes the QR view visible without setting a bitmap, whatever isShow is. A
        // non-empty url sets visibility from isShow and builds the bitmap on the calling thread.
        if (imgQrShare != null) {
            if (TextUtils.isEmpty(url)) {
                imgQrShare.setVisibility(View.VISIBLE);
            } else {
                imgQrShare.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
                Bitmap bitmap = QrCodeUtil.createQrBitmap(url);
                imgQrShare.setImageBitmap(bitmap);
            }
        }
    }


}
