package com.evtaria.shoppingguide.page.comments.presenter;

import android.content.Context;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.GoodsDCommentsResponse;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_net.params.ParamsUtil;
import com.evtaria.shoppingguide.page.comments.contract.QuestionContract;
import com.evtaria.shoppingguide.page.detail0715.net.DetailRepository;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the questions asked about a goods.
 */
public class QuestionPresenter extends BasePresenter<QuestionContract.QuestionView> {

    public void requestQuestions(Context context, String goodsId) {
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", goodsId);
        disposables.add(DetailRepository.INSTANCE.getGoodsQuestions(ParamsUtil.buildParams(map, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<GoodsDCommentsResponse>>() {
                    @Override
                    public void accept(BaseResult<GoodsDCommentsResponse> result) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (result.getCode() == 0) {
                            getView().onQuestionsLoaded(result.getData());
                        } else {
                            getView().onError(new IllegalStateException(result.getMsg()));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (isViewAttached()) {
                            getView().onError(throwable);
                        }
                    }
                }));
    }
}
