/*
 * Pages goods into a recycler list. A subclass calls attach to set the list up, then load(1,
 * refresh) for the first page. The adapter's load more listener then asks for page + 1 as the user
 * nears the end. Each request runs on the io scheduler and its answer is handled on the main
 * thread. The answer is sorted into empty, loaded or failed for the subclass's callbacks. page
 * holds the last page that answered, and a failed load leaves it unchanged.
 */
package com.evtaria.shoppingguide.page.list.base;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dataoke.shoppingguide.app405282.R;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.NormGoodsListBean;
import com.dtk.lib_base.entity.goods.NormGoodsBean;
import com.evtaria.shoppingguide.adapter.NormGoodsAdapter;
import com.evtaria.shoppingguide.model.IntentGoodsDetailBean;
import com.evtaria.shoppingguide.util.navigate.GoodsDetailNavigator;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads a list of goods page by page, more as the list reaches its end; a goods opens its detail.
 */
public abstract class GoodsPageLoader {

    /**
     * Each answer's size is compared with this: fewer goods than this, for example 12 of 20, means
     * there are no more pages.
     */
    protected static final int PAGE_SIZE = 20;

    protected NormGoodsAdapter adapter;
    /**
     * The number of the last page that answered; zero until the first answer.
     */
    private int page;

    /** The request of a page of goods. */
    protected abstract Observable<BaseResult<NormGoodsListBean>> request(int page);

    protected abstract void onEmpty();

    protected abstract void onLoaded();

    protected abstract void onFailed(Throwable throwable);

    /** Shows the goods in the list; a tap opens the goods' detail, from the route given. */
    protected void attach(final Activity activity, RecyclerView list, RecyclerView.LayoutManager layoutManager,
                          final String eventRoute) {
        list.setLayoutManager(layoutManager);
        // In a grid of two columns a card shows its picture above its texts; in a list, beside them.
        boolean columns = layoutManager instanceof GridLayoutManager || layoutManager instanceof StaggeredGridLayoutManager;
        adapter = new NormGoodsAdapter(columns ? R.layout.item_norm_goods_column : R.layout.item_norm_goods, null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View itemView, int position) {
                IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
                // The goods is read from the adapter by position when tapped.
                bean.setId(adapter.getItem(position).getId());
                bean.setOrigin("dtk");
                bean.setEventRoute(eventRoute);
                GoodsDetailNavigator.startGoodsDetail(activity, bean);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // No pull to refresh is passed, so a load more never touches its spinner.
                load(page + 1, null);
            }
        }, list);
        list.setAdapter(adapter);
    }

    /** Loads a page; the pull to refresh, when given, stops once it is answered. */
    protected void load(final int pageToLoad, final SwipeToLoadLayout refresh) {
        request(pageToLoad).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<NormGoodsListBean>>() {
                    @Override
                    public void accept(BaseResult<NormGoodsListBean> result) {
                        if (refresh != null) {
                            refresh.setRefreshing(false);
                        }
                        // A nonzero code is treated as no goods, so on page 1 it shows the empty
                        // view rather than the failure.
                        List<NormGoodsBean> goods = result.getCode() == 0 ? result.getData().getList() : null;
                        // page is set before the empty test, so an empty first page still leaves
                        // page at 1.
                        page = pageToLoad;
                        if (pageToLoad == 1 && (goods == null || goods.isEmpty())) {
                            onEmpty();
                            return;
                        }
                        onLoaded();
                        // Page 1 replaces the adapter's data, so a refresh starts the list over;
                        // later pages append.
                        if (pageToLoad == 1) {
                            adapter.setNewData(goods);
                        } else {
                            adapter.addData(goods);
                        }
                        // A short page, for example 7 of 20, ends the list with the no-more text.
                        // A full page of 20 leaves load more on, and an empty next page then ends
                        // it (0 < 20).
                        if (goods.size() < PAGE_SIZE) {
                            adapter.loadMoreEnd("没有更多商品了");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (refresh != null) {
                            refresh.setRefreshing(false);
                        }
                        // The failure path never touches page, so it stays the number of the last
                        // page that answered.
                        onFailed(throwable);
                    }
                });
    }
}
