/*
 * Shows one home-screen goods category as a two-column grid with pull-to-refresh, a sort bar, and
 * a status view for skeleton, error and empty states. newInstance stores the category arguments,
 * which initView reads before it configures the list and calls lazyLoad. Loading starts only once
 * the fragment is both prepared and visible. The fragment is handed to HomeCategoryPresenterImpl
 * as its view, giving it the list, layout manager, sort bar, swipe layout and state methods.
 * Floating buttons and snap lines belong to the hosting index fragments, and the host is picked by
 * pageFromStat.
 */
package com.evtaria.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app405282.R;
import com.evtaria.shoppingguide.page.index.home.presenter.HomeCategoryPresenter;
import com.evtaria.shoppingguide.page.index.home.presenter.HomeCategoryPresenterImpl;
import com.evtaria.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.evtaria.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.evtaria.shoppingguide.util.recycler.SpaceItemDecoration;
import com.evtaria.shoppingguide.util.stat.track.AppStatTracker;
import com.evtaria.shoppingguide.util.stat.page.event.PageStatHelper;
import com.evtaria.shoppingguide.widget.GoodsListOrderByView;
import com.evtaria.shoppingguide.widget.recycler.BetterRecyclerView;
import com.dtk.lib_base.entity.LoginPoster;
import com.dtk.lib_base.mvp.BaseFragment;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页顶部分类Fragment
 */
