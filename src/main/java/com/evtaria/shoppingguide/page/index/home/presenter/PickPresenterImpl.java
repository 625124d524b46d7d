/*
 * Loads the picked page in two steps. loadData fetches the modules, turns each supported module
 * into a jigsaw header above the list, and only then starts GoodsPageLoader at page 1, which calls
 * request for each page of picked goods. modulesRequest holds the module request so that release
 * can dispose of it, and loadData calls release before starting, so only the latest module load
 * can rebuild the headers. pushUrl is static, so every instance shares it.
 */
package com.evtaria.shoppingguide.page.index.home.presenter;

import android.text.TextUtils;
import android.view.View;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.entity.NormGoodsListBean;
import com.dtk.lib_net.api.DtkApi;
import com.dtk.lib_net.params.ParamsUtil;
import com.evtaria.shoppingguide.page.detail0715.net.DetailRepository;
import com.evtaria.shoppingguide.page.index.home.PickNewView;
import com.evtaria.shoppingguide.page.index.home.obj.HomePickData;
import com.evtaria.shoppingguide.page.index.personal.components.JigsawPuzzleStyle2View;
import com.evtaria.shoppingguide.page.index.personal.components.JigsawPuzzleStyle3View;
import com.evtaria.shoppingguide.page.index.personal.components.JigsawPuzzleStyle4View;
import com.evtaria.shoppingguide.page.list.base.GoodsPageLoader;
import com.evtaria.shoppingguide.util.recycler.FloatButtonHelper;
import com.evtaria.shoppingguide.util.route.jump.IntentNavigator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The picked page: the modules the server picks (the jigsaw views) above the picked goods, loaded
 * page by page.
 */
public class PickPresenterImpl extends GoodsPageLoader implements PickPresenter {

    /** The address a push asked the picked page to open. */
    public static String pushUrl;

    private final PickNewView view;

    /**
     * Set by each loadData call and disposed by release, which loadData calls first.
     */
    private Disposable modulesRequest;

    public PickPresenterImpl(PickNewView view) {
        this.view = view;
    }

    @Override
    public void initList() {
        attach(view.getHostActivity(), view.getRecyclerView(), view.getLayoutManager(), "首页/精选");
        FloatButtonHelper.attach(view.getRecyclerView(), view.getFloatButton(), view.getFloatNumLayout(),
                view.getFloatNumCurrentText(), view.getFloatNumTotalText(), view.getFloatToTopLayout(),
                PAGE_SIZE);
    }

    @Override
    public void loadData(int requestCode) {
        // 70001, sent after a login change, reloads without the loading view.
        if (requestCode != 70001) {
            view.showLoading("");
        }
        Map<String, String> map = new HashMap<>();
        map.put("r", "home/pick-modules");
        // Cancels a module request that is still running, so its result cannot arrive after the
        // newer one.
        release();
        modulesRequest = DtkApi.INSTANCE.getPickModules(ParamsUtil.buildParams(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<List<HomePickData>>>() {
                    @Override
                    public void accept(BaseResult<List<HomePickData>> result) {
                        // A non-zero code skips the modules but still loads the goods below.
                        if (result.getCode() == 0) {
                            showModules(result.getData());
                        }
                        // Goods load only after the modules answer, so the headers are in place
                        // before the first page.
                        load(1, view.getSwipeToLoadLayout());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // On failure the goods are not loaded; the pull-to-refresh spinner stops
                        // and the error goes to the view.
                        view.getSwipeToLoadLayout().setRefreshing(false);
                        view.onError(throwable);
                    }
                });
    }

    /** The modules go above the goods, each in the view of its style. */
    private void showModules(List<HomePickData> modules) {
        // Old headers are removed first, so a reload replaces the modules rather than stacking
        // them.
        adapter.removeAllHeaderView();
        // A null list leaves no headers, and types other than 2, 3 and 4 are skipped.
        for (int i = 0; modules != null && i < modules.size(); i++) {
            HomePickData module = modules.get(i);
            if (module.getModuleType() == 2) {
                JigsawPuzzleStyle2View moduleView = new JigsawPuzzleStyle2View(view.getHostActivity());
                // Style 2 gets the fixed value 3, while styles 3 and 4 get the module's index i.
                moduleView.bindData(module, 3);
                adapter.addHeaderView(moduleView);
            } else if (module.getModuleType() == 3) {
                JigsawPuzzleStyle3View moduleView = new JigsawPuzzleStyle3View(view.getHostActivity());
                moduleView.bindData(module, i);
                adapter.addHeaderView(moduleView);
            } else if (module.getModuleType() == 4) {
                JigsawPuzzleStyle4View moduleView = new JigsawPuzzleStyle4View(view.getHostActivity());
                moduleView.bindData(module, i);
                adapter.addHeaderView(moduleView);
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Observable<BaseResult<NormGoodsListBean>> request(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("r", "home/pick-goods");
        map.put("page", String.valueOf(page));
        map.put("page_size", String.valueOf(PAGE_SIZE));
        // A ModuleGoods is a NormGoodsListBean, so its result serves as one.
        return (Observable<BaseResult<NormGoodsListBean>>) (Observable<?>) DetailRepository.INSTANCE
                .getHomeGoodsList(ParamsUtil.buildParams(map, view.getHostActivity()));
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

    /** A push's address opens as a web page. */
    @Override
    public void handlePushUrl(String url) {
        // Null or empty addresses are ignored.
        if (!TextUtils.isEmpty(url)) {
            IntentDataBean bean = new IntentDataBean();
            bean.setType(IntentNavigator.TYPE_WEB_PAGE);
            bean.setUrl(url);
            IntentNavigator.navigate(bean, view.getHostActivity());
        }
    }

    @Override
    public void onLoginChanged() {
        loadData(70001);
    }

    @Override
    public void release() {
        // Null before the first loadData; disposing a request that has already finished has no
        // effect.
        if (modulesRequest != null) {
            modulesRequest.dispose();
        }
    }

    @Override
    public void updateVisiblePosition(int position) {
        FloatButtonHelper.bindToTop(view.getRecyclerView(), view.getFloatButton(),
                view.getFloatToTopLayout());
        // Same rule as the category page: the to-top button shows from position PAGE_SIZE onward.
        view.getFloatButton().setVisibility(position >= PAGE_SIZE ? View.VISIBLE : View.GONE);
    }
}
