/*
 * Builds a share poster for a product: a fragment that shows one large and four small product
 * images, price and coupon text, a platform icon, the title, an expiry date and a QR code.
 * newInstance packs the share bean, the picture URLs, a show flag and a detail type into the
 * arguments. initView sizes the image views, reads those arguments, loads the images, sets tip and
 * QR visibility, and calls bindGoods to fill the text. The QR image arrives later from outside
 * through loadQrCode or showQrError, and getQrImage exposes the QR view; because the generated
 * binder clears the view fields, the QR methods check imgQrShare for null.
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
import com.evtaria.shoppingguide.util.display.DensityUtil;
import com.evtaria.shoppingguide.util.date.DateFormatUtil;
import com.evtaria.shoppingguide.util.picload.QrCodeUtil;
import com.dtk.lib_base.IntentKeys;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_base.utinity.NumberUtil;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 商品详情-生成海报-Fragment
 */
public class PosterFiveFragment extends BaseMvpFragment implements GoodsPoster {


    /**
     * The keys written here are the ones initView and getGoodsDetailType read back:
     * IntentKeys.BEAN, pics, show and goods_detail_type. If a key is renamed on only one side, the
     * reader silently gets null, false or 0.
     */
    public static PosterFiveFragment newInstance(GoodsShareBean goodsShare, ArrayList<String> pics, boolean isSuccess,int goodsDetailType) {
        Bundle args = new Bundle();
        PosterFiveFragment fragment = new PosterFiveFragment();
        args.putSerializable(IntentKeys.BEAN, goodsShare);
        args.putStringArrayList("pics", pics);
        args.putBoolean("show", isSuccess);
        fragment.setArguments(args);
        // This put runs after the Bundle is handed over with setArguments(args), so it lands in
        // that same Bundle only if setArguments keeps the reference rather than copying it.
        args.putInt("goods_detail_type", goodsDetailType);
        return fragment;
    }


    @Bind(R.id.poster_pic_1)
    SuperDraweeView posterPic1;//海报图
    @Bind(R.id.tv_price_pre)
    AppCompatTextView tvPricePre;//价格前缀
    @Bind(R.id.tv_price)
    AppCompatTextView tvPrice;//到手价

    @Bind(R.id.tv_price_origin)
    AppCompatTextView tvPriceOrigin;//原价￥
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;//*元券
    @Bind(R.id.layout_coupon)
    LinearLayout layoutCoupon;//优惠券布局
    @Bind(R.id.img_goods_channel)
    AppCompatImageView imgGoodsChannel;//平台图标
    @Bind(R.id.tv_goods_name)
    AppCompatTextView tvGoodsName;//商品名称
    @Bind(R.id.tv_limit_date)
    TextView tvLimitDate;//*月*日前有效
    @Bind(R.id.layout_goods_info)
    RelativeLayout layoutGoodsInfo;//商品的信息
    @Bind(R.id.img_qr_share1)
    AppCompatImageView imgQrShare;//二维码图片
    @Bind(R.id.tv_tip1)
    AppCompatTextView tv_tip1;//提示
    @Bind(R.id.layout_colum1)
    LinearLayout layout_colum1;

    @Bind(R.id.poster_pic_2)
    SuperDraweeView posterPic2;//商品图2

    @Bind(R.id.poster_pic_3)
    SuperDraweeView posterPic3;//商品图3

    @Bind(R.id.poster_pic_4)
    SuperDraweeView posterPic4;//商品图4

    @Bind(R.id.poster_pic_5)
    SuperDraweeView posterPic5;//商品图5

    private GoodsShareBean goodsShare;//传递对象

    /**
     * Starts as an empty list, but initView replaces it with whatever the arguments hold, which is
     * null when no pics list was stored.
     */
    private ArrayList<String> picUrls = new ArrayList<>();


