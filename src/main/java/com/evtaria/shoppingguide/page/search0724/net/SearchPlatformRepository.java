package com.evtaria.shoppingguide.page.search0724.net;

import com.evtaria.shoppingguide.util.RetrofitHelper;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.SearchResultJdData;
import com.dtk.lib_base.entity.SearchResultPddData;

import io.a.l_2;

import java.util.Map;

/**
 * Same pattern as SearchApiRepository, but the proxy is built from RetrofitHelper, so the PDD and
 * JD searches use that helper's client configuration.
 */
public enum  SearchPlatformRepository {

    INSTANCE;

    /**
     * A separate SearchExApi proxy from the one in SearchApiRepository, because it is created by a
     * different Retrofit instance.
     */
    private SearchExApi searchExApi = RetrofitHelper.getInstance().getRetrofit().create(SearchExApi.class);

    /**
     * 获取pdd搜索
     */
    public l_2<BaseResult<SearchResultPddData>> searchPdd(Map<String, String> options) {
        return searchExApi.searchPddGo(options);
    }

    /**
     * 获取jd搜索
     */
    public l_2<BaseResult<SearchResultJdData>> searchJd(Map<String, String> options) {
        return searchExApi.searchJdGo(options);
    }

}
