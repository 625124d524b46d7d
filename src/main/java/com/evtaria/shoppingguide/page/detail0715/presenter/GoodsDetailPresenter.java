/*
 * Loads the parts of the Taobao detail one request at a time. Each load method builds its
 * parameter map with params, takes the matching observable from DetailRepository or
 * PlatformDetailRepository, and hands it with a Consumer to BasePresenter's request. Each Consumer
 * passes its result unchanged to the matching View callback, and the onFailure override passes its
 * throwable to onError. The load methods share no state and can be called in any order.
 */
package com.evtaria.shoppingguide.page.detail0715.presenter;

import android.content.Context;

import com.dtk.lib_base.entity.CommentIntroResponse;
import com.dtk.lib_base.entity.DetailOthersBuyBean;
import com.dtk.lib_base.entity.ShopInfoResponse;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_net.params.ParamsUtil;
import com.evtaria.shoppingguide.page.detail.bean.DetailPicBean;
import com.evtaria.shoppingguide.page.detail.bean.RecommendHotBean;
import com.evtaria.shoppingguide.page.detail0715.contract.GoodsDetailContract;
import com.evtaria.shoppingguide.page.detail0715.net.DetailRepository;
import com.evtaria.shoppingguide.page.detail0715.net.PlatformDetailRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;

/**
 * Loads the parts of a Taobao goods' detail: comment intro, shop, pictures, hot goods and who
 * bought it.
 */
public class GoodsDetailPresenter extends BasePresenter<GoodsDetailContract.View> {

    /**
     * Sends only goods_id, with no route r.
     */
    public void loadCommentIntro(Context context, String goodsId) {
        request(DetailRepository.INSTANCE.getCommentsIntro(params(context, null, "goods_id", goodsId)),
                new Consumer<CommentIntroResponse>() {
                    @Override
                    public void accept(CommentIntroResponse data) {
                        getView().onCommentsLoaded(data);
                    }
                });
    }

    public void loadShopInfo(Context context, String goodsId) {
        request(DetailRepository.INSTANCE.getShopInfo(params(context, null, "goods_id", goodsId)),
                new Consumer<ShopInfoResponse.Shop>() {
                    @Override
                    public void accept(ShopInfoResponse.Shop data) {
                        getView().onShopLoaded(data);
                    }
                });
    }

    public void loadDetailPics(Context context, String goodsId) {
        request(DetailRepository.INSTANCE.getDetailsPic(params(context, "goods/detail-pics", "goods_id", goodsId)),
                new Consumer<List<DetailPicBean>>() {
                    @Override
                    public void accept(List<DetailPicBean> data) {
                        getView().onPicsLoaded(data);
                    }
                });
    }

    /**
     * Starts from r=goods/hot-recommend and id, then puts goods_id and origin into the map that
     * buildParams returned.
     */
    public void loadRecommend(Context context, String id, String goodsId, String origin) {
        Map<String, String> params = params(context, "goods/hot-recommend", "id", id);
        params.put("goods_id", goodsId);
        params.put("origin", origin);
        request(DetailRepository.INSTANCE.getHotAndRecommend(params), new Consumer<RecommendHotBean>() {
            @Override
            public void accept(RecommendHotBean data) {
                getView().onRecommendLoaded(data);
            }
        });
    }

    /**
     * Uses PlatformDetailRepository rather than DetailRepository, and is keyed by id rather than
     * goods_id.
     */
    public void loadOthersBuy(Context context, String id) {
        request(PlatformDetailRepository.INSTANCE.getOthersBuy(params(context, null, "id", id)),
                new Consumer<List<DetailOthersBuyBean>>() {
                    @Override
                    public void accept(List<DetailOthersBuyBean> data) {
                        getView().onOthersBuyLoaded(data);
                    }
                });
    }

    /** The request's parameters: the route r of a base call (or none), and one key. */
    private static Map<String, String> params(Context context, String route, String key, String value) {
        // A null route leaves r out, so the map holds just the one key. For example, route
        // goods/detail-pics, key goods_id and value 123 give {r=goods/detail-pics, goods_id=123},
        // which ParamsUtil.buildParams then turns into the request map.
        Map<String, String> map = new HashMap<>();
        if (route != null) {
            map.put("r", route);
        }
        map.put(key, value);
        return ParamsUtil.buildParams(map, context);
    }

    @Override
    protected void onFailure(Throwable throwable) {
        getView().onError(throwable);
    }
}
