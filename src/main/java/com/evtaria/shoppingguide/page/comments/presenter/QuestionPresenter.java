/*
 * Fetches the questions asked about one goods through the detail repository and gives the response
 * to the attached view, or a failure to the view's error callback.
 */
package com.evtaria.shoppingguide.page.comments.presenter;

import android.content.Context;

import com.dtk.lib_base.entity.GoodsDCommentsResponse;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_net.params.ParamsUtil;
import com.evtaria.shoppingguide.page.comments.contract.QuestionContract;
import com.evtaria.shoppingguide.page.detail0715.net.DetailRepository;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Consumer;

/**
 * Loads the questions asked about a goods.
 */
public class QuestionPresenter extends BasePresenter<QuestionContract.QuestionView> {

    public void requestQuestions(Context context, String goodsId) {
        // Only the goods id is put in the map. ParamsUtil.buildParams with the context then builds
        // the final parameters.
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", goodsId);
        request(DetailRepository.INSTANCE.getGoodsQuestions(ParamsUtil.buildParams(map, context)),
                new Consumer<GoodsDCommentsResponse>() {
                    @Override
                    public void accept(GoodsDCommentsResponse data) {
                        // getView() is used directly, so a view must still be attached when the
                        // response arrives.
                        getView().onQuestionsLoaded(data);
                    }
                });
    }

    @Override
    protected void onFailure(Throwable throwable) {
        // The throwable is passed on unchanged, and the view decides how to show it.
        getView().onError(throwable);
    }
}
