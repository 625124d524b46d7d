/*
 * Fetches the comments of one goods through the detail repository and gives the response to the
 * attached view, or a failure to the view's error callback.
 */
package com.evtaria.shoppingguide.page.comments.presenter;

import android.content.Context;

import com.dtk.lib_base.entity.GoodsDCommentsResponse;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_net.params.ParamsUtil;
import com.evtaria.shoppingguide.page.comments.contract.CommentsContract;
import com.evtaria.shoppingguide.page.detail0715.net.DetailRepository;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Consumer;

/**
 * Loads the comments of a goods with their keyword tags.
 */
public class CommentsPresenter extends BasePresenter<CommentsContract.CommentsView> {

    public void getCommentsData(Context context, String goodsId) {
        // Only the goods id is put in the map. ParamsUtil.buildParams with the context then builds
        // the final parameters.
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", goodsId);
        request(DetailRepository.INSTANCE.getGoodsComments(ParamsUtil.buildParams(map, context)),
                new Consumer<GoodsDCommentsResponse>() {
                    @Override
                    public void accept(GoodsDCommentsResponse data) {
                        // getView() is used directly, so a view must still be attached when the
                        // response arrives.
                        getView().onCommentsLoaded(data);
                    }
                });
    }

    @Override
    protected void onFailure(Throwable throwable) {
        // The throwable is passed on unchanged, and the view decides how to show it.
        getView().onError(throwable);
    }
}
