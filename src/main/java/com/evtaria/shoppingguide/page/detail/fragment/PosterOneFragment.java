/*
 * Builds one goods share poster: a square product picture, price and coupon labels, a channel tag,
 * the indented title, a validity date, and an optional tip with a QR image. newInstance packs the
 * goods bean, picture URLs, a show flag and a detail type into the arguments. initView expects the
 * views to be bound already; it sizes the picture, loads the first URL, applies the show flag and
 * hands the bean to fillGoods. getDetailType rereads the type from the arguments every time it is
 * needed. loadQrCode, showQrError and getQrImage let other code fill or read the QR image
 * afterwards.
 */
package com.evtaria.shoppingguide.page.detail.fragment;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.evtaria.shoppingguide.util.picload.QrCodeUtil;
import com.evtaria.shoppingguide.util.display.DensityUtil;
import com.dtk.lib_base.IntentConstants;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_base.utinity.NumberUtil;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;

import java.util.ArrayList;
import java.util.Locale;

public class PosterOneFragment extends BaseMvpFragment implements GoodsPoster {

    /**
     * Keys written here must match the ones initView and getDetailType read back. show drives the
     * tip and QR visibility, and goodsDetailType drives the price prefix and the channel tag.
     */
    public static PosterOneFragment newInstance(GoodsShareBean goods, ArrayList<String> pics, boolean show, int goodsDetailType) {
        Bundle args = new Bundle();
        PosterOneFragment fragment = new PosterOneFragment();
        args.putSerializable(IntentConstants.KEY_BEAN, goods);
        args.putStringArrayList("pics", pics);
        args.putBoolean("show", show);
        args.putInt("goods_detail_type", goodsDetailType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set from the arguments in initView. The end-time step in fillGoods reads this field rather
     * than the parameter, so both must refer to the same bean.
     */
    private GoodsShareBean goods;

    ArrayList<String> pics = new ArrayList<>();
    @Bind(R.id.poster_pic_1)
    SuperDraweeView posterPic1;
    @Bind(R.id.tv_price_pre)
    AppCompatTextView tvPricePre;
    @Bind(R.id.tv_price)
    AppCompatTextView tvPrice;
    @Bind(R.id.tv_price_origin)
    AppCompatTextView tvPriceOrigin;
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;
    @Bind(R.id.layout_coupon)
    LinearLayout layoutCoupon;
    @Bind(R.id.img_goods_channel)
    AppCompatImageView imgGoodsChannel;
    @Bind(R.id.tv_goods_name)
    AppCompatTextView tvGoodsName;
    @Bind(R.id.tv_limit_date)
    TextView tvLimitDate;
    @Bind(R.id.layout_goods_info)
    RelativeLayout layoutGoodsInfo;
    @Bind(R.id.img_qr_share1)
    AppCompatImageView imgQrShare;

    @Bind(R.id.tv_tip1)
    AppCompatTextView tv_tip1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make1;
    }

    @Override
    protected void initView(View v) {
        //初始化布局宽高
        ViewGroup.LayoutParams layoutParams = posterPic1.getLayoutParams();
        // The height copies the width, so the picture is a square 260dp on a side whatever the XML
        // says.
        layoutParams.width = DensityUtil.dp2px(260.0);
        layoutParams.height = layoutParams.width;
        posterPic1.setLayoutParams(layoutParams);

        Bundle bd = getArguments();
        if (bd != null) {
            goods = (GoodsShareBean) bd.getSerializable(IntentConstants.KEY_BEAN);
            pics = bd.getStringArrayList("pics");
            // Only the first URL is shown; a null or empty list leaves the picture unloaded.
            if (pics != null && pics.size() > 0) {
                ImageLoader.getInstance(getActivity().getApplicationContext())
                        .loadRoundedImage(pics.get(0), posterPic1,
                                5f, 5f, 0f, 0f);
            }

            boolean show = bd.getBoolean("show", false);
            setTip1Visible(show);

            //填充商品信息
            fillGoods(goods);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>();
    }

    //获取商品页面来源类型
    private int getDetailType() {
        // A missing key reads as 0, which selects the first branch at every type check in
        // fillGoods.
        return getArguments().getInt("goods_detail_type", 0);
    }

    private void fillGoods(GoodsShareBean goods) {
        if (goods != null) {
            // A coupon counts only when its amount converts above zero. For example, quan_price
            // "5" gives 5.0 and takes this branch, while "0" falls through to the else branch.
            boolean couponVisible = NumberUtil.toDouble(goods.getQuan_price()) > 0.0;
            if (couponVisible) {
                layoutCoupon.setVisibility(View.VISIBLE);
                tvPriceOrigin.setVisibility(View.VISIBLE);
                tvPriceOrigin.setText("\u00a5" + NumberUtil.formatPrice(goods.getOriginal_price()));
                // setFlags replaces every paint flag with strike-through plus anti-alias rather
                // than adding to the flags already set.
                tvPriceOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvPrice.setText(goods.getPrice());
                // Type 0 builds the prefix from the bean's price text followed by the ¥ sign;
                // every other type uses a fixed label.
                if (getDetailType() == 0) {
                    tvPricePre.setText(String.format(Locale.CHINESE, "%s\u00a5",
                            goods.getGoods_price_text()));
                } else {
                    tvPricePre.setText("\u5238\u540e\u4ef7");
                }
                tvCoupon.setText(String.format(Locale.CHINESE, "%s\u5143\u5238",
                        NumberUtil.formatPrice(goods.getQuan_price())));
            } else {
                // INVISIBLE, unlike GONE, keeps the coupon row's space, so the surrounding views
                // do not move.
                layoutCoupon.setVisibility(View.INVISIBLE);
                if (getDetailType() == 0) {
                    tvPricePre.setText(goods.getGoods_price_type() + "\u00a5");
                } else {
                    tvPricePre.setText("\u539f\u4ef7");
                }
                tvPrice.setText(goods.getPrice());
            }
            // Type 0 picks one of two long tag drawables by is_tmall == 1. Types 1 and 2 each set
            // their own icon, and any other type leaves the icon untouched.
            if (getDetailType() == 0) {
                boolean is_tmall = goods.getIs_tmall() == 1;
                if (is_tmall) {
                    imgGoodsChannel.setImageResource(R.drawable.view_ic_tmall_tag_long);
                } else {
                    imgGoodsChannel.setImageResource(R.drawable.view_ic_taobao_tag_long);
                }
            } else if (getDetailType() == 1) {
                imgGoodsChannel.setImageResource(R.drawable.jd_icon);
            } else if (getDetailType() == 2) {
                imgGoodsChannel.setImageResource(R.drawable.pdd_icon);
            }

            String title = goods.getTitle();
            if (!TextUtils.isEmpty(title)) {
                SpannableString spannableString = new SpannableString(title);
                // The margin indents only the first line of the title by dp2px(23); wrapped lines
                // start flush. The span covers the whole title.
                LeadingMarginSpan.Standard span = new LeadingMarginSpan.Standard(DensityUtil.dp2px(23), 0);
                spannableString.setSpan(span, 0, spannableString.length(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tvGoodsName.setText(spannableString);
            }


            // The end time is scaled by 1000 before formatting. The long literal keeps the product
            // in long arithmetic, so 86400 becomes 86400000 without int overflow.
            long end_time = this.goods.getGoods_end_time() * 1000L;
            String limitDate = DateFormatUtil.getMonth(end_time) + "\u6708"
                    + DateFormatUtil.getDay(end_time) + "\u65e5\u524d\u6709\u6548";
            tvLimitDate.setText(limitDate);
        }

    }

    /**
     * tv_tip1 is used without a null check, so this must be called while the views are bound. The
     * QR image follows the same flag when it is present.
     */
    public void setTip1Visible(boolean show) {
        tv_tip1.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        if (imgQrShare != null) {
            imgQrShare.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }


    /**
     * A null or empty url forces the QR image visible whatever show says, and its current drawable
     * is kept. Otherwise show sets the visibility and a bitmap from QrCodeUtil replaces the
     * drawable.
     */
    public void loadQrCode(String url, boolean show) {
        if (imgQrShare != null) {
            if (TextUtils.isEmpty(url)) {
                imgQrShare.setVisibility(View.VISIBLE);
            } else {
                imgQrShare.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
                if (!TextUtils.isEmpty(url)) {
                    Bitmap bitmap = QrCodeUtil.createQrBitmap(url);
                    imgQrShare.setImageBitmap(bitmap);
                }
            }
        }
    }

    /**
     * getResources needs the fragment to be attached. The error drawable replaces any QR bitmap
     * set earlier.
     */
    public void showQrError() {
        if (imgQrShare != null) {
            imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
        }
    }


    /**
     * Returns null once the binder has unbound the views.
     */
    public AppCompatImageView getQrImage() {
        return imgQrShare;
    }
}
