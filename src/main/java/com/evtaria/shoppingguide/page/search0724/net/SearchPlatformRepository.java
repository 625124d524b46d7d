package com.evtaria.shoppingguide.page.search0724.net;

import com.dtk.lib_net.RetrofitClient;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.SearchResultJdData;
import com.dtk.lib_base.entity.SearchResultPddData;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Same pattern as SearchApiRepository, for the PDD and JD searches.
 */
public enum  SearchPlatformRepository {

    INSTANCE;

    /**
     * A separate SearchExApi proxy from the one in SearchApiRepository, on the same Retrofit.
     */
    private SearchExApi searchExApi = RetrofitClient.getInstance().getRetrofit().create(SearchExApi.class);

    /**
     * 获取pdd搜索
     */
    public Observable<BaseResult<SearchResultPddData>> searchPdd(Map<String, String> options) {
        return searchExApi.searchPddGo(options);
    }

    /**
     * 获取jd搜索
     */
    public Observable<BaseResult<SearchResultJdData>> searchJd(Map<String, String> options) {
        return searchExApi.searchJdGo(options);
    }

}
