package com.evtaria.shoppingguide.page.detail0715.net;

import com.evtaria.shoppingguide.page.detail.bean.DetailPicBean;
import com.evtaria.shoppingguide.page.detail.bean.DetailShareBean;
import com.evtaria.shoppingguide.page.detail.bean.GoodsDetailNewBean;
import com.evtaria.shoppingguide.page.detail.bean.RecommendHotBean;
import com.evtaria.shoppingguide.page.index.home.bean.ModuleGoods;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.CommentIntroResponse;
import com.dtk.lib_base.entity.GoodsDetailTbLinkBean;
import com.dtk.lib_base.entity.ProxySysSwitchBean;
import com.dtk.lib_base.entity.ShopInfoResponse;
import com.dtk.lib_net.RetrofitManager;
import com.google.gson.l;

import f.ad;

import io.a.l_2;

import java.util.List;
import java.util.Map;

/**
 * Singleton enum wrapper over DetailExApi built on RetrofitManager's client; each method only
 * forwards to the API, and the raw Map parameters are passed through without checks.
 */
public enum DetailRepository {

    INSTANCE;

    /**
     * Created once, when the enum is first used, so RetrofitManager has to be ready by then.
     */
    private DetailExApi api = RetrofitManager.getInstance().getRetrofit().create(DetailExApi.class);

    public l_2<BaseResult<GoodsDetailNewBean>> getBasicDetails(Map params) {
        return api.getBasicDetails(params);
    }

    public l_2<BaseResult<GoodsDetailTbLinkBean>> getTbLink(Map params) {
        return api.getTbLink(params);
    }

    public l_2<BaseResult<DetailShareBean>> getShareBean(Map params) {
        return api.getShareBean(params);
    }

    /**
     * Same endpoint as PlatformDetailRepository.getProxyShareSwitch, but sent through
     * RetrofitManager's Retrofit instance.
     */
    public l_2<BaseResult<ProxySysSwitchBean>> getProxyShareSwitch(Map params) {
        return api.getProxyShareGoodsSysSwitch(params);
    }

    public l_2<BaseResult<l>> collectOrCancelGoods(ad body) {
        return api.collectOrCancelGoods(body);
    }

    public l_2<BaseResult<ModuleGoods>> getHomeGoodsList(Map params) {
        return api.getHomeGoodsListData(params);
    }

    public l_2<BaseResult<l>> setSaveMoney(ad body) {
        return api.setSaveMoney(body);
    }

    public l_2<BaseResult<CommentIntroResponse>> getCommentsIntro(Map params) {
        return api.getCommentsIntroData(params);
    }

    public l_2<BaseResult<ShopInfoResponse.Shop>> getShopInfo(Map params) {
        return api.getShopData(params);
    }

    public l_2<BaseResult<List<DetailPicBean>>> getDetailsPic(Map params) {
        return api.getDetailsPicData(params);
    }

    public l_2<BaseResult<RecommendHotBean>> getHotAndRecommend(Map params) {
        return api.getHotAndRecommendData(params);
    }
}
