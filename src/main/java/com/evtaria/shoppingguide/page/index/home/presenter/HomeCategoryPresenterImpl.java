/*
 * Runs one category page. initAdapter hands the list to GoodsPageLoader and wires the float button
 * and the sort bar, and loadHeaderData fetches the category's banner into a list header. loadData
 * starts paging, and GoodsPageLoader calls request for each page and then onEmpty, onLoaded or
 * onFailed with the outcome. The sort bar's order is read on every request, so a change reloads in
 * the new order.
 */
package com.evtaria.shoppingguide.page.index.home.presenter;

import android.view.LayoutInflater;
import android.view.View;

import com.dataoke.shoppingguide.app405282.R;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.NormGoodsListBean;
import com.dtk.lib_net.api.DtkApi;
import com.dtk.lib_net.params.ParamsUtil;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.evtaria.shoppingguide.page.index.home.HomeGridView;
import com.evtaria.shoppingguide.page.index.home.obj.MTopBannerData;
import com.evtaria.shoppingguide.page.list.base.GoodsPageLoader;
import com.evtaria.shoppingguide.util.recycler.FloatButtonHelper;
import com.evtaria.shoppingguide.util.route.jump.IntentNavigator;
import com.evtaria.shoppingguide.widget.GoodsListOrderByView;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * A category page of the home tab: the category's banner above its goods, which load page by page
 * in the order of the sort bar.
 */
public class HomeCategoryPresenterImpl extends GoodsPageLoader implements HomeCategoryPresenter {

    private final HomeGridView view;

    public HomeCategoryPresenterImpl(HomeGridView view) {
        this.view = view;
    }

    /**
     * Names the page for navigation as the home prefix plus the category name; the list and the
     * header tap share it.
     */
    private String route() {
        return "首页/" + view.getCategoryName();
    }

    @Override
    public void initAdapter() {
        // Gives GoodsPageLoader the activity, list, layout manager and route it pages into.
        attach(view.getHostActivity(), view.getRecycler(), view.getGridLayoutManager(), route());
        FloatButtonHelper.attach(view.getRecycler(), view.getFloatButton(), view.getFloatNumLayout(),
                view.getFloatNumCurrentText(), view.getFloatNumTotalText(), view.getFloatToTopLayout(),
                PAGE_SIZE);
        // A new order reloads with code 70002, which shows the loading view, as any code other
        // than 70001 does.
        view.getOrderByView().setOnOrderChangedListener(new GoodsListOrderByView.OnOrderChangedListener() {
            @Override
            public void onOrderChanged(String order) {
                loadData(70002);
            }
        });
    }

    @Override
    public void loadHeaderData() {
        Map<String, String> map = new HashMap<>();
        map.put("r", "home/category-header");
        map.put("cid", view.getCategoryId());
        // Runs the request on the io scheduler and delivers the result on the main thread, where
        // the header view is built.
        DtkApi.INSTANCE.getCategoryHeader(ParamsUtil.buildParams(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<MTopBannerData>>() {
                    @Override
                    public void accept(BaseResult<MTopBannerData> result) {
                        // Only a success code with a non-empty list leads to a header, and only
                        // its first banner is used.
                        if (result.getCode() == 0 && result.getData().getBannerItemList() != null
                                && !result.getData().getBannerItemList().isEmpty()) {
                            showHeader(result.getData().getBannerItemList().get(0));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    /** The category's banner heads the list; a tap goes where its jump names. */
    private void showHeader(final MTopBannerData.BannerItem banner) {
        View header = LayoutInflater.from(view.getHostActivity()).inflate(R.layout.layout_home_category_header,
                view.getRecycler(), false);
        SuperDraweeView image = header.findViewById(R.id.img_home_category_header);
        ImageLoader.getInstance(view.getHostActivity()).loadImage(banner.getBannerImgUrl(), image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentNavigator.navigate(view.getHostActivity(), banner.getJumpBean(), route());
            }
        });
        // Removing first keeps a single header even when the header data is loaded more than once.
        adapter.removeAllHeaderView();
        adapter.addHeaderView(header);
    }

    @Override
    public void loadData(int requestCode) {
        // 70001 is the reload after a login change, which refreshes without the loading view;
        // every other code shows it.
        if (requestCode != 70001) {
            view.showLoading("");
        }
        // Every load, whatever its code, starts from page 1.
        load(1, view.getSwipeLayout());
    }

    @Override
    protected Observable<BaseResult<NormGoodsListBean>> request(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("r", "home/category-goods");
        map.put("cid", view.getCategoryId());
        // Read at request time, so each page uses the order the sort bar shows now.
        map.put("sort", view.getOrderByView().getOrder());
        map.put("page", String.valueOf(page));
        // The same PAGE_SIZE sets the float button's page count and the position at which it
        // appears.
        map.put("page_size", String.valueOf(PAGE_SIZE));
        return DtkApi.INSTANCE.getCategoryGoods(ParamsUtil.buildParams(map, view.getHostActivity()));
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

    @Override
    public void onLoginChanged() {
        // Reloads quietly through code 70001, without the loading view.
        loadData(70001);
    }

    @Override
    public void updatePosition(int position) {
        FloatButtonHelper.bindToTop(view.getRecycler(), view.getFloatButton(), view.getFloatToTopLayout());
        // The to-top button appears once the visible position reaches PAGE_SIZE; if PAGE_SIZE were
        // 20, position 19 would hide it and 20 would show it.
        view.getFloatButton().setVisibility(position >= PAGE_SIZE ? View.VISIBLE : View.GONE);
    }
}
