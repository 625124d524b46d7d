/*
 * Exposes the app's HTTP endpoints as methods that return RxJava observables of the parsed
 * response. One Retrofit proxy of the inner interface, built from the shared client, serves all of
 * them. Each public method passes the caller's parameter map straight to the proxy method of the
 * same name. The header on each proxy method names the server folder that the client's interceptor
 * routes to, so the annotated path is only what follows that folder. Nothing is sent until an
 * observable is subscribed.
 */
package com.dtk.lib_net.api;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.BrandColumnBean;
import com.dtk.lib_base.entity.MessageBean;
import com.dtk.lib_base.entity.NormGoodsListBean;
import com.dtk.lib_base.entity.OrderListPoint;
import com.dtk.lib_base.entity.OrderSearchList;
import com.dtk.lib_base.entity.PersonalTkConfigData;
import com.dtk.lib_base.entity.PointSignNotifyData;
import com.dtk.lib_base.entity.ResponseSignIn;
import com.dtk.lib_base.entity.ResponseSignInfo;
import com.dtk.lib_base.entity.ShareContentBean;
import com.dtk.lib_base.entity.SnapUpCategoryEntityPhp;
import com.dtk.lib_base.entity.SnapUpListItemEntityPhp;
import com.dtk.lib_base.entity.UserInfoBean;
import com.dtk.lib_net.RetrofitClient;
import com.evtaria.shoppingguide.model.RushBuyRoundBean;
import com.evtaria.shoppingguide.model.SystemDt;
import com.evtaria.shoppingguide.page.index.home.obj.HomeCategoryData;
import com.evtaria.shoppingguide.page.index.home.obj.HomePickData;
import com.evtaria.shoppingguide.page.index.home.obj.MTopBannerData;
import com.evtaria.shoppingguide.page.index.nine.bean.NineChannelBean;
import com.google.gson.JsonElement;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;

/**
 * The account, sign-in and ranking calls of the app; the "base" calls pick their action with the
 * "r" entry of their parameters.
 */
public enum DtkApi {

    /**
     * A single enum constant, so the proxy below is created once, when the enum is first used.
     */
    INSTANCE;

    /**
     * Retrofit checks each method of Api when that method is first called, so a bad annotation
     * surfaces then as an exception, not here.
     */
    private final Api api = RetrofitClient.getInstance().getRetrofit().create(Api.class);

    /**
     * This and signIn return their beans without the BaseResult wrapper, so they cannot go through
     * BasePresenter.request, and the caller judges success from the bean itself.
     */
    public Observable<ResponseSignInfo> getSignDetail(Map<String, String> params) {
        return api.getSignDetail(params);
    }

    public Observable<ResponseSignIn> signIn(Map<String, String> params) {
        return api.signIn(params);
    }

    /**
     * The only call routed to cms_java; unlike the base calls, its real path is given on the proxy
     * method.
     */
    public Observable<BaseResult<PointSignNotifyData>> getPointSignNotify(Map<String, String> params) {
        return api.getPointSignNotify(params);
    }

    /**
     * The call runs on the thread that subscribes, so callers switch to a background scheduler, as
     * BasePresenter.request does.
     */
    public Observable<BaseResult<SnapUpListItemEntityPhp>> getRushingRanking(Map<String, String> params) {
        return api.getRushingRanking(params);
    }

    /**
     * Each observable emits one parsed body and completes; an HTTP error status arrives as an
     * HttpException and a network failure as an IOException, both through onError.
     */
    public Observable<BaseResult<UserInfoBean>> login(Map<String, String> params) {
        return api.login(params);
    }

    /**
     * Gson builds the element type from the full generic return type, so the data arrives as a
     * list of MessageBean.
     */
    public Observable<BaseResult<List<MessageBean>>> getMessageList(Map<String, String> params) {
        return api.getMessageList(params);
    }

    public Observable<BaseResult<ShareContentBean>> getShareContent(Map<String, String> params) {
        return api.getShareContent(params);
    }

    public Observable<BaseResult<List<SnapUpCategoryEntityPhp>>> getRushingCategories(Map<String, String> params) {
        return api.getRushingCategories(params);
    }

    public Observable<BaseResult<BrandColumnBean>> getBrandColumn(Map<String, String> params) {
        return api.getBrandColumn(params);
    }

    public Observable<BaseResult<NormGoodsListBean>> getBrandGoods(Map<String, String> params) {
        return api.getBrandGoods(params);
    }

