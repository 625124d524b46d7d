/*
 * Retrofit service for the goods detail screens: details, share data, favourites, pictures,
 * recommendations, shop and review data, and other platforms' goods. Every method carries a
 * urlname header whose value is base, cms_java or cms_go, and that value is what groups the
 * endpoints. The base methods all hit path "/" and differ only in their query parameters or body,
 * so the caller's map must carry whatever selects the action. Each method returns an RxJava
 * Observable over a BaseResult wrapper. The request is sent only when that Observable is
 * subscribed.
 */
package com.evtaria.shoppingguide.page.detail0715.net;

import com.evtaria.shoppingguide.page.detail.bean.DetailPicBean;
import com.evtaria.shoppingguide.page.detail.bean.DetailShareBean;
import com.evtaria.shoppingguide.page.detail.bean.GoodsDetailNewBean;
import com.evtaria.shoppingguide.page.detail.bean.RecommendHotBean;
import com.evtaria.shoppingguide.page.index.home.bean.ModuleGoods;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.CommentIntroResponse;
import com.dtk.lib_base.entity.DetailOthersBuyBean;
import com.dtk.lib_base.entity.GoodsDCommentsResponse;
import com.dtk.lib_base.entity.GoodsDetailTbLinkBean;
import com.dtk.lib_base.entity.JdGoodsDetailBean;
import com.dtk.lib_base.entity.JdShareBean;
import com.dtk.lib_base.entity.PddGoodsDetailBean;
import com.dtk.lib_base.entity.PddShareBean;
import com.dtk.lib_base.entity.ProxySysSwitchBean;
import com.dtk.lib_base.entity.ShopInfoResponse;
import com.google.gson.JsonElement;

import okhttp3.RequestBody;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface DetailExApi {

    /**
     * Retrofit rejects a query map that has a null key or null value when it builds the request,
     * so callers should give only filled entries.
     */
    @Headers({"urlname:base", "Content-Type: application/x-www-form-urlencoded; charset=utf-8"})
    @GET("/")
    Observable<BaseResult<GoodsDetailNewBean>> getBasicDetails(@QueryMap Map<String, String> paramMaps);

    /**
     * Same path and headers as getBasicDetails. Only the parameters decide what the server
     * returns.
     */
    @Headers({"urlname:base", "Content-Type: application/x-www-form-urlencoded; charset=utf-8"})
    @GET("/")
    Observable<BaseResult<GoodsDetailTbLinkBean>> getTbLink(@QueryMap Map<String, String> paramMaps);

    // 分享信息
    @Headers({"urlname:base", "Content-Type: application/x-www-form-urlencoded; charset=utf-8"})
    @GET("/")
    Observable<BaseResult<DetailShareBean>> getShareBean(@QueryMap Map<String, String> paramMaps);

    // 收藏或者取消收藏
    @Headers({"urlname:base", "Content-Type: application/x-www-form-urlencoded; charset=utf-8"})
    @POST("/")
    Observable<BaseResult<JsonElement>> collectOrCancelGoods(@Body RequestBody body);

    /**
     * The base host's goods list, parsed as ModuleGoods.
     */
    @Headers({"urlname:base", "Content-Type: application/x-www-form-urlencoded; charset=utf-8"})
    @GET("/")
    Observable<BaseResult<ModuleGoods>> getHomeGoodsListData(@QueryMap Map<String, String> paramMaps);

    /**
     * This POST sends a caller-built RequestBody. A Content-Type given in the headers annotation
     * overrides the body's own media type in Retrofit.
     */
    @Headers({"urlname:base", "Content-Type: application/x-www-form-urlencoded; charset=utf-8"})
    @POST("/")
    Observable<BaseResult<JsonElement>> setSaveMoney(@Body RequestBody body);

    // 评价介绍
    @Headers({"urlname:cms_java", "Content-Type: application/json; charset=utf-8"})
    @GET("/api/goods/get-comment-introduce")
    Observable<BaseResult<CommentIntroResponse>> getCommentsIntroData(@QueryMap Map<String, String> paramMaps);

    // 店铺信息
    @Headers({"urlname:cms_java", "Content-Type: application/json; charset=utf-8"})
    @GET("/api/goods/get-goods-shop-info")
    Observable<BaseResult<ShopInfoResponse.Shop>> getShopData(@QueryMap Map<String, String> paramMaps);

    // 代理-获取分享功能
    @Headers({"urlname:cms_java", "Content-Type: application/x-www-form-urlencoded; charset=utf-8"})
    @GET("/api/agency/config/get-share-config-status")
    Observable<BaseResult<ProxySysSwitchBean>> getProxyShareGoodsSysSwitch(@QueryMap Map<String, String> paramMaps);

    // 详情图片
    @Headers({"urlname:base", "Content-Type: application/x-www-form-urlencoded; charset=utf-8"})
    @GET("/")
    Observable<BaseResult<List<DetailPicBean>>> getDetailsPicData(@QueryMap Map<String, String> paramMaps);

    // 热推爆款
    @Headers({"urlname:base", "Content-Type: application/x-www-form-urlencoded; charset=utf-8"})
    @GET("/")
    Observable<BaseResult<RecommendHotBean>> getHotAndRecommendData(@QueryMap Map<String, String> paramMaps);

    /**
     * cms_go endpoint that returns a list of buyer records rather than a single object.
     */
    @Headers({"urlname:cms_go", "Content-Type: application/json; charset=utf-8"})
    @GET("/dtk_go_app_api/cms/v1/get-goods-buy-history")
    Observable<BaseResult<List<DetailOthersBuyBean>>> getOthersBuyData(@QueryMap Map<String, String> paramMaps);

    // 京东商品
    @Headers({"urlname:cms_go", "Content-Type: application/json; charset=utf-8"})
    @GET("/dtk_go_app_api/cms/v1/jd/goods-detail")
    Observable<BaseResult<JdGoodsDetailBean>> getJdGoodsDetails(@QueryMap Map<String, String> paramMaps);

    // 京东分享
    @Headers({"urlname:cms_go", "Content-Type: application/json; charset=utf-8"})
    @GET("/dtk_go_app_api/cms/v1/jd/goods-share")
    Observable<BaseResult<JdShareBean>> getJdGoodShareStr(@QueryMap Map<String, String> paramMaps);

    // 拼多多商品
    @Headers({"urlname:cms_go", "Content-Type: application/json; charset=utf-8"})
    @GET("/dtk_go_app_api/cms/pdd/v1/get-pdd-ddk-goods-detail")
    Observable<BaseResult<PddGoodsDetailBean>> getPddGoodsDetail(@QueryMap Map<String, String> paramMaps);

    // 拼多多分享
    @Headers({"urlname:cms_go", "Content-Type: application/json; charset=utf-8"})
    @GET("/dtk_go_app_api/cms/pdd/v1/oauth-goods-prom-url-generate")
    Observable<BaseResult<PddShareBean>> getPddShare(@QueryMap Map<String, String> paramMaps);


    // 评价列表
    @Headers({"urlname:cms_java", "Content-Type: application/json; charset=utf-8"})
    @GET("/api/goods/get-comment-list")
    Observable<BaseResult<GoodsDCommentsResponse>> getGoodsCommentsData(@QueryMap Map<String, String> paramMaps);

    // 问大家
    @Headers({"urlname:cms_java", "Content-Type: application/json; charset=utf-8"})
    @GET("/api/goods/get-question-list")
    Observable<BaseResult<GoodsDCommentsResponse>> getGoodsQuestionsData(@QueryMap Map<String, String> paramMaps);
}
