/*
 * Requests the rushing ranking for one category id and hands the result to the view. On success it
 * shows the content state before passing on the data. Failures reach the view through onError.
 */
package com.evtaria.shoppingguide.page.rank.presenter;

import android.content.Context;

import com.dtk.lib_base.entity.SnapUpListItemEntityPhp;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_net.api.DtkApi;
import com.dtk.lib_net.params.ParamsUtil;
import com.evtaria.shoppingguide.page.rank.contract.SnapUpListContract;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Consumer;

/**
 * Loads the rush ranking of one category.
 */
public class SnapUpListPresenter extends BasePresenter<SnapUpListContract.SnapUpListView> {

    public void requestSnapUpList(Context context, String cid) {
        Map<String, String> map = new HashMap<>();
        // The route goes under r, and cid picks the category. ParamsUtil.buildParams then makes
        // the request parameters from the map and the context.
        map.put("r", "home/rushing-ranking");
        map.put("cid", cid);
        request(DtkApi.INSTANCE.getRushingRanking(ParamsUtil.buildParams(map, context)),
                new Consumer<SnapUpListItemEntityPhp>() {
                    @Override
                    public void accept(SnapUpListItemEntityPhp data) {
                        getView().showContent();
                        getView().showSnapUpList(data);
                    }
                });
    }

    /**
     * Overrides the base presenter's failure hook so that a failed request reaches the view as
     * onError, with its throwable.
     */
    @Override
    protected void onFailure(Throwable throwable) {
        getView().onError(throwable);
    }
}
