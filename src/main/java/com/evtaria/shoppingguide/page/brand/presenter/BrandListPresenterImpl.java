/*
 * Fills in the hooks of GoodsPageLoader for one brand category. request builds the call for one
 * page, and onEmpty, onLoaded and onFailed forward to the view's states. initList attaches the
 * list and the floating page counter. requestData shows the loading state when the load type calls
 * for it and then loads page 1.
 */
package com.evtaria.shoppingguide.page.brand.presenter;

import android.support.v7.widget.LinearLayoutManager;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.NormGoodsListBean;
import com.dtk.lib_net.api.DtkApi;
import com.dtk.lib_net.params.ParamsUtil;
import com.evtaria.shoppingguide.page.brand.BrandActivity;
import com.evtaria.shoppingguide.page.brand.BrandListView;
import com.evtaria.shoppingguide.page.list.base.GoodsPageLoader;
import com.evtaria.shoppingguide.util.recycler.FloatButtonHelper;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

/**
 * Loads a brand category's goods page by page into its list.
 */
public class BrandListPresenterImpl extends GoodsPageLoader implements BrandListPresenter {

    private final BrandListView view;

    public BrandListPresenterImpl(BrandListView view) {
        this.view = view;
    }

    @Override
    public void initList() {
        attach(view.getHostActivity(), view.getRecyclerView(), new LinearLayoutManager(view.getHostActivity()),
                view.getFromStat());
        // Takes the floating button views from BrandActivity's static getters and PAGE_SIZE, the
        // same page size that request sends.
        FloatButtonHelper.attach(view.getRecyclerView(), BrandActivity.getFloatButtonLayout(),
                BrandActivity.getFloatNumLayout(), BrandActivity.getFloatNumCurrentText(),
                BrandActivity.getFloatNumTotalText(), BrandActivity.getFloatToTopLayout(), PAGE_SIZE);
    }

    @Override
    public void requestData(int loadType) {
        // Only a pull (70001) skips the loading view; 70004, 70002 and any other value show it.
        if (loadType != 70001) {
            view.showLoading("");
        }
        // Every load type starts again from page 1.
        load(1, view.getSwipeLayout());
    }

    @Override
    protected Observable<BaseResult<NormGoodsListBean>> request(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("r", "brand/goods");
        // The int page id becomes a string, so page id 12 is sent as "12".
        map.put("cid", String.valueOf(view.getPageId()));
        map.put("page", String.valueOf(page));
        // The same constant given to FloatButtonHelper, which keeps the server's page size and the
        // counter's arithmetic in step.
        map.put("page_size", String.valueOf(PAGE_SIZE));
        return DtkApi.INSTANCE.getBrandGoods(ParamsUtil.buildParams(map, view.getHostActivity()));
    }

    @Override
    protected void onEmpty() {
        view.showEmpty();
    }

    @Override
    protected void onLoaded() {
        view.hideLoading();
    }

    @Override
    protected void onFailed(Throwable throwable) {
        view.showError(throwable);
    }
}