public class HomeCategoryNewFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener,
        HomeGridView {

    /**
     * These defaults stay when an argument is missing or empty, because initView copies pageId and
     * pageName only when they are non-empty, so the getters return "" rather than null.
     */
    private String pageId = "";
    private String pageName = "";
    /**
     * Stat labels use pageIndex + 1, so index 0 is reported as category 1.
     */
    private int pageIndex = 1;
    private String pageFromStat = "";
    private String pageStatKey = "";

    /**
     * Kept so lazyLoad can read the last visible item when the fragment is shown again; it is also
     * exposed to the presenter.
     */
    private GridLayoutManager gridLayoutManager;

    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @Bind(R.id.order_view_today_category)
    GoodsListOrderByView orderView;

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    private HomeCategoryPresenter presenter;

    /**
     * Skeleton placeholder laid over loadStatusView, replaced on each showLoading and hidden by
     * hideLoading.
     */
    private SkeletonScreen skeletonScreen;

    /**
     * 生成实例，参数：pageName, pageId, pageIndex, pageFromStat
     */
    public static HomeCategoryNewFragment newInstance(String pageName, int pageId, int pageIndex, String pageFromStat) {
        // The values go into the arguments bundle so they survive fragment re-creation. pageName +
        // "" turns a null name into the text "null", and pageId is stored as a string, so 12
        // becomes "12".
        Bundle bundle = new Bundle();
        bundle.putString("page_name", pageName + "");
        bundle.putString("page_id", pageId + "");
        bundle.putInt("page_index", pageIndex);
        bundle.putString("page_from_stat", pageFromStat);
        HomeCategoryNewFragment fragment = new HomeCategoryNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater mInflater, ViewGroup mContainer, Bundle mSavedInstanceState) {
        View rootView = super.onCreateView(mInflater, mContainer, mSavedInstanceState);
        // Fields marked with Bind stay null until this call. The EventBus registration is paired
        // with the unregister in onDestroyView.
        ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    protected void initRootView(LayoutInflater mInflater, ViewGroup mContainer, Bundle mSavedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        this.rootView = mInflater.inflate(R.layout.fragment_home_category, mContainer, false);
    }

    @Override
    public void initPresenter() {
        presenter = new HomeCategoryPresenterImpl(this);
    }

    @Override
    protected void initView() {
        // 分类ID
        String currentPageId = getArguments().getString("page_id");
        if (!TextUtils.isEmpty(currentPageId)) {
            this.pageId = currentPageId;
        }
        // 分类名字
        String currentNmae = getArguments().getString("page_name");
        if (!TextUtils.isEmpty(currentNmae)) {
            this.pageName = currentNmae;
        }
        // 分类下标
        pageIndex = getArguments().getInt("page_index", 1);
        // 分类FromStat
        pageFromStat = getArguments().getString("page_from_stat", "");
        // 数据统计-所需Key
        pageStatKey = PageStatHelper.buildStatTitle(false, pageFromStat, "首页顶部分类" + (pageIndex + 1));
        // This needs loadStatusView to be bound already, since it sets the retry click listener on
        // it.
        setRetryListener();
        recyclerGoodsList.setHasFixedSize(true);
        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerGoodsList.setLayoutManager(gridLayoutManager);
        SpaceItemDecoration spaceDecoration = new SpaceItemDecoration(getContext().getApplicationContext(), 10024, 0);
        recyclerGoodsList.addItemDecoration(spaceDecoration);

        // 刷新监听
        mSwipeToLoadLayout.setOnRefreshListener(this);

        // 数据已就绪
        isPrepared = true;
        // Setting isPrepared first lets this call pass its guard when the fragment is already
        // visible; otherwise nothing loads here.
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // Both flags are required: without isPrepared the list would be used before initView has
        // set it up, and without isVisibleToUser hidden tabs would fetch data.
        if (!isVisibleToUser || !isPrepared)
            return;
        // The position is reset to 1 first; for an existing adapter it is then overwritten with
        // the last visible grid position.
        presenter.updatePosition(1);
        // A null adapter marks the first load: create the adapter, fetch the header, then fetch
        // the goods with code 70002, the same code the retry button uses.
        if (recyclerGoodsList.getAdapter() == null) {
            presenter.initAdapter();
            presenter.loadHeaderData();
            // 首次加载数据
            presenter.loadData(70002);
        } else {
            presenter.updatePosition(gridLayoutManager.findLastVisibleItemPosition());
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (pageId == null) {
            // 分类名字
            pageName = getArguments().getString("page_name");
            // 分类ID
            pageId = getArguments().getString("page_id");
            // 分类下标
            pageIndex = getArguments().getInt("page_index", 1);
            // 分类 FromStat
            pageFromStat = getArguments().getString("page_from_stat", "");
            // 分类统计Key
            pageStatKey = PageStatHelper.buildStatTitle(false, pageFromStat, "首页顶部分类" + (pageIndex + 1));
        }
        // This is logged on every visible transition, with the label built from pageIndex + 1
        // (index 2 gives "首页顶部分类3"), followed by a page view under the category name.
        PageStatHelper.trackEvent(activity.getApplicationContext(), "click", "首页顶部分类" + (pageIndex + 1), pageFromStat, "normal", null);
        AppStatTracker.trackPage(activity.getApplicationContext(), pageName);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isLoaded) {
        }
    }

    @Override
    public void onNewIntent(Intent params) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LoginPoster poster) {
        if (presenter != null) {
            presenter.onLoginChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Unregistering happens only while still registered, matching the single register in
        // onCreateView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecycler() {
        return recyclerGoodsList;
    }

    @Override
    public String getCategoryId() {
        return pageId;
    }

    @Override
    public String getCategoryName() {
        return pageName;
    }

    /**
     * 统计Key
     */
    @Override
    public String getSortKey() {
        return pageStatKey;
    }

    @Override
    public View getSnapTopLine() {
        // The snap lines come from static getters on IndexHomeNewFragment, so every category page
        // shares the same views.
        return IndexHomeNewFragment.getIndexHomeLineSnapTop();
    }

    @Override
    public View getSnapBottomLine() {
        return IndexHomeNewFragment.getIndexHomeLineSnapBottom();
    }

    @Override
    public GoodsListOrderByView getOrderByView() {
        return orderView;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return gridLayoutManager;
    }

    @Override
    public LinearLayout getFloatAdView() {
        return IndexHomeNewFragment.getDragFloatViewIndexAd();
    }

    @Override
    public RelativeLayout getFloatButton() {
        // The host is chosen by pageFromStat: "九块九" uses IndexNineNewFragment, "今日" uses
        // IndexTodayNewsFragment, and any other value, including "", uses IndexHomeNewFragment.
        // The four getters below make the same three-way choice.
        return "九块九".equals(pageFromStat) ? IndexNineNewFragment.getRelativeFloatBtn()
                : "今日".equals(pageFromStat) ? IndexTodayNewsFragment.getFloatBtnLayout() : IndexHomeNewFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return "九块九".equals(pageFromStat) ? IndexNineNewFragment.getLinearFloatBtnNum()
                : "今日".equals(pageFromStat) ? IndexTodayNewsFragment.getFloatNumLayout() : IndexHomeNewFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getFloatNumCurrentText() {
        return "九块九".equals(pageFromStat) ? IndexNineNewFragment.getTvFloatBtnNumCurrent()
                : "今日".equals(pageFromStat) ? IndexTodayNewsFragment.getCurrentNumText() : IndexHomeNewFragment.getTextFloatBtnNumCurrent();
    }

    @Override
    public TextView getFloatNumTotalText() {
        return "九块九".equals(pageFromStat) ? IndexNineNewFragment.getTvFloatBtnNumTotal()
                : "今日".equals(pageFromStat) ? IndexTodayNewsFragment.getTotalNumText() : IndexHomeNewFragment.getTextFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return "九块九".equals(pageFromStat) ? IndexNineNewFragment.getLinearFloatBtnToTop()
                : "今日".equals(pageFromStat) ? IndexTodayNewsFragment.getToTopLayout() : IndexHomeNewFragment.getLinearFloatBtnToTop();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads with code 70001, unlike the 70002 used for the first load and
        // for retry.
        presenter.loadData(70001);
    }

    @Override
    public void showLoading(String errorMsg) {
        // Any earlier skeleton is hidden and the content view shown before a new skeleton is
        // bound, so skeletonScreen always holds the latest one.
        hideLoading();
        // The shimmering placeholder is built from the category skeleton layout, with a one-second
        // sweep at 30 degrees.
        skeletonScreen = Skeleton.bind(loadStatusView)
                .load(R.layout.view_layout_skeleton_home_category)
                .shimmer(true)
                .duration(1000)
                .color(R.color.skeleton_shimmer_color)
                .angle(30)
                .show();
    }

    @Override
    public void hideLoading() {
        if (loadStatusView != null) {
            loadStatusView.showContent();
        }
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
    }

    @Override
    public void onError(Throwable mThrowable) {
        // The skeleton is removed before the error view appears; that view's retry button runs the
        // handler set in setRetryListener.
        hideLoading();
        if (loadStatusView != null) {
            loadStatusView.showError();
        }
    }

    @Override
    public void showEmpty() {
        hideLoading();
        if (loadStatusView != null) {
            loadStatusView.showEmpty();
        }
    }

    @Override
    public void setRetryListener() {
        // 点击重新加载
        loadStatusView.setRetryClickListener(v -> {
            if (activity != null) {
                // Retry repeats the first-load request 70002, and is skipped when the fragment has
                // no activity.
                presenter.loadData(70002);
            }
        });
    }
}
