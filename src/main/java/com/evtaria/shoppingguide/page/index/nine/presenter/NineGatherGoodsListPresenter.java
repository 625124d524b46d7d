/*
 * Adapts GoodsPageLoader to the gather goods screen. initGoodsList must run first: it attaches the
 * loader to a vertical list and attaches the float button to that list. loadData then fetches page
 * 1, and the loader requests later pages as the list reaches its end. request names the gather
 * action together with the intent's tag. The three callbacks map the loader's outcomes onto the
 * view's empty, content and error states.
 */
package com.evtaria.shoppingguide.page.index.nine.presenter;

import android.support.v7.widget.LinearLayoutManager;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.NormGoodsListBean;
import com.dtk.lib_net.api.DtkApi;
import com.dtk.lib_net.params.ParamsUtil;
import com.evtaria.shoppingguide.page.index.nine.NineGatherGoodsListView;
import com.evtaria.shoppingguide.page.list.base.GoodsPageLoader;
import com.evtaria.shoppingguide.util.recycler.FloatButtonHelper;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

/**
 * The goods of the gather list that the intent's tag names, page by page.
 */
public class NineGatherGoodsListPresenter extends GoodsPageLoader implements GatherGoodsPresenter {

    private final NineGatherGoodsListView view;

    public NineGatherGoodsListPresenter(NineGatherGoodsListView view) {
        this.view = view;
    }

    @Override
    public void initGoodsList() {
        // The intent's title becomes the event route carried by every goods tap.
        attach(view.getHostActivity(), view.getRecyclerGoodsList(), new LinearLayoutManager(view.getHostActivity()),
                view.getActivityIntent().getStringExtra("intent_title"));
        FloatButtonHelper.attach(view.getRecyclerGoodsList(), view.getRelativeFloatBtn(), view.getLinearFloatBtnNum(),
                view.getTvFloatBtnNumCurrent(), view.getTvFloatBtnNumTotal(), view.getLinearFloatBtnToTop(), PAGE_SIZE);
    }

    @Override
    public void loadData(int loadType) {
        // Every load type except 70001 shows the loading state. Every call starts over from page 1
        // and passes the pull to refresh so the loader can stop it.
        if (loadType != 70001) {
            view.showLoading("");
        }
        load(1, view.getSwipeToLoadLayout());
    }

    @Override
    protected Observable<BaseResult<NormGoodsListBean>> request(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("r", "nine/gather-goods");
        map.put("tag", view.getActivityIntent().getStringExtra("intent_tag"));
        map.put("page", String.valueOf(page));
        map.put("page_size", String.valueOf(PAGE_SIZE));
        return DtkApi.INSTANCE.getGatherGoods(ParamsUtil.buildParams(map, view.getHostActivity()));
    }

    @Override
    protected void onEmpty() {
        view.showEmptyView();
    }

    @Override
    protected void onLoaded() {
        view.hideLoading();
    }

    @Override
    protected void onFailed(Throwable throwable) {
        view.onError(throwable);
    }
}
