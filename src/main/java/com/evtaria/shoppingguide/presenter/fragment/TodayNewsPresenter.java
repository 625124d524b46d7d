/*
 * Fills the today tab's view from server data: the title logo, the hot search word, one goods page
 * per server tab and the float ad. Each request builds its parameters from a route name and the
 * host activity, so the view must be attached, which the constructor does. tabNames is the shared
 * state: refreshPages fills it, onFailure checks it to decide on the error block, and
 * loadDeployGridData lists it in the pop-up grid.
 */
package com.evtaria.shoppingguide.presenter.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app405282.R;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_net.api.DtkApi;
import com.dtk.lib_net.params.ParamsUtil;
import com.dtk.lib_view.tablayout.TabEntity;
import com.evtaria.shoppingguide.adapter.BaseFragmentAdapter1;
import com.evtaria.shoppingguide.page.index.home.HomeCategoryNewFragment;
import com.evtaria.shoppingguide.page.index.home.obj.HomeCategoryData;
import com.evtaria.shoppingguide.page.index.home.obj.MTopBannerData;
import com.evtaria.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.evtaria.shoppingguide.ui.fragment.view.TodayNewsView;
import com.evtaria.shoppingguide.util.picload.PicLoader;
import com.evtaria.shoppingguide.util.route.jump.IntentNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;

/**
 * The today tab: the title's logo and hot word, a goods page for each of the tabs the server
 * lists (or the error block with its reload when they fail), the pop-up grid of the tabs and the
 * float ad.
 */
public class TodayNewsPresenter extends BasePresenter<TodayNewsView> {

    /**
     * Names from the last successful tab load, in page order; the list is empty until one
     * succeeds.
     */
    private final List<String> tabNames = new ArrayList<>();

    public TodayNewsPresenter(TodayNewsView view) {
        attachView(view);
    }

    /**
     * Puts the route under r and lets ParamsUtil build the request parameters with the host
     * activity, so the view must be attached.
     */
    private Map<String, String> params(String action) {
        Map<String, String> map = new HashMap<>();
        map.put("r", action);
        return ParamsUtil.buildParams(map, getView().getHostActivity());
    }

    public void initTitle() {
        request(DtkApi.INSTANCE.getTodayLogo(params("today/logo")), new Consumer<String>() {
            @Override
            public void accept(String logo) {
                PicLoader.loadUrl(getView().getHostActivity(), logo, getView().getTitleLogoImage());
            }
        });
    }

    public void initHotSearch() {
        request(DtkApi.INSTANCE.getSearchRecommendWord(params("search/recommend-word")), new Consumer<String>() {
            @Override
            public void accept(String word) {
                getView().getHotSearchDescView().setText(word);
            }
        });
    }

    public void initTabs() {
        // The reload button is wired before the first load, so it is ready even if that load
        // fails.
        getView().getErrorReloadLayout().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IndexTodayNewsFragment.loadData();
            }
        });
        refreshPages();
    }

    @Override
    protected void onFailure(Throwable throwable) {
        // Shows the error block only while no tabs have loaded. Once pages exist, a later failure
        // leaves them on screen.
        if (tabNames.isEmpty()) {
            getView().getErrorReloadLayout().setVisibility(View.VISIBLE);
        }
    }

    /** Asks for the tabs and makes a goods page of each. */
    public void refreshPages() {
        request(DtkApi.INSTANCE.getTodayTabs(params("today/tabs")), new Consumer<List<HomeCategoryData>>() {
            @Override
            public void accept(List<HomeCategoryData> tabs) {
                // A successful load hides any error block left by an earlier failure.
                getView().getErrorReloadLayout().setVisibility(View.GONE);
                // Cleared so that a refresh replaces the names instead of appending to the earlier
                // list.
                tabNames.clear();
                List<Fragment> pages = new ArrayList<>();
                List<TabEntity> entities = new ArrayList<>();
                for (int i = 0; i < tabs.size(); i++) {
                    // Each page gets the tab's name, its id and its index, so page i, name i and
                    // entity i always describe the same tab.
                    pages.add(HomeCategoryNewFragment.newInstance(tabs.get(i).getName(), tabs.get(i).getId(), i, "今日"));
                    tabNames.add(tabs.get(i).getName());
                    TabEntity entity = new TabEntity();
                    entity.setTitle(tabs.get(i).getName());
                    entities.add(entity);
                }
                BaseFragmentAdapter1 adapter = new BaseFragmentAdapter1(getView().getFragment().getChildFragmentManager(),
                        getView().getHostActivity());
                // The adapter gets a copy of the names, so clearing tabNames in a later refresh
                // does not change the titles it already holds.
                adapter.setData(new ArrayList<>(tabNames), pages);
                getView().getViewPager().setAdapter(adapter);
                // The tab layout is bound after the pager has its adapter, with one entity per
                // page.
                getView().getTabLayout().setViewPager(getView().getViewPager(), entities);
            }
        });
    }

    /** The pop-up grid lists the tabs; its items are the pages in their order. */
    public void loadDeployGridData() {
        // Gets tabNames itself, not a copy, so grid item i is page i. If this is called before the
        // tabs load, the grid is empty.
        getView().getDeployGrid().setAdapter(new ArrayAdapter<>(getView().getHostActivity(),
                android.R.layout.simple_list_item_1, tabNames));
    }

    public void initFloatAd() {
        request(DtkApi.INSTANCE.getFloatAd(params("home/float-ad")), new Consumer<MTopBannerData.BannerItem>() {
            @Override
            public void accept(final MTopBannerData.BannerItem ad) {
                PicLoader.loadUrl(getView().getHostActivity(), ad.getBannerImgUrl(), getView().getFloatAdImage());
                getView().getFloatAdImage().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap navigates with the ad's jump data and a label naming this spot as
                        // the source.
                        IntentNavigator.navigate(getView().getHostActivity(), ad.getJumpBean(), "今日/悬浮广告");
                    }
                });
                // The draggable float view is shown only after an ad arrives; without one, it
                // stays as the layout set it.
                getView().getDragFloatView().setVisibility(View.VISIBLE);
            }
        });
    }
}
