/*
 * Builds a share poster from one GoodsShareBean: four product images, a price and coupon block, a
 * channel badge, the title, an expiry date and a QR code. newInstance stores the bean, the image
 * URLs, a tip flag and a detail type in the fragment arguments. initView runs once the views are
 * bound; it sizes the four image views, reads the arguments back, loads the images, then calls
 * setTipsVisible and showGoodsInfo. The detail type is re-read from the arguments each time it is
 * needed and chooses the price labels and the badge. Callers can later use getQrImage,
 * showQrError, setTipsVisible and loadQrCode to update the QR area.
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
import com.dtk.lib_base.IntentKeys;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_base.utinity.NumberUtil;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;

import java.util.ArrayList;
import java.util.Locale;

public class PosterFourFragment extends BaseMvpFragment implements GoodsPoster {
    @Bind(R.id.poster_pic_1)
    SuperDraweeView posterPic1;
    @Bind(R.id.layout_coupon)
    LinearLayout layoutCoupon;
    @Bind(R.id.img_goods_channel)
    AppCompatImageView imgGoodsChannel;
    @Bind(R.id.tv_goods_name)
    AppCompatTextView tvGoodsName;
    @Bind(R.id.tv_price_pre)
    AppCompatTextView tvPricePre;
    @Bind(R.id.tv_price)
    AppCompatTextView tvPrice;
    @Bind(R.id.tv_price_origin)
    AppCompatTextView tvPriceOrigin;
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;
    @Bind(R.id.tv_limit_date)
    TextView tvLimitDate;
    @Bind(R.id.layout_goods_info)
    RelativeLayout layoutGoodsInfo;
    @Bind(R.id.img_qr_share1)
    AppCompatImageView imgQrShare;
    @Bind(R.id.tv_tip1)
    AppCompatTextView tv_tip1;
    @Bind(R.id.layout_colum1)
    LinearLayout layout_colum1;
    @Bind(R.id.poster_pic_2)
    SuperDraweeView posterPic2;
    @Bind(R.id.poster_pic_3)
    SuperDraweeView posterPic3;
    @Bind(R.id.poster_pic_4)
    SuperDraweeView posterPic4;
    /**
     * Null until initView reads the arguments; it stays null if there are no arguments or no bean
     * under the key.
     */
    private GoodsShareBean goodsBean;
    /**
     * initView replaces this with the list from the arguments, which is null when the "pics" key
     * was never set.
     */
    private ArrayList<String> pics = new ArrayList<>();

    /**
     * The keys written here ("pics", "show", "goods_detail_type" and IntentKeys.GOODS_BEAN) must
     * match the ones read in initView and getGoodsDetailType.
     */
    public static PosterFourFragment newInstance(GoodsShareBean goodsBean, ArrayList<String> images, boolean showTips, int type) {
        Bundle args = new Bundle();
        PosterFourFragment fragment = new PosterFourFragment();
        args.putSerializable(IntentKeys.GOODS_BEAN, goodsBean);
        args.putStringArrayList("pics", images);
        args.putBoolean("show", showTips);
        fragment.setArguments(args);
        // This put happens after setArguments(args) receives the bundle, so it reaches the fragment
        // only if setArguments keeps the same Bundle instance rather than a copy.
        args.putInt("goods_detail_type", type);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make4;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    protected void initView(View rootView) {
        // The main image is made square, with side dp2px(260) minus dp2px(20). If those calls
        // return 520 and 40, the side is 480 pixels.
        ViewGroup.LayoutParams data1Lp = posterPic1.getLayoutParams();
        data1Lp.width = DensityUtil.dp2px(260.0) - DensityUtil.dp2px(20.0);
        data1Lp.height = data1Lp.width;
        posterPic1.setLayoutParams(data1Lp);
        ViewGroup.LayoutParams data2Lp = posterPic2.getLayoutParams();
        // Each small image is square, with side a third of dp2px(260) minus dp2px(20), using
        // integer division. With 520 and 40 this gives 520 / 3 = 173, then 173 - 40 = 133 pixels.
        data2Lp.width = DensityUtil.dp2px(260.0) / 3 - DensityUtil.dp2px(20.0);
        data2Lp.height =data2Lp.width;
        posterPic2.setLayoutParams(data2Lp);
        ViewGroup.LayoutParams data3Lp = posterPic3.getLayoutParams();
        data3Lp.width = DensityUtil.dp2px(260.0) / 3 - DensityUtil.dp2px(20.0);
        data3Lp.height = data3Lp.width;
        posterPic3.setLayoutParams(data3Lp);
        ViewGroup.LayoutParams data4Lp = posterPic4.getLayoutParams();
        data4Lp.width = DensityUtil.dp2px(260.0) / 3 - DensityUtil.dp2px(20.0);
        data4Lp.height =  data4Lp.width;
        posterPic4.setLayoutParams(data4Lp);

        // With no arguments, the images, tips and goods info are all left as the layout defines
        // them.
        Bundle args = getArguments();
        if (args != null) {
            goodsBean = (GoodsShareBean) args.getSerializable(IntentKeys.GOODS_BEAN);
            pics = args.getStringArrayList("pics");
            // Images load only when there are at least four URLs; with three or fewer, not even
            // the first view gets one. URLs past the fourth are ignored.
            if (pics != null
                    && pics.size() > 3) {
                ImageLoader.getInstance(getActivity().getApplicationContext()).loadImage(pics.get(0),
                        posterPic1, 5.0F);
                ImageLoader.getInstance(getActivity().getApplicationContext()).loadImage(pics.get(1),
                        posterPic2, 5.0F);
                ImageLoader.getInstance(getActivity().getApplicationContext()).loadImage(pics.get(2),
                        posterPic3, 5.0F);
                ImageLoader.getInstance(getActivity().getApplicationContext()).loadImage(pics.get(3),
                        posterPic4, 5.0F);
            }
            // A missing "show" flag defaults to false, which hides both the tip and the QR image.
            setTipsVisible(args.getBoolean("show", false));
            showGoodsInfo(goodsBean);
        }
    }
    /**
     * getArguments is dereferenced directly, so this must only run when arguments exist, as it
     * does from showGoodsInfo. A missing key yields type 0.
     */
    private int getGoodsDetailType() {
        return getArguments().getInt("goods_detail_type", 0);
    }
    private void showGoodsInfo(GoodsShareBean goodsBean) {
        if (goodsBean != null) {
            // The coupon layout is chosen when the coupon price converts to a value above zero.
            // For example, "5" gives 5.0, so the coupon block and the struck-through original
            // price are shown.
            if (NumberUtil.toDouble(goodsBean.getQuan_price()) > 0.0) {
                layoutCoupon.setVisibility(View.VISIBLE);
                tvPriceOrigin.setVisibility(View.VISIBLE);
                String value = "¥" + NumberUtil.formatPrice(goodsBean.getOriginal_price());
                tvPriceOrigin.setText(value);
                // setFlags replaces the paint's existing flags with strike-through plus
                // anti-aliasing instead of adding to them.
                tvPriceOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvPrice.setText(goodsBean.getPrice());
                // Type 0 shows the bean's price text followed by the yen sign; any other type
                // shows a fixed label.
                if (getGoodsDetailType() == 0){
                    tvPricePre.setText(String.format(Locale.CHINESE, "%s¥", goodsBean.getGoods_price_text()));
                }else{
                    tvPricePre.setText("券后价");
                }
                // For example, a coupon price of "5" is formatted by NumberUtil, and the fixed
                // suffix is appended after it.
                tvCoupon.setText(String.format(Locale.CHINESE, "%s元券",
                        NumberUtil.formatPrice(goodsBean.getQuan_price())));
            } else {
                // INVISIBLE keeps the coupon block's space in the layout. The original-price view
                // is not touched on this path, so it keeps its layout visibility.
                layoutCoupon.setVisibility(View.INVISIBLE);
                if (getGoodsDetailType() == 0){
                    tvPricePre.setText(goodsBean.getGoods_price_type() + "¥");
                }else{
                    tvPricePre.setText("原价");
                }
                tvPrice.setText(goodsBean.getPrice());
            }
            // For type 0, is_tmall == 1 selects one badge and any other value selects the second.
            // Types 1 and 2 have fixed badges, and any other type leaves the layout's image
            // unchanged.
            if (getGoodsDetailType() == 0){
                if (goodsBean.getIs_tmall() == 1){
                    imgGoodsChannel.setImageResource(R.drawable.view_ic_tmall_tag_long);
                }else{
                    imgGoodsChannel.setImageResource(R.drawable.view_ic_taobao_tag_long);
                }
            }else if (getGoodsDetailType() == 1){
                imgGoodsChannel.setImageResource(R.drawable.jd_icon);
            }else if (getGoodsDetailType() == 2){
                imgGoodsChannel.setImageResource(R.drawable.pdd_icon);
            }
            String title = goodsBean.getTitle();
            if (!TextUtils.isEmpty(title)) {
                SpannableString spannableString = new SpannableString(title);
                // The span indents only the first line by dp2px(23) and leaves later lines at
                // zero. A null or empty title leaves the view's existing text.
                LeadingMarginSpan.Standard span = new LeadingMarginSpan.Standard(DensityUtil.dp2px(23), 0);
                spannableString.setSpan(span, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tvGoodsName.setText(spannableString);
            }
            // end time is given in seconds
            long endTime = this.goodsBean.getGoods_end_time() * 1000L;
            // For example, an end time of 1700000000 seconds becomes milliseconds and is rendered
            // as month, fixed character, day and fixed suffix, using DateFormatUtil on the
            // device's calendar.
            String text = DateFormatUtil.getMonth(endTime) + "月"
                    + DateFormatUtil.getDay(endTime) + "日前有效";
            tvLimitDate.setText(text);
        }
    }

    /**
     * Returns null when the views are not bound.
     */
    public AppCompatImageView getQrImage() {
        return imgQrShare;
    }

    public void showQrError() {
        if (imgQrShare != null) {
            // getResources() must be attached here; calling this on a detached fragment would fail despite
            // the null check.
            imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
        }
    }

    /**
     * tv_tip1 is used without a null check, so this must run while the views are bound; only the
     * QR view is guarded.
     */
    public void setTipsVisible(boolean showTips) {
        tv_tip1.setVisibility(showTips ? View.VISIBLE : View.INVISIBLE);
        if (imgQrShare != null) {
            imgQrShare.setVisibility(showTips ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Empty or null content makes the QR view visible whatever showTips says and sets no new
     * bitmap, so any earlier image stays. Otherwise the visibility follows showTips and a freshly
     * generated bitmap replaces the image.
     */
    public void loadQrCode(String qrContent, boolean showTips) {
        if (imgQrShare != null) {
            if (TextUtils.isEmpty(qrContent)) {
                imgQrShare.setVisibility(View.VISIBLE);
            } else {
                imgQrShare.setVisibility(showTips ? View.VISIBLE : View.INVISIBLE);
                Bitmap bitmap = QrCodeUtil.createQrBitmap(qrContent);
                imgQrShare.setImageBitmap(bitmap);
            }
        }
    }

}
