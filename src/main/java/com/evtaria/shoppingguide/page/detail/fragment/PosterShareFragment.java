/*
 * Builds a goods share poster with its QR code drawn in: a square product picture, price and
 * coupon labels, a channel tag, the indented title and a validity date. newInstance packs the
 * bean, picture URLs and QR URL into the arguments. initView sizes and loads the picture, fills
 * the labels through fillGoods, and then calls loadQrCode with show set to true. The tip line
 * keeps its layout visibility unless setTip1Visible is called.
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

public class PosterShareFragment extends BaseMvpFragment implements GoodsPoster {

    /**
     * Keys must match the ones read back in initView. A null qrUrl is still stored and later
     * leaves the QR image visible with its layout drawable.
     */
    public static PosterShareFragment newInstance(GoodsShareBean goods, ArrayList<String> pics, String qrUrl) {
        Bundle args = new Bundle();
        PosterShareFragment fragment = new PosterShareFragment();
        args.putSerializable(IntentConstants.KEY_BEAN, goods);
        args.putStringArrayList("pics", pics);
        args.putString("qrUrl", qrUrl);
        fragment.setArguments(args);
        return fragment;
    }

    private GoodsShareBean goods;
    /**
     * Read once in initView and passed to loadQrCode; nothing else reads it.
     */
    private String qrUrl;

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
        layoutParams.width = DensityUtil.dp2px(260.0);
        // The height copies the width, so the picture is a square 260dp on a side whatever the XML
        // says.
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
            qrUrl = bd.getString("qrUrl");
            //填充商品信息
            fillGoods(goods);
            // Runs after fillGoods with show set to true, so any non-empty URL produces a visible
            // QR bitmap.
            loadQrCode(qrUrl, true);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>();
    }

    private void fillGoods(GoodsShareBean goods) {
        if (goods != null) {
            // A coupon counts only when its amount converts above zero. For example, quan_price
            // "5" gives 5.0 and takes this branch, while "0" goes to the else branch.
            boolean couponVisible = NumberUtil.toDouble(goods.getQuan_price()) > 0.0;
            if (couponVisible) {
                layoutCoupon.setVisibility(View.VISIBLE);
                tvPriceOrigin.setVisibility(View.VISIBLE);
                tvPriceOrigin.setText("\u00a5" + NumberUtil.formatPrice(goods.getOriginal_price()));
                // setFlags replaces every paint flag with strike-through plus anti-alias instead
                // of adding to the existing flags.
                tvPriceOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvPrice.setText(goods.getPrice());
                tvPricePre.setText(String.format(Locale.CHINESE, "%s\u00a5",
                        goods.getGoods_price_text()));
                tvCoupon.setText(String.format(Locale.CHINESE, "%s\u5143\u5238",
                        NumberUtil.formatPrice(goods.getQuan_price())));
            } else {
                layoutCoupon.setVisibility(View.INVISIBLE);
                // Without a coupon, the prefix is the price type followed by the ¥ sign, and
                // tvPriceOrigin keeps whatever visibility the layout gave it.
                tvPricePre.setText(goods.getGoods_price_type() + "\u00a5");
                tvPrice.setText(goods.getPrice());
            }
            // Only the is_tmall flag picks the tag here: 1 selects one long tag drawable and any
            // other value selects the other.
            boolean is_tmall = goods.getIs_tmall() == 1;
            if (is_tmall) {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_tmall_tag_long);
            } else {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_taobao_tag_long);
            }

            String title = goods.getTitle();
            if (!TextUtils.isEmpty(title)) {
                SpannableString spannableString = new SpannableString(title);
                // The first line of the title is indented by dp2px(23) while wrapped lines start
                // flush; the span covers the whole text.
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


    public AppCompatImageView getQrImage() {
        return imgQrShare;
    }

    public void showQrError() {
        if (imgQrShare != null) {
            imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
        }
    }

    /**
     * tv_tip1 is dereferenced without a check, so this must be called only while the views are
     * bound.
     */
    public void setTip1Visible(boolean show) {
        tv_tip1.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        if (imgQrShare != null) {
            imgQrShare.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }


    /**
     * A null or empty url makes the image visible and keeps its drawable. Otherwise show sets the
     * visibility and the QR bitmap replaces the drawable.
     */
    public void loadQrCode(String url, boolean show) {
        if (imgQrShare != null) {
            if (TextUtils.isEmpty(url)) {
                imgQrShare.setVisibility(View.VISIBLE);
            } else {
                imgQrShare.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
                Bitmap bitmap = QrCodeUtil.createQrBitmap(url);
                imgQrShare.setImageBitmap(bitmap);
            }
        }
    }
}
