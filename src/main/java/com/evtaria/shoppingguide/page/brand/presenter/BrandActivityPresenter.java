/*
 * requestData shows the loading state and asks for "brand/column" on the io scheduler, then
 * handles the answer on the main thread. A failed or category-less answer goes to showEmpty.
 * Otherwise show fills the title and top picture, builds one tab title and one
 * BrandCategoryListFragment per category in the same order, puts the fragments in a pager adapter
 * and links the tab layout to the pager. hideLoading is called only at the end of show; the empty
 * and error paths leave that to showEmpty and showError.
 */
package com.evtaria.shoppingguide.page.brand.presenter;

import android.support.v4.app.Fragment;

import com.bumptech.glide.Glide;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.BrandColumnBean;
import com.dtk.lib_net.api.DtkApi;
import com.dtk.lib_net.params.ParamsUtil;
import com.dtk.lib_view.tablayout.TabEntity;
import com.evtaria.shoppingguide.adapter.BaseFragmentAdapter1;
import com.evtaria.shoppingguide.page.brand.BrandActivityView;
import com.evtaria.shoppingguide.page.brand.BrandCategoryListFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the brand column: its title, top picture, and a tab with its goods list per category.
 */
public class BrandActivityPresenter implements BrandPresenter {

    private final BrandActivityView view;

    public BrandActivityPresenter(BrandActivityView view) {
        this.view = view;
    }

    @Override
    public void requestData() {
        view.showLoading("");
        Map<String, String> map = new HashMap<>();
        map.put("r", "brand/column");
        DtkApi.INSTANCE.getBrandColumn(ParamsUtil.buildParams(map, view.getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<BrandColumnBean>>() {
                    @Override
                    public void accept(BaseResult<BrandColumnBean> result) {
                        // The code is checked first, so the data is not read on a failed answer.
                        // For example, code 0 with 3 categories goes to show, and code 0 with an
                        // empty list goes to showEmpty.
                        if (result.getCode() != 0 || result.getData().getCategories() == null
                                || result.getData().getCategories().isEmpty()) {
                            view.showEmpty();
                        } else {
                            show(result.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Receives network and parsing errors, and in RxJava 2 also any exception
                        // thrown inside the success consumer, including one from show.
                        view.showError(throwable);
                    }
                });
    }

    private void show(BrandColumnBean column) {
        view.getTitleView().setText(column.getTitle());
        // Glide.with on the activity ties the image load to the activity's lifecycle.
        Glide.with(view.getActivity()).load(column.getTop_img()).into(view.getTopBarImage());
        List<String> titles = new ArrayList<>();
        List<TabEntity> tabs = new ArrayList<>();
        List<Fragment> pages = new ArrayList<>();
        // The three lists are filled in one pass, so tab i, title i and page i always refer to the
        // same category, and i is passed as the fragment's position.
        for (int i = 0; i < column.getCategories().size(); i++) {
            BrandColumnBean.Category category = column.getCategories().get(i);
            titles.add(category.getName());
            TabEntity tab = new TabEntity();
            tab.setTitle(category.getName());
            tabs.add(tab);
            pages.add(BrandCategoryListFragment.newInstance(category.getId(), category.getName(), category.getParam1(),
                    category.getParam2(), i, category.getCover(), column.getTitle()));
        }
        BaseFragmentAdapter1 adapter = new BaseFragmentAdapter1(view.getActivity().getSupportFragmentManager(),
                view.getActivity());
        adapter.setData(titles, pages);
        // The adapter is set before the tab layout is linked, so the tabs' first select and their
        // taps refer to a pager that already has pages.
        view.getViewPager().setAdapter(adapter);
        view.getTabLayout().setViewPager(view.getViewPager(), tabs);
        view.hideLoading();
    }
}
