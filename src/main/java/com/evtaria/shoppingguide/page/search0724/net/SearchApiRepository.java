/*
 * Single access point, held as an enum singleton, for the search screen's general requests. Each
 * method hands its query map unchanged to the matching SearchExApi call and returns that
 * Observable without subscribing, so callers choose the threads, subscribe and handle errors
 * themselves.
 */
package com.evtaria.shoppingguide.page.search0724.net;

import com.evtaria.shoppingguide.model.db.Goods_Search_Hot_New;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.SearchBannerBean;
import com.dtk.lib_base.entity.SearchRankBean;
import com.dtk.lib_base.entity.SearchResultData;
import com.dtk.lib_base.entity.SearchResultSubFilterWords;
import com.dtk.lib_base.entity.SearchWordRelativeBean;
import com.dtk.lib_net.RetrofitClient;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public enum  SearchApiRepository {

    INSTANCE;

    /**
     * Created once, when INSTANCE is first used, from the shared RetrofitClient's Retrofit, and
     * then reused by all six methods.
     */
    private SearchExApi searchExApi = RetrofitClient.getInstance().getRetrofit().create(SearchExApi.class);

    /**
     * 获取轮播图
     */
    public Observable<BaseResult<List<SearchBannerBean>>> getSearchBanner(Map<String, String> options) {
        return searchExApi.getSearchBannerList(options);
    }

    /**
     * 获取搜索排行
     */
    public Observable<BaseResult<List<SearchRankBean>>> getSearchRank(Map<String, String> options) {
        return searchExApi.getSearchRankList(options);
    }

    /**
     * 获取热搜
     */
    public Observable<BaseResult<List<Goods_Search_Hot_New>>> getHotSearch(Map<String, String> options) {
        return searchExApi.getHotSearchList(options);
    }

    /**
     * 获取关联搜索
     */
    public Observable<BaseResult<List<SearchWordRelativeBean>>> getCompleteSearchWords(Map<String, String> options) {
        return searchExApi.getCompleteSearchWordsList(options);
    }

    /**
     * 获取搜索结果
     */
    public Observable<BaseResult<SearchResultData>> searchTb(Map<String, String> options) {
        // Like the other calls that go to the base host with path "/", this one is told apart only
        // by the keys the caller puts in options.
        return searchExApi.searchTbPhp(options);
    }

    /**
     * 获取搜索筛选条件结果
     */
    public Observable<BaseResult<SearchResultSubFilterWords>> getSubFilter(Map<String, String> options) {
        return searchExApi.getSubFilterList(options);
    }

}
