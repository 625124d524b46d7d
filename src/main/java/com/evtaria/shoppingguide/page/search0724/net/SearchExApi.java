package com.evtaria.shoppingguide.page.search0724.net;

import com.evtaria.shoppingguide.model.db.Goods_Search_Hot_New;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.DetailOthersBuyBean;
import com.dtk.lib_base.entity.SearchBannerBean;
import com.dtk.lib_base.entity.SearchRankBean;
import com.dtk.lib_base.entity.SearchResultData;
import com.dtk.lib_base.entity.SearchResultJdData;
import com.dtk.lib_base.entity.SearchResultPddData;
import com.dtk.lib_base.entity.SearchResultSubFilterWords;
import com.dtk.lib_base.entity.SearchWordRelativeBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;

/**
 * Retrofit endpoint declarations for the search screen. The "urlname" header picks which host a
 * request goes to, so several methods can share path "/" and differ only by that header and their
 * query options. Each call returns an unsubscribed Observable, so no request is sent until it is
 * subscribed.
 */
public interface SearchExApi {

    /**
     * 获取搜索界面轮播图信息
     */
    @Headers({"urlname:base", "Content-Type: application/x-www-form-urlencoded; charset=utf-8"})
    @GET("/")
    Observable<BaseResult<List<SearchBannerBean>>> getSearchBannerList(@QueryMap Map<String, String> options);

    /**
     * 获取搜索排行
     */
    @Headers({"urlname:cms_java", "Content-Type: application/x-www-form-urlencoded; charset=utf-8"})
    @GET("/api/category/get-host-search-list")
    Observable<BaseResult<List<SearchRankBean>>> getSearchRankList(@QueryMap Map<String, String> options);

    /**
     * 获取搜索界面热搜信息
     */
    @Headers({"urlname:base", "Content-Type: application/x-www-form-urlencoded; charset=utf-8"})
    @GET("/")
    Observable<BaseResult<List<Goods_Search_Hot_New>>> getHotSearchList(@QueryMap Map<String, String> options);

    /**
     * 获取搜索关联词
     */
    @Headers({"urlname:base", "Content-Type: application/x-www-form-urlencoded; charset=utf-8"})
    @GET("/")
    Observable<BaseResult<List<SearchWordRelativeBean>>> getCompleteSearchWordsList(@QueryMap Map<String, String> options);

    /**
     * 获取搜索界面搜索结果信息
     */
    @Headers({"urlname:base", "Content-Type: application/x-www-form-urlencoded; charset=utf-8"})
    @GET("/")
    Observable<BaseResult<SearchResultData>> searchTbPhp(@QueryMap Map<String, String> options);

    /**
     * 获取搜索结果筛选词
     */
    @Headers({"urlname:base", "Content-Type: application/x-www-form-urlencoded; charset=utf-8"})
    @GET("/")
    Observable<BaseResult<SearchResultSubFilterWords>> getSubFilterList(@QueryMap Map<String, String> options);

    /**
     * 获取搜索界面搜索结果信息Pdd
     */
    @Headers({"urlname:cms_go", "Content-Type: application/json; charset=utf-8"})
    @GET("/dtk_go_app_api/cms/pdd/v1/get-pdd-ddk-goods-search")
    Observable<BaseResult<SearchResultPddData>> searchPddGo(@QueryMap Map<String, String> options);

    /**
     * 获取搜索界面搜索结果信息jd
     */
    @Headers({"urlname:cms_go", "Content-Type: application/json; charset=utf-8"})
    @GET("/dtk_go_app_api/cms/v1/jd/goods-list")
    Observable<BaseResult<SearchResultJdData>> searchJdGo(@QueryMap Map<String, String> options);

    /**
     * 获取其他人的购买记录
     */
    @Headers({"urlname:cms_go", "Content-Type: application/json; charset=utf-8"})
    @GET("/dtk_go_app_api/cms/v1/get-goods-buy-history")
    Observable<BaseResult<List<DetailOthersBuyBean>>> getOthersBuyData(@QueryMap Map<String, String> options);


}
