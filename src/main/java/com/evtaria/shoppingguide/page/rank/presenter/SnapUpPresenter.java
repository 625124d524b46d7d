/*
 * Requests the rushing categories and hands them to the view, showing the content state before the
 * list. Failures reach the view through onLoadError.
 */
package com.evtaria.shoppingguide.page.rank.presenter;

import android.content.Context;

import com.dtk.lib_base.entity.SnapUpCategoryEntityPhp;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_net.api.DtkApi;
import com.dtk.lib_net.params.ParamsUtil;
import com.evtaria.shoppingguide.page.rank.contract.SnapUpContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;

/**
 * Loads the categories of the rush ranking.
 */
public class SnapUpPresenter extends BasePresenter<SnapUpContract.SnapUpListView> {

    public void loadCategories(Context context) {
        Map<String, String> map = new HashMap<>();
        // Only the route is set here, unlike the single-category ranking request, which also sends
        // a cid.
        map.put("r", "home/rushing-category");
        request(DtkApi.INSTANCE.getRushingCategories(ParamsUtil.buildParams(map, context)),
                new Consumer<List<SnapUpCategoryEntityPhp>>() {
                    @Override
                    public void accept(List<SnapUpCategoryEntityPhp> categories) {
                        getView().showContent();
                        getView().showCategories(categories);
                    }
                });
    }

    /**
     * Overrides the base presenter's failure hook and passes the throwable on to the view's
     * onLoadError.
     */
    @Override
    protected void onFailure(Throwable throwable) {
        getView().onLoadError(throwable);
    }
}
