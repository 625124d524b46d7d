/*
 * Declares the callbacks that the Taobao detail screen receives from GoodsDetailPresenter: one for
 * each loaded part, each given that load's result unchanged.
 */
package com.evtaria.shoppingguide.page.detail0715.contract;

import com.dtk.lib_base.entity.CommentIntroResponse;
import com.dtk.lib_base.entity.DetailOthersBuyBean;
import com.dtk.lib_base.entity.ShopInfoResponse;
import com.evtaria.shoppingguide.page.detail.bean.DetailPicBean;
import com.evtaria.shoppingguide.page.detail.bean.RecommendHotBean;

import java.util.List;

/**
 * The Taobao goods detail and what its presenter loads for it.
 */
public interface GoodsDetailContract {

    interface View {

        void onCommentsLoaded(CommentIntroResponse commentIntro);

        void onShopLoaded(ShopInfoResponse.Shop shop);

        void onPicsLoaded(List<DetailPicBean> pics);

        void onRecommendLoaded(RecommendHotBean recommend);

        void onOthersBuyLoaded(List<DetailOthersBuyBean> othersBuy);

        /**
         * Called by GoodsDetailPresenter's onFailure with the throwable it receives.
         */
        void onError(Throwable throwable);
    }
}
