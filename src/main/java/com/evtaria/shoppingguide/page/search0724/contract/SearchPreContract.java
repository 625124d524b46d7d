/*
 * Declares what a search tab's presenter can call on its view: the host activity, loading, error
 * and toast feedback, and one callback for each loaded block, namely history, hot words, banners
 * and the rank list.
 */
package com.evtaria.shoppingguide.page.search0724.contract;

import android.app.Activity;

import com.dtk.lib_base.entity.SearchBannerBean;
import com.dtk.lib_base.entity.SearchRankBean;
import com.evtaria.shoppingguide.model.db.Goods_Search_History;
import com.evtaria.shoppingguide.model.db.Goods_Search_Hot_New;

import java.util.List;

/**
 * A tab of the search page and what its presenter loads for it.
 */
public interface SearchPreContract {

    interface SearchPreView {

        Activity getHostActivity();

        void showLoading(String msg);

        void hideLoading();

        void onError(Throwable throwable);

        void showToast(String msg);

        void onSearchHistoryLoaded(List<Goods_Search_History> histories);

        void onHotSearchLoaded(List<Goods_Search_Hot_New> hotWords);

        void onBannerLoaded(List<SearchBannerBean> banners);

        void onRankListLoaded(List<SearchRankBean> ranks);
    }
}
