/*
 * Shows one half-price round's goods in a recycler under a swipe-to-refresh layout; a
 * GoodsListPresenter does all the loading and reads this fragment through the
 * HalfFareGoodsListView getters. newInstance stores the round, the index and the caller's stat key
 * in the arguments. initRootView reads them back and builds the stat strings. initView sets up the
 * recycler and calls lazyLoad, which makes the first load once the fragment is visible and
 * prepared. The floating button getters forward to the host activity's static views, and the first
 * load, refresh and retry each pass their own code to presenter.loadData.
 */
package com.evtaria.shoppingguide.page.mrbj;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app405282.R;
import com.evtaria.shoppingguide.model.RushBuyRoundBean;
import com.evtaria.shoppingguide.page.mrbj.presenter.GoodsListPresenter;
import com.evtaria.shoppingguide.page.mrbj.presenter.GoodsListPresenterImpl;
import com.evtaria.shoppingguide.util.recycler.SpaceItemDecoration;
import com.evtaria.shoppingguide.util.stat.track.AppStatTracker;
import com.evtaria.shoppingguide.util.stat.page.event.PageStatHelper;
import com.evtaria.shoppingguide.widget.recycler.BetterRecyclerView;
import com.dtk.lib_base.mvp.BaseFragment;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

/**
 * 商品列表 Fragment
 */
public class HalfFareNewGoodsListFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, HalfFareGoodsListView {

    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;

    /**
     * Stat label of the entry page, built from the caller's key and a fixed column label.
     */
    String pageFromStat;
    String roundLabel;
    private String statKey;//上一个页面标签+第几轮
    private LinearLayoutManager layoutManager;
    private int pageIndex;

    /**
     * Replaced from the arguments in initRootView; before that, getRoundBean returns this empty
     * bean.
     */
    private RushBuyRoundBean roundBean = new RushBuyRoundBean();
    private int pageCursor = 0;

    private String roundShow;

    private GoodsListPresenter presenter;

    private SkeletonScreen skeletonScreen;


    /**
     * 构造 Fragment 实例
     *
     * @param roundBean 半价汇详情
     * @param index     页码
     * @return Fragment 实例
     */
    public static HalfFareNewGoodsListFragment newInstance(RushBuyRoundBean roundBean, int index, String fromPageStatKey) {
        // putSerializable boxes the index to Integer, which is why getInt can read it back later.
        Bundle args = new Bundle();
        args.putSerializable("page_obj", roundBean);
        args.putSerializable("page_index", index);
        args.putSerializable("page_from_stat", fromPageStatKey);

        HalfFareNewGoodsListFragment fragment = new HalfFareNewGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_hafle_fare_list, container, false);

        // Expects the fragment to come from newInstance; without a page_obj bean, getRound_show is
        // called on null.
        roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
        roundShow = roundBean.getRound_show();
        pageIndex = getArguments().getInt("page_index");

        //该类目的点击进入页
        pageFromStat = PageStatHelper.buildStatTitle(false, getArguments().getString("page_from_stat", ""), "每日半价栏目页");
        // Concatenation turns a null roundShow into the text "null"; for example, round_show "A"
        // gives "A" and null gives "null".
        roundLabel = roundShow + "";
        // statKey combines the entry label with the round label; the presenter reads it through
        // getStatKey.
        statKey = PageStatHelper.buildStatTitle(false, pageFromStat, roundLabel);//上一个页面标签+第几轮
    }

    @Override
    protected void initView() {
        setRetryListener();
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10016, 5));
        // Marks the view ready before lazyLoad so its guard can pass; the load still waits until
        // the fragment is visible to the user.
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Rebuilds the argument-derived fields when onVisible runs before initRootView has set
        // them, or when the round's show text is null.
        if (roundShow == null) {
            roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
            roundShow = roundBean.getRound_show();
            pageIndex = getArguments().getInt("page_index");

            //该类目的点击进入页
            pageFromStat = PageStatHelper.buildStatTitle(false, getArguments().getString("page_from_stat", ""), "每日半价栏目页");
            roundLabel = roundShow + "";
            statKey = PageStatHelper.buildStatTitle(false, pageFromStat, roundLabel);//上一个页面标签+第几轮
        }
        // Errors from exposure tracking are swallowed so they cannot stop the page tracking below.
        try {
            /**
             * 标签曝光   页面标签
             */
            PageStatHelper.trackEvent(activity.getApplicationContext(), "click", roundLabel, pageFromStat, "normal", null);
        } catch (Exception e) {
        }

        /**
         * 展示页面标签
         */
        AppStatTracker.trackPage(activity.getApplicationContext(), roundShow + "");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isLoaded) {
        }
    }

    @Override
    protected void lazyLoad() {
        // Runs only when the fragment is visible, prepared and bound. The first pass creates the
        // adapter and loads with 70004; later passes only record the last visible position.
        if (isVisibleToUser && isPrepared && recyclerGoodsList != null) {
            // The position is reset to 1 first, then overwritten whenever an adapter already
            // exists.
            presenter.setCurrentPosition(1);
            if (recyclerGoodsList.getAdapter() == null) {
                // Skipped while detached from an activity, which leaves the adapter null so the
                // next eligible call tries again.
                if (getActivity() != null) {
                    presenter.initAdapter();
                    presenter.loadData(70004);
                }
            } else {
                presenter.setCurrentPosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }


    @Override
    public void initPresenter() {
        presenter = new GoodsListPresenterImpl(this);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onItemClick(int index) {

    }


    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRoundBean() {
        return roundBean;
    }

    @Override
    public String getRoundShow() {
        return roundShow;
    }

    @Override
    public String getStatKey() {
        return statKey;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * These return the activity's static views, which are null if no HalfFareNewActivity has run
     * initView.
     */
    @Override
    public RelativeLayout getFloatBtnLayout() {
        return HalfFareNewActivity.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return HalfFareNewActivity.getFloatBtnNumLayout();
    }

    @Override
    public TextView getFloatBtnNumCurrent() {
        return HalfFareNewActivity.getFloatBtnNumCurrent();
    }

    @Override
    public TextView getFloatBtnNumTotal() {
        return HalfFareNewActivity.getFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return HalfFareNewActivity.getFloatBtnToTopLayout();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads with 70001, while the first load uses 70004 and retry uses
        // 70002.
        presenter.loadData(70001);
    }

    @Override
    public void showLoading(String message) {
        // Clears any previous skeleton and status, then binds a new skeleton over the status view
        // with shimmer off.
        hideLoading();
        // The skeleton screen is kept so hideLoading can remove it.
        skeletonScreen = Skeleton.bind(loadStatusView)
                .load(R.layout.view_layout_skeleton_half_fare)
                .shimmer(false)
                .show();
    }

    @Override
    public void hideLoading() {
        if (loadStatusView != null)
            loadStatusView.showContent();
        if (skeletonScreen != null)
            skeletonScreen.hide();
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        // Shows the error state after removing the skeleton; its retry button fires the listener
        // set in setRetryListener.
        loadStatusView.showError();
    }

    @Override
    public void showEmpty() {
        hideLoading();
        if (loadStatusView != null)
            loadStatusView.showEmpty();
    }

    @Override
    public void setRetryListener() {
        if (loadStatusView != null) {
            // Retry reloads with code 70002.
            loadStatusView.setRetryClickListener(v -> presenter.loadData(70002));
        }
    }
}