    public Observable<BaseResult<List<RushBuyRoundBean>>> getHalfFareRounds(Map<String, String> params) {
        return api.getHalfFareRounds(params);
    }

    public Observable<BaseResult<NormGoodsListBean>> getHalfFareGoods(Map<String, String> params) {
        return api.getHalfFareGoods(params);
    }

    public Observable<BaseResult<SystemDt.DataEntity>> getAppConfig(Map<String, String> params) {
        return api.getAppConfig(params);
    }

    public Observable<BaseResult<List<HomeCategoryData>>> getHomeCategories(Map<String, String> params) {
        return api.getHomeCategories(params);
    }

    /**
     * The data is a bare JSON string here, as with getTodayLogo.
     */
    public Observable<BaseResult<String>> getSearchRecommendWord(Map<String, String> params) {
        return api.getSearchRecommendWord(params);
    }

    public Observable<BaseResult<MTopBannerData.BannerItem>> getFloatAd(Map<String, String> params) {
        return api.getFloatAd(params);
    }

    public Observable<BaseResult<List<HomePickData>>> getPickModules(Map<String, String> params) {
        return api.getPickModules(params);
    }

    public Observable<BaseResult<MTopBannerData>> getCategoryHeader(Map<String, String> params) {
        return api.getCategoryHeader(params);
    }

    public Observable<BaseResult<NormGoodsListBean>> getCategoryGoods(Map<String, String> params) {
        return api.getCategoryGoods(params);
    }

    public Observable<BaseResult<NineChannelBean>> getNineChannel(Map<String, String> params) {
        return api.getNineChannel(params);
    }

    public Observable<BaseResult<NormGoodsListBean>> getGatherGoods(Map<String, String> params) {
        return api.getGatherGoods(params);
    }

    public Observable<BaseResult<String>> getTodayLogo(Map<String, String> params) {
        return api.getTodayLogo(params);
    }

    public Observable<BaseResult<List<HomeCategoryData>>> getTodayTabs(Map<String, String> params) {
        return api.getTodayTabs(params);
    }

    public Observable<BaseResult<UserInfoBean>> getUserInfo(Map<String, String> params) {
        return api.getUserInfo(params);
    }

    public Observable<BaseResult<PersonalTkConfigData>> getPersonalConfig(Map<String, String> params) {
        return api.getPersonalConfig(params);
    }

    public Observable<BaseResult<List<OrderSearchList>>> searchOrders(Map<String, String> params) {
        return api.searchOrders(params);
    }

    /**
     * The data comes as an untyped JsonElement, so the caller reads whatever shape the server
     * sends.
     */
    public Observable<BaseResult<JsonElement>> claimOrder(Map<String, String> params) {
        return api.claimOrder(params);
    }

    public Observable<BaseResult<OrderListPoint>> getOrderList(Map<String, String> params) {
        return api.getOrderList(params);
    }

    /**
     * Implemented at runtime by a Retrofit proxy; each method here has a wrapper of the same name
     * in the enum.
     */
    interface Api {

        @Headers("urlname:base")
        @GET("/")
        Observable<ResponseSignInfo> getSignDetail(@QueryMap Map<String, String> params);

        /**
         * Same URL as the call above; only the parameters and the expected response type tell them
         * apart.
         */
        @Headers("urlname:base")
        @GET("/")
        Observable<ResponseSignIn> signIn(@QueryMap Map<String, String> params);

        /**
         * The leading slash resolves against the placeholder base, and the interceptor then adds
         * the folder in front, so the request goes to [server]/cms_java/api/point/sign-notify.
         */
        @Headers("urlname:cms_java")
        @GET("/api/point/sign-notify")
        Observable<BaseResult<PointSignNotifyData>> getPointSignNotify(@QueryMap Map<String, String> params);

        /**
         * Each base call shares the URL [server]/base/, so handing one of them another action's
         * parameters would get an answer parsed against the wrong type.
         */
        @Headers("urlname:base")
        @GET("/")
        Observable<BaseResult<SnapUpListItemEntityPhp>> getRushingRanking(@QueryMap Map<String, String> params);

        /**
         * Retrofit trims the header value after the colon, so "urlname:base" sets urlname to base;
         * the interceptor strips the header before sending.
         */
        @Headers("urlname:base")
        @GET("/")
        Observable<BaseResult<UserInfoBean>> login(@QueryMap Map<String, String> params);