    @Override
    protected void initView(View rootView) {
        //设置图片大小
        ViewGroup.LayoutParams layoutParams = posterPic1.getLayoutParams();
        // The main image is made a square 260dp wide, converted to pixels.
        layoutParams.width = DensityUtil.dp2px(260.0);
        layoutParams.height = layoutParams.width;
        posterPic1.setLayoutParams(layoutParams);


        //设置图片大小
        ViewGroup.LayoutParams params2 = posterPic2.getLayoutParams();
        // Each small image is half the 260dp width minus 20dp, made square. With a density of 3,
        // dp2px(260) = 780 and dp2px(20) = 60, so 780 / 2 - 60 = 330 px; the int division rounds
        // down when the pixel width is odd.
        params2.width = DensityUtil.dp2px(260.0) / 2 - DensityUtil.dp2px(20.0);
        params2.height = params2.width;
        posterPic2.setLayoutParams(params2);


        //设置图片大小
        ViewGroup.LayoutParams params3 = posterPic3.getLayoutParams();
        params3.width = DensityUtil.dp2px(260.0) / 2 - DensityUtil.dp2px(20.0);
        params3.height = params3.width;
        posterPic3.setLayoutParams(params3);

        //设置图片大小
        ViewGroup.LayoutParams params4 = posterPic4.getLayoutParams();
        params4.width = DensityUtil.dp2px(260.0) / 2 - DensityUtil.dp2px(20.0);
        params4.height = params4.width;
        posterPic4.setLayoutParams(params4);


        //设置图片大小
        ViewGroup.LayoutParams params5 = posterPic5.getLayoutParams();
        params5.width = DensityUtil.dp2px(260.0) / 2 - DensityUtil.dp2px(20.0);
        params5.height = params5.width;
        posterPic5.setLayoutParams(params5);



        // Without arguments nothing is loaded or bound, so the views keep the layout's default
        // contents and visibility.
        Bundle bundle = getArguments();
        if (bundle != null) {
            goodsShare = (GoodsShareBean) bundle.getSerializable(IntentKeys.BEAN);

            picUrls = bundle.getStringArrayList("pics");


            // Images load only when at least five URLs are present; with four or fewer, all five
            // views stay empty rather than some of them being filled. Indexes 0 to 4 map to
            // posterPic1 to posterPic5, and any URL beyond the fifth is ignored.
            if (picUrls!=null && picUrls.size()>4){
                ImageLoader.getInstance(getActivity().getApplicationContext())
                        .loadImage(picUrls.get(0), posterPic1, 5f);

                ImageLoader.getInstance(getActivity().getApplicationContext())
                        .loadImage(picUrls.get(1), posterPic2, 5f);


                ImageLoader.getInstance(getActivity().getApplicationContext())
                        .loadImage(picUrls.get(2), posterPic3, 5f);


                ImageLoader.getInstance(getActivity().getApplicationContext())
                        .loadImage(picUrls.get(3), posterPic4, 5f);


                ImageLoader.getInstance(getActivity().getApplicationContext())
                        .loadImage(picUrls.get(4), posterPic5, 5f);
            }




            // This runs before the QR bitmap exists. loadQrCode later sets the QR visibility
            // again.
            setPosterVisible(bundle.getBoolean("show", false));
            // The bean comes from the arguments and may be null, in which case bindGoods does
            // nothing.
            bindGoods(goodsShare);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make5;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>();
    }


    /**
     * Reads the type from the arguments on each call and defaults to 0 when it is absent.
     * bindGoods branches on it: 0 selects the Tmall/Taobao price labels and icons, while 1 and 2
     * select fixed labels and icons.
     */
    private int getGoodsDetailType(){
        return getArguments().getInt("goods_detail_type",0);
    }


    /**
     * 绑定商品数据
     *
     * @param goodsShare 商品分享数据
     */
    private void bindGoods(GoodsShareBean goodsShare) {
        if (goodsShare != null) {

            /**
             * 绑定价格
             */

            if (NumberUtil.toDouble(goodsShare.getQuan_price()) > 0) {
                layoutCoupon.setVisibility(View.VISIBLE);
                tvPriceOrigin.setVisibility(View.VISIBLE);
                String originPrice = "¥" + NumberUtil.formatPrice(goodsShare.getOriginal_price());
                tvPriceOrigin.setText(originPrice);
                // setFlags replaces the paint's whole flag set, so the text is struck through and
                // anti-aliased with no earlier flags kept.
                tvPriceOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvPrice.setText(goodsShare.getPrice());

                if (getGoodsDetailType() == 0){
                    // For type 0 the prefix is the bean's price label followed by ¥; every other
                    // type gets a fixed after-coupon label.
                    tvPricePre.setText(String.format(Locale.CHINESE, "%s¥", goodsShare.getGoods_price_text()));

                }else {
                    tvPricePre.setText("券后价");
                }

                tvCoupon.setText(String.format(Locale.CHINESE, "%s元券", NumberUtil.formatPrice(goodsShare.getQuan_price())));
                // This expiry text is overwritten at the end of bindGoods by the month and day
                // computed from the same end time.
                tvLimitDate.setText(String.format(Locale.CHINESE, "%s前有效", goodsShare.getGoods_end_time()));
            } else {
                // INVISIBLE keeps the coupon area's space in the layout, unlike GONE, so the
                // surrounding views do not shift.
                layoutCoupon.setVisibility(View.INVISIBLE);

                if (getGoodsDetailType() == 0){
                    tvPricePre.setText(goodsShare.getGoods_price_type() + "¥");

                }else {
                    tvPricePre.setText("原价");
                }

                tvPrice.setText(goodsShare.getPrice());
            }

            /**
             * 绑定平台图标
             */

            if (getGoodsDetailType() == 0){
                boolean isTmall = goodsShare.getIs_tmall() == 1;//是否天猫
                if (isTmall) {//天猫
                    imgGoodsChannel.setImageResource(R.drawable.view_ic_tmall_tag_long);
                } else {//淘宝
                    imgGoodsChannel.setImageResource(R.drawable.view_ic_taobao_tag_long);
                }
            }else if (getGoodsDetailType() == 1){
                imgGoodsChannel.setImageResource(R.drawable.jd_icon);
            }else if (getGoodsDetailType() == 2){
                imgGoodsChannel.setImageResource(R.drawable.pdd_icon);
            }



            /**
             * 绑定商品名称
             */
            final String goodsName = goodsShare.getTitle();
            // A null or empty title leaves the layout's existing text in place.
            if (!TextUtils.isEmpty(goodsName)) {
                final SpannableString spannableString = new SpannableString(goodsName);
                // Standard(first, rest) indents only the first line of the title by 23dp converted
                // to pixels; wrapped lines start at the left edge. The span covers the whole text.
                LeadingMarginSpan.Standard fourEm = new LeadingMarginSpan.Standard(DensityUtil.dp2px(23), 0);
                spannableString.setSpan(fourEm, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvGoodsName.setText(spannableString);
            }


            /**
             * 绑定有效期限
             */
            long limitData = this.goodsShare.getGoods_end_time() * 1000L;
            // The message is built from the month and day that DateFormatUtil extracts from that
            // value, and it replaces any expiry text set earlier.
            String limitMsg = DateFormatUtil.getMonth(limitData) + "月" + DateFormatUtil.getDay(limitData) + "日前有效";
            tvLimitDate.setText(limitMsg);


        }
    }

    /**
     * 提供二维码图片
     *
     * @return 二维码控件
     */
    public AppCompatImageView getQrImage() {
        // Returns the live view, or null once unbind has cleared the field.
        return imgQrShare;
    }

    /**
     * 显示二维码加载失败图片
     */
    public void showQrError() {
        if (imgQrShare != null) {
            // Replaces only the image; visibility stays as setPosterVisible or loadQrCode left it.
            imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
        }
    }

    /**
     * @param isShow 是否显示提示和二维码
     */
    public void setPosterVisible(boolean isShow) {
        // INVISIBLE rather than GONE keeps the poster the same size whether or not the tip and QR
        // code are shown.
        tv_tip1.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        if (imgQrShare != null) {
            imgQrShare.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * 绑定二维码
     *
     * @param share_url 分享链接
     * @param isShow 是否显示二维码
     */
    public void loadQrCode(String share_url, boolean isShow) {
        if (imgQrShare != null) {
            // An empty or null URL only makes the view visible. It ignores isShow and keeps the
            // current image, such as the error image set by showQrError.
            if (TextUtils.isEmpty(share_url)) {
                imgQrShare.setVisibility(View.VISIBLE);
            } else {
                imgQrShare.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
                // A new QR bitmap is generated on every call, on the calling thread, and replaces
                // any previous image.
                Bitmap bitmapShareQr = QrCodeUtil.createQrBitmap(share_url);
                imgQrShare.setImageBitmap(bitmapShareQr);
            }

        }
    }


}
