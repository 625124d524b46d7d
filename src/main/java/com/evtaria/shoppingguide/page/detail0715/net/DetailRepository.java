/*
 * Every method hands back DetailExApi's Observable unchanged. No request is sent until the caller
 * subscribes, and threading, error handling and unwrapping BaseResult are all left to the caller.
 */
package com.evtaria.shoppingguide.page.detail0715.net;

import com.evtaria.shoppingguide.page.detail.bean.DetailPicBean;
import com.evtaria.shoppingguide.page.detail.bean.DetailShareBean;
import com.evtaria.shoppingguide.page.detail.bean.GoodsDetailNewBean;
import com.evtaria.shoppingguide.page.detail.bean.RecommendHotBean;
import com.evtaria.shoppingguide.page.index.home.bean.ModuleGoods;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.CommentIntroResponse;
import com.dtk.lib_base.entity.GoodsDCommentsResponse;
import com.dtk.lib_base.entity.GoodsDetailTbLinkBean;
import com.dtk.lib_base.entity.ProxySysSwitchBean;
import com.dtk.lib_base.entity.ShopInfoResponse;
import com.dtk.lib_net.RetrofitClient;
import com.google.gson.JsonElement;

import okhttp3.RequestBody;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Singleton enum wrapper over DetailExApi built on RetrofitClient's client; each method only
 * forwards to the API, and the raw Map parameters are passed through without checks.
 */
public enum DetailRepository {

    /**
     * The single instance is built by the JVM during enum class initialization.
     */
    INSTANCE;

    /**
     * Created once, when the enum is first used, so RetrofitClient has to be ready by then.
     */
    private DetailExApi api = RetrofitClient.getInstance().getRetrofit().create(DetailExApi.class);

    /**
     * The parameters go straight into Retrofit's query map. Null entries cause a failure when the
     * request is built, not in this method.
     */
    public Observable<BaseResult<GoodsDetailNewBean>> getBasicDetails(Map params) {
        return api.getBasicDetails(params);
    }

    public Observable<BaseResult<GoodsDetailTbLinkBean>> getTbLink(Map params) {
        return api.getTbLink(params);
    }

    public Observable<BaseResult<DetailShareBean>> getShareBean(Map params) {
        return api.getShareBean(params);
    }

    /**
     * Same endpoint as PlatformDetailRepository.getProxyShareSwitch.
     */
    public Observable<BaseResult<ProxySysSwitchBean>> getProxyShareSwitch(Map params) {
        return api.getProxyShareGoodsSysSwitch(params);
    }

    /**
     * The body is sent as is. Its form encoding has to be done by the caller.
     */
    public Observable<BaseResult<JsonElement>> collectOrCancelGoods(RequestBody body) {
        return api.collectOrCancelGoods(body);
    }

    public Observable<BaseResult<ModuleGoods>> getHomeGoodsList(Map params) {
        return api.getHomeGoodsListData(params);
    }

    public Observable<BaseResult<JsonElement>> setSaveMoney(RequestBody body) {
        return api.setSaveMoney(body);
    }

    /**
     * The review introduction comes from the cms_java host.
     */
    public Observable<BaseResult<CommentIntroResponse>> getCommentsIntro(Map params) {
        return api.getCommentsIntroData(params);
    }

    public Observable<BaseResult<ShopInfoResponse.Shop>> getShopInfo(Map params) {
        return api.getShopData(params);
    }

    public Observable<BaseResult<List<DetailPicBean>>> getDetailsPic(Map params) {
        return api.getDetailsPicData(params);
    }

    public Observable<BaseResult<RecommendHotBean>> getHotAndRecommend(Map params) {
        return api.getHotAndRecommendData(params);
    }

    /**
     * Backs the comments screen. It shares GoodsDCommentsResponse with getGoodsQuestions below, so
     * the same parsing works for both.
     */
    public Observable<BaseResult<GoodsDCommentsResponse>> getGoodsComments(Map params) {
        return api.getGoodsCommentsData(params);
    }

    public Observable<BaseResult<GoodsDCommentsResponse>> getGoodsQuestions(Map params) {
        return api.getGoodsQuestionsData(params);
    }
}
