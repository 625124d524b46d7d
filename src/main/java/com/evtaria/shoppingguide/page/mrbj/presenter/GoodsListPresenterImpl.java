/*
 * Loads one half price round's goods through the inherited paging loader. initAdapter wires the
 * list and the floating button, loadData starts the load at page 1, and request builds each page's
 * query. The three hooks map the empty, loaded and failed outcomes onto the view.
 */
package com.evtaria.shoppingguide.page.mrbj.presenter;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.NormGoodsListBean;
import com.dtk.lib_net.api.DtkApi;
import com.dtk.lib_net.params.ParamsUtil;
import com.evtaria.shoppingguide.page.list.base.GoodsPageLoader;
import com.evtaria.shoppingguide.page.mrbj.HalfFareGoodsListView;
import com.evtaria.shoppingguide.util.recycler.FloatButtonHelper;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

/**
 * Loads a sale round's goods page by page into its list.
 */
public class GoodsListPresenterImpl extends GoodsPageLoader implements GoodsListPresenter {

    private final HalfFareGoodsListView view;
    private int currentPosition;

    public GoodsListPresenterImpl(HalfFareGoodsListView view) {
        this.view = view;
    }

    /** The list's position when the round is shown again. */
    @Override
    public void setCurrentPosition(int position) {
        currentPosition = position;
    }

    @Override
    public void initAdapter() {
        attach(view.getHostActivity(), view.getRecyclerView(), view.getLayoutManager(), view.getStatKey());
        // The helper is given the same PAGE_SIZE that request sends as page_size.
        FloatButtonHelper.attach(view.getRecyclerView(), view.getFloatBtnLayout(), view.getFloatBtnNumLayout(),
                view.getFloatBtnNumCurrent(), view.getFloatBtnNumTotal(), view.getFloatToTopLayout(), PAGE_SIZE);
    }

    @Override
    public void loadData(int loadType) {
        // A pull (70001) skips the loading state; the first load (70004) and a retry (70002) show
        // it.
        if (loadType != 70001) {
            view.showLoading("");
        }
        // Every load type restarts from page 1.
        load(1, view.getSwipeLayout());
    }

    @Override
    protected Observable<BaseResult<NormGoodsListBean>> request(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("r", "half/goods");
        // The round id comes from the view's round bean, so the view must hold its round before
        // any load runs.
        map.put("round", view.getRoundBean().getId());
        map.put("page", String.valueOf(page));
        map.put("page_size", String.valueOf(PAGE_SIZE));
        return DtkApi.INSTANCE.getHalfFareGoods(ParamsUtil.buildParams(map, view.getHostActivity()));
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
        view.onError(throwable);
    }
}
