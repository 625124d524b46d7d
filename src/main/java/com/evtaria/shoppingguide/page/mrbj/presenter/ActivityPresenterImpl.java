/*
 * Fetches the half price sale rounds and turns them into a tab bar over a pager, with one goods
 * list page per round. loadData shows the loading state, sends the request on an IO thread and
 * handles the answer on the main thread. A non-zero code, null data or an empty list shows the
 * empty state, and a thrown error shows the error state. Otherwise show builds the titles, tab
 * entries and pages in round order, so tab i always matches page i, then binds them and hides the
 * loading state.
 */
package com.evtaria.shoppingguide.page.mrbj.presenter;

import android.support.v4.app.Fragment;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_net.api.DtkApi;
import com.dtk.lib_net.params.ParamsUtil;
import com.dtk.lib_view.tablayout.TabEntity;
import com.evtaria.shoppingguide.adapter.BaseFragmentAdapter1;
import com.evtaria.shoppingguide.model.RushBuyRoundBean;
import com.evtaria.shoppingguide.page.mrbj.HalfFareNewGoodsListFragment;
import com.evtaria.shoppingguide.page.mrbj.HalfFareView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the sale rounds of the daily half price, a tab with its goods list per round.
 */
public class ActivityPresenterImpl implements ActivityPresenter {

    private final HalfFareView view;

    public ActivityPresenterImpl(HalfFareView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        view.showLoading("");
        Map<String, String> map = new HashMap<>();
        map.put("r", "half/rounds");
        DtkApi.INSTANCE.getHalfFareRounds(ParamsUtil.buildParams(map, view.getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<List<RushBuyRoundBean>>>() {
                    @Override
                    public void accept(BaseResult<List<RushBuyRoundBean>> result) {
                        if (result.getCode() != 0 || result.getData() == null || result.getData().isEmpty()) {
                            view.showEmpty();
                        } else {
                            show(result.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.showError(throwable);
                    }
                });
    }

    private void show(List<RushBuyRoundBean> rounds) {
        List<String> titles = new ArrayList<>();
        List<TabEntity> tabs = new ArrayList<>();
        List<Fragment> pages = new ArrayList<>();
        // Null when the opening intent has no intent_title extra; every page receives the same
        // value.
        String from = view.getIntentData().getStringExtra("intent_title");
        for (int i = 0; i < rounds.size(); i++) {
            titles.add(rounds.get(i).getRound_show());
            TabEntity tab = new TabEntity();
            tab.setTitle(rounds.get(i).getRound_show());
            tabs.add(tab);
            // Each page receives its round, its index i as its position, and the title the screen
            // was opened from.
            pages.add(HalfFareNewGoodsListFragment.newInstance(rounds.get(i), i, from));
        }
        BaseFragmentAdapter1 adapter = new BaseFragmentAdapter1(view.getActivity().getSupportFragmentManager(),
                view.getActivity());
        adapter.setData(titles, pages);
        view.getViewPager().setAdapter(adapter);
        // The tabs are bound only after the pager has its adapter, with the same titles in the
        // same order.
        view.getTabLayout().setViewPager(view.getViewPager(), tabs);
        // Loading is hidden only on this success path; the empty and error branches switch to
        // their own state instead.
        view.hideLoading();
    }
}