        @Headers("urlname:base")
        @GET("/")
        Observable<BaseResult<List<MessageBean>>> getMessageList(@QueryMap Map<String, String> params);

        @Headers("urlname:base")
        @GET("/")
        Observable<BaseResult<ShareContentBean>> getShareContent(@QueryMap Map<String, String> params);

        @Headers("urlname:base")
        @GET("/")
        Observable<BaseResult<List<SnapUpCategoryEntityPhp>>> getRushingCategories(@QueryMap Map<String, String> params);
    
        @Headers("urlname:base")
        @GET("/")
        Observable<BaseResult<BrandColumnBean>> getBrandColumn(@QueryMap Map<String, String> params);

        /**
         * Brand, half-fare, category and gather goods all parse into the same NormGoodsListBean.
         */
        @Headers("urlname:base")
        @GET("/")
        Observable<BaseResult<NormGoodsListBean>> getBrandGoods(@QueryMap Map<String, String> params);

        @Headers("urlname:base")
        @GET("/")
        Observable<BaseResult<List<RushBuyRoundBean>>> getHalfFareRounds(@QueryMap Map<String, String> params);

        @Headers("urlname:base")
        @GET("/")
        Observable<BaseResult<NormGoodsListBean>> getHalfFareGoods(@QueryMap Map<String, String> params);

        /**
         * The data type is the nested DataEntity of SystemDt, not SystemDt itself.
         */
        @Headers("urlname:base")
        @GET("/")
        Observable<BaseResult<SystemDt.DataEntity>> getAppConfig(@QueryMap Map<String, String> params);

        @Headers("urlname:base")
        @GET("/")
        Observable<BaseResult<List<HomeCategoryData>>> getHomeCategories(@QueryMap Map<String, String> params);

        @Headers("urlname:base")
        @GET("/")
        Observable<BaseResult<String>> getSearchRecommendWord(@QueryMap Map<String, String> params);

        /**
         * The data is a single banner item, the nested type of MTopBannerData, while
         * getCategoryHeader returns the whole MTopBannerData.
         */
        @Headers("urlname:base")
        @GET("/")
        Observable<BaseResult<MTopBannerData.BannerItem>> getFloatAd(@QueryMap Map<String, String> params);

        @Headers("urlname:base")
        @GET("/")
        Observable<BaseResult<List<HomePickData>>> getPickModules(@QueryMap Map<String, String> params);

        @Headers("urlname:base")
        @GET("/")
        Observable<BaseResult<MTopBannerData>> getCategoryHeader(@QueryMap Map<String, String> params);

        @Headers("urlname:base")
        @GET("/")
        Observable<BaseResult<NormGoodsListBean>> getCategoryGoods(@QueryMap Map<String, String> params);

        @Headers("urlname:base")
        @GET("/")
        Observable<BaseResult<NineChannelBean>> getNineChannel(@QueryMap Map<String, String> params);

        @Headers("urlname:base")
        @GET("/")
        Observable<BaseResult<NormGoodsListBean>> getGatherGoods(@QueryMap Map<String, String> params);

        @Headers("urlname:base")
        @GET("/")
        Observable<BaseResult<String>> getTodayLogo(@QueryMap Map<String, String> params);

        /**
         * Parses into the same HomeCategoryData list as getHomeCategories.
         */
        @Headers("urlname:base")
        @GET("/")
        Observable<BaseResult<List<HomeCategoryData>>> getTodayTabs(@QueryMap Map<String, String> params);

        @Headers("urlname:base")
        @GET("/")
        Observable<BaseResult<UserInfoBean>> getUserInfo(@QueryMap Map<String, String> params);

        @Headers("urlname:base")
        @GET("/")
        Observable<BaseResult<PersonalTkConfigData>> getPersonalConfig(@QueryMap Map<String, String> params);

        @Headers("urlname:base")
        @GET("/")
        Observable<BaseResult<List<OrderSearchList>>> searchOrders(@QueryMap Map<String, String> params);

        @Headers("urlname:base")
        @GET("/")
        Observable<BaseResult<JsonElement>> claimOrder(@QueryMap Map<String, String> params);

        @Headers("urlname:base")
        @GET("/")
        Observable<BaseResult<OrderListPoint>> getOrderList(@QueryMap Map<String, String> params);
    }
}
