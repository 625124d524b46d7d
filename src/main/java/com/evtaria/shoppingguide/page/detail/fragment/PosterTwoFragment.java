/*
 * Builds a share poster for one product: two square product pictures, price and coupon figures, a
 * channel badge, the title, a validity date and an optional QR code. newInstance packs the share
 * bean, picture URLs, QR flag and detail type into the fragment arguments. initView sizes the
 * pictures, reads those arguments, loads the first two URLs, applies the QR flag and fills in the
 * text through bindGoods. The detail type, read back by getGoodsDetailType, picks both the price
 * labels and the channel badge. The public QR methods let outside code show an error image, toggle
 * visibility or draw a code from a URL on the bound image view.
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
import com.evtaria.shoppingguide.util.display.DensityUtil;
import com.evtaria.shoppingguide.util.picload.QrCodeUtil;
import com.dtk.lib_base.BundleKeys;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_base.utinity.NumberUtil;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;

import java.util.ArrayList;
import java.util.Locale;

public class PosterTwoFragment extends BaseMvpFragment implements GoodsPoster {

    /**
     * The keys must match the ones initView and getGoodsDetailType read: the bean goes under
     * BundleKeys.KEY_GOODS_SHARE, then "pics", "show" and "goods_detail_type". superGoods is
     * stored as that detail type.
     */
    public static PosterTwoFragment newInstance(GoodsShareBean goodsShareBean, ArrayList<String> picUrls, boolean isShowQr, int superGoods) {
        Bundle b = new Bundle();
        PosterTwoFragment f = new PosterTwoFragment();
        b.putSerializable(BundleKeys.KEY_GOODS_SHARE, goodsShareBean);
        b.putStringArrayList("pics", picUrls);
        b.putBoolean("show", isShowQr);
        b.putInt("goods_detail_type", superGoods);
        f.setArguments(b);
        return f;
    }

    /*分享的 Bean*/
    private GoodsShareBean goodsBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make2;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    protected void initView(View root) {
        // Both pictures are forced to a 260 dp square, because the height is set equal to the
        // computed width, and this overrides the size the layout gave them.
        ViewGroup.LayoutParams lp = posterPic1.getLayoutParams();
        lp.width = DensityUtil.dp2px(260.0);
        lp.height = lp.width;
        posterPic1.setLayoutParams(lp);
        ViewGroup.LayoutParams lp1 = posterPic2.getLayoutParams();
        lp1.width = DensityUtil.dp2px(260.0);
        lp1.height = lp1.width;
        posterPic2.setLayoutParams(lp1);

        /*数据初始化*/
        Bundle bundle = getArguments();
        if (bundle != null) {
            goodsBean = (GoodsShareBean) bundle.getSerializable(BundleKeys.KEY_GOODS_SHARE);
            picUrls = bundle.getStringArrayList("pics");
            // Images load only when at least two URLs arrive. With a null list, or with zero or
            // one URL, both pictures stay empty, and any URLs past the second are ignored.
            if (picUrls != null && picUrls.size() > 1) {
                ImageLoader.getInstance(getActivity().getApplicationContext()).loadImage(picUrls.get(0),
                        posterPic1, 5.0F);
                ImageLoader.getInstance(getActivity().getApplicationContext()).loadImage(picUrls.get(1),
                        posterPic2, 5.0F);
            }
            // When the "show" flag is missing it defaults to false, which hides the tip and the QR
            // image.
            setShareVisible(bundle.getBoolean("show", false));

            bindGoods(goodsBean);
        }

    }

    /**
     * Returns 0 when the key is missing, and 0 selects the first branch of every type test in
     * bindGoods.
     */
    private int getGoodsDetailType() {
        Bundle b = getArguments();
        return b.getInt("goods_detail_type", 0);
    }

    /* 绑定物品数据*/
    private void bindGoods(GoodsShareBean goodsBean) {
        if (goodsBean != null) {
            // 设置券、组合价格信息
            if (NumberUtil.toDouble(goodsBean.getQuan_price()) > 0) {
                layoutCoupon.setVisibility(View.VISIBLE);
                tvPriceOrigin.setVisibility(View.VISIBLE);
                String originalStr = "¥" + NumberUtil.formatPrice(goodsBean.getOriginal_price());
                tvPriceOrigin.setText(originalStr);
                // setFlags replaces the paint's existing flags instead of adding to them, so
                // anti-aliasing is listed again next to strike-through.
                tvPriceOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG |
                        Paint.ANTI_ALIAS_FLAG);
                tvPrice.setText(goodsBean.getPrice());
                if (getGoodsDetailType() == 0) {
                    // For type 0 the label is the bean's price text followed by ¥, so a price text
                    // of "A" gives "A¥". Other types use a fixed label.
                    String priceTypeText = String.format(Locale.CHINESE, "%s¥", goodsBean.getGoods_price_text());
                    tvPricePre.setText(priceTypeText);
                } else {
                    tvPricePre.setText("券后价");
                }
                String couponTxt = String.format(Locale.CHINESE, "%s元券",
                        NumberUtil.formatPrice(goodsBean.getQuan_price()));
                tvCoupon.setText(couponTxt);
            } else {
                layoutCoupon.setVisibility(View.INVISIBLE);
                if (getGoodsDetailType() == 0) {
                    // Without a coupon, type 0 builds its label from getGoods_price_type instead
                    // of getGoods_price_text.
                    tvPricePre.setText(goodsBean.getGoods_price_type() + "¥");
                } else {
                    tvPricePre.setText("原价");
                }
                tvPrice.setText(goodsBean.getPrice());
            }
            // 设置渠道图标
            if (getGoodsDetailType() == 0) {
                if (goodsBean.getIs_tmall() == 1) {
                    imgGoodsChannel.setImageResource(R.drawable.view_ic_tmall_tag_long);
                } else {
                    imgGoodsChannel.setImageResource(R.drawable.view_ic_taobao_tag_long);
                }
            } else if (getGoodsDetailType() == 1) {
                imgGoodsChannel.setImageResource(R.drawable.jd_icon);
            } else if (getGoodsDetailType() == 2) {
                imgGoodsChannel.setImageResource(R.drawable.pdd_icon);
            }
            // 设置标题内容
            String shareTitle = goodsBean.getTitle();
            // A null or empty title leaves tvGoodsName as it was. The span covers the whole string
            // and indents only the first line by 23 dp, leaving later lines at 0.
            if (!TextUtils.isEmpty(shareTitle)) {
                SpannableString spannableString = new SpannableString(shareTitle);
                LeadingMarginSpan.Standard span = new LeadingMarginSpan
                        .Standard(DensityUtil.dp2px(23), 0);
                spannableString.setSpan(span, 0, spannableString.length(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tvGoodsName.setText(spannableString);
            }


            // 设置有效期内容
            long goodsEndTime = this.goodsBean.getGoods_end_time() * 1000L;
            String limitStr = DateFormatUtil.getMonth(goodsEndTime) + "月"
                    + DateFormatUtil.getDay(goodsEndTime) + "日前有效";
            tvLimitDate.setText(limitStr);
        }

    }

    /**
     * 商品大图
     */
    @Bind(R.id.poster_pic_1)
    SuperDraweeView posterPic1;
    /**
     * 商品大图
     */
    @Bind(R.id.poster_pic_2)
    SuperDraweeView posterPic2;
    /**
     * 扫码提示
     */
    @Bind(R.id.tv_tip1)
    AppCompatTextView tv_tip1;
    /**
     * 价格文本
     */
    @Bind(R.id.tv_price_pre)
    AppCompatTextView tvPricePre;
    /**
     * 现价
     */
    @Bind(R.id.tv_price)
    AppCompatTextView tvPrice;
    /**
     * 原价
     */
    @Bind(R.id.tv_price_origin)
    AppCompatTextView tvPriceOrigin;
    /**
     * 券
     */
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;
    /**
     * 优惠券容器，便于显隐
     */
    @Bind(R.id.layout_coupon)
    LinearLayout layoutCoupon;
    /**
     * 渠道
     */
    @Bind(R.id.img_goods_channel)
    AppCompatImageView imgGoodsChannel;
    /**
     * 商品标题
     */
    @Bind(R.id.tv_goods_name)
    AppCompatTextView tvGoodsName;
    /**
     * 有效期
     */
    @Bind(R.id.tv_limit_date)
    TextView tvLimitDate;
    /**
     * 商品信息
     */
    @Bind(R.id.layout_goods_info)
    RelativeLayout layoutGoodsInfo;
    /**
     * 二维码图片
     */
    @Bind(R.id.img_qr_share1)
    AppCompatImageView imgQrShare;
    /*图片Urls*/
    private ArrayList<String> picUrls = new ArrayList<>();

    /*获得二维码图片*/
    public AppCompatImageView getQrImage() {
        // Returns the bound QR view itself, which is null after unbind.
        return imgQrShare;
    }

    public void showQrError() {
        if (imgQrShare != null) {
            // The error drawable is applied only while the view is bound, and the view's
            // visibility is not changed here.
            imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
        }
    }

    /*设置分享的可见性*/
    public void setShareVisible(boolean show) {
        if(show){
            // The tip is toggled without a null check, unlike the QR image below, so this call
            // needs the layout to be bound. INVISIBLE keeps the tip's space in the layout.
            tv_tip1.setVisibility(View.VISIBLE);
        }else{
            tv_tip1.setVisibility(View.INVISIBLE);
        }
        if (imgQrShare != null) {
            if(show){
                imgQrShare.setVisibility(View.VISIBLE);
            }else{
                imgQrShare.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void loadQrCode(String url, boolean show) {
        if (imgQrShare != null) {
            // A null or empty URL makes the QR view visible whatever show says and keeps its
            // current image, such as one set by showQrError. A non-empty URL follows show and
            // replaces the image with a bitmap generated from the URL.
            if (TextUtils.isEmpty(url)) {
                imgQrShare.setVisibility(View.VISIBLE);
            } else {
                if(show){
                    imgQrShare.setVisibility(View.VISIBLE);
                }else{
                    imgQrShare.setVisibility(View.INVISIBLE);
                }
                Bitmap bitmap = QrCodeUtil.createQrBitmap(url);
                imgQrShare.setImageBitmap(bitmap);
            }
        }
    }
}
