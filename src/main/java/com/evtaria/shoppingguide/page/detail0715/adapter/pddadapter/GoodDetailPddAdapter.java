/*
 * Shows a PDD goods' detail in the base adapter's picsAfterPrice order: the pictures come right
 * after the price, then the shop and comment rows, and there is no hot-goods row. The shop row
 * shows the mall name taken from the PDD detail bean through setGoodsDetail, which refreshes the
 * list.
 */
package com.evtaria.shoppingguide.page.detail0715.adapter.pddadapter;

import android.content.Context;

import com.dtk.lib_base.entity.CommentIntroResponse;
import com.dtk.lib_base.entity.PddGoodsDetailBean;
import com.evtaria.shoppingguide.page.detail0715.adapter.RecGoodDetailNewAdapter;
import com.evtaria.shoppingguide.page.detail0715.model.DetailExtraInfo;
import com.evtaria.shoppingguide.page.detail0715.model.DetailLabelInfo;
import com.evtaria.shoppingguide.page.detail0715.model.DetailMediaInfo;
import com.evtaria.shoppingguide.page.detail0715.model.DetailPicList;
import com.evtaria.shoppingguide.page.detail0715.model.DetailPriceInfo;
import com.evtaria.shoppingguide.page.detail0715.model.DetailSpecInfo;

/**
 * The rows of a PDD goods' detail: media, label, price, the detail pictures, then the PDD mall and
 * the comment intro.
 */
public class GoodDetailPddAdapter extends RecGoodDetailNewAdapter {

    public GoodDetailPddAdapter(Context context, DetailMediaInfo mediaInfo, DetailLabelInfo labelInfo,
                              DetailSpecInfo shopInfo, CommentIntroResponse commentIntro,
                              DetailPicList picInfo, DetailExtraInfo salesInfo) {
        // Starts with an empty DetailPriceInfo, so the price row shows empty texts and a hidden
        // coupon until setPriceInfo replaces it.
        super(context, mediaInfo, labelInfo, new DetailPriceInfo(), commentIntro, picInfo, salesInfo, true);
    }

    public void setGoodsDetail(PddGoodsDetailBean detail) {
        shopName = detail.getMall_name();
        notifyDataSetChanged();
    }
}
