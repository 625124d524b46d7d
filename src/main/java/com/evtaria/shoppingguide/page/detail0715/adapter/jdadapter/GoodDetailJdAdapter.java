/*
 * Shows a JD goods' detail in the base adapter's picsAfterPrice order: the pictures come right
 * after the price, then the shop and comment rows, and there is no hot-goods row. The shop row's
 * name comes from the JD detail bean through setJdGoodsDetail, which refreshes the list.
 */
package com.evtaria.shoppingguide.page.detail0715.adapter.jdadapter;

import android.content.Context;

import com.dtk.lib_base.entity.CommentIntroResponse;
import com.dtk.lib_base.entity.JdGoodsDetailBean;
import com.evtaria.shoppingguide.page.detail0715.adapter.RecGoodDetailNewAdapter;
import com.evtaria.shoppingguide.page.detail0715.model.DetailExtraInfo;
import com.evtaria.shoppingguide.page.detail0715.model.DetailLabelInfo;
import com.evtaria.shoppingguide.page.detail0715.model.DetailMediaInfo;
import com.evtaria.shoppingguide.page.detail0715.model.DetailPicList;
import com.evtaria.shoppingguide.page.detail0715.model.DetailPriceInfo;
import com.evtaria.shoppingguide.page.detail0715.model.DetailSpecInfo;

/**
 * The rows of a JD goods' detail: media, label, price, the detail pictures, then the JD shop and
 * the comment intro.
 */
public class GoodDetailJdAdapter extends RecGoodDetailNewAdapter {

    public GoodDetailJdAdapter(Context context, DetailMediaInfo mediaInfo, DetailLabelInfo labelInfo,
                              DetailSpecInfo shopInfo, CommentIntroResponse commentIntro,
                              DetailPicList picInfo, DetailExtraInfo salesInfo) {
        // Starts with an empty DetailPriceInfo, so the price row shows empty texts and a hidden
        // coupon until setPriceInfo replaces it.
        super(context, mediaInfo, labelInfo, new DetailPriceInfo(), commentIntro, picInfo, salesInfo, true);
    }

    public void setJdGoodsDetail(JdGoodsDetailBean detail) {
        shopName = detail.getShop_name();
        notifyDataSetChanged();
    }
}
