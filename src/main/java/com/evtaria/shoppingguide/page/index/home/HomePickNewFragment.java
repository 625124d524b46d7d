/*
 * Shows one home-page "pick" tab: a two-column staggered list inside a swipe-to-refresh layout,
 * with a load-status view covering loading, error and empty states. Fields are bound by
 * ButterKnife after the base fragment inflates the layout, and initView reads the arguments, sets
 * up the list and calls lazyLoad, which loads only once the page is both prepared and visible.
 * Loading and list logic sit in a PickPresenterImpl, which reaches the widgets through the
 * PickNewView getters. Several of those getters return static widgets owned by
 * IndexHomeNewFragment, so every pick page shares them. Login events arrive through EventBus, and
 * push links arrive through onNewIntent.
 */
package com.evtaria.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app405282.R;
import com.evtaria.shoppingguide.page.index.aindex.IndexActivity;
import com.evtaria.shoppingguide.page.index.home.presenter.PickPresenter;
import com.evtaria.shoppingguide.page.index.home.presenter.PickPresenterImpl;
import com.evtaria.shoppingguide.page.index.home.util.HomePickSpaceItemDecoration;
import com.evtaria.shoppingguide.util.stat.track.AppStatTracker;
import com.evtaria.shoppingguide.util.stat.page.event.PageStatHelper;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.entity.LoginPoster;
import com.dtk.lib_base.mvp.BaseFragment;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePickNewFragment extends BaseFragment implements
        ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener,
        OnRefreshListener, PickNewView {

    @Bind(R.id.v_home_pick_bac)
    View vHomePickBac;
    @Bind(R.id.tab_bar)
    LinearLayout tab_bar;
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;
    @Bind(R.id.relative_home_title_find)
    RelativeLayout relative_home_title_find;
    @Bind(R.id.tv_home_title_find)
    TextView tv_home_title_find;
    @Bind(R.id.v_home_title_find)
    View v_home_title_find;
    @Bind(R.id.relative_home_title_picked)
    RelativeLayout relative_home_title_picked;
    @Bind(R.id.tv_home_title_picked)
    TextView tv_home_title_picked;
    @Bind(R.id.v_home_title_picked)
    View v_home_title_picked;
    /**
     * Created in initPresenter and released in onDestroy, and the other callbacks use it in
     * between.
     */
    private PickPresenter presenter;
    private String pageName, pageId;
    /**
     * Read from the "page_index" argument with a default of 1, then shown as pageIndex + 1 in
     * tracking labels, so index 0 yields label suffix 1 and a missing argument yields 2.
     */
    private int pageIndex;
    private boolean buyTimerStarted = false;
    private boolean isShowTop = false;
    /**
     * Two vertical spans, which is why lazyLoad passes an int[2] when asking for the last visible
     * positions.
     */
    private StaggeredGridLayoutManager layoutManager;
    private String fromStat = "", statKey = "";
    /**
     * Set only when the host is an IndexActivity or the parent is an IndexHomeNewFragment;
     * otherwise they stay null, and onRefresh checks for that before calling them.
     */
    private IndexActivity indexActivity;
    private IndexHomeNewFragment homeFragment;

    /**
     * The bundle keys written here must match the keys read back in initView and onVisible.
     */
    public static HomePickNewFragment newInstance(String pageName, String pageId, int pageIndex, String fromStat) {
        Bundle bdl = new Bundle();
        bdl.putString("page_name", pageName);
        bdl.putString("page_id", pageId);
        bdl.putInt("page_index", pageIndex);
        bdl.putString("page_from_stat", fromStat);
        HomePickNewFragment fragment = new HomePickNewFragment();
        fragment.setArguments(bdl);
        return fragment;
    }

    // 点击重新加载
    @Override
    public void setRetryListener() {
        if (loadStatusView != null) {
            // Retry repeats the same presenter load code used for the first load in lazyLoad, not
            // the code used by pull-to-refresh.
            loadStatusView.setRetryClickListener(v -> {
                if (presenter != null) {
                    presenter.loadData(70004);
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh shows the loading state, tells the host activity, makes the parent home
        // fragment release and refresh its own content, clears the shared push URL and then
        // reloads this list.
        loadStatusView.showLoading();
        if (indexActivity != null) {
            indexActivity.onHomeRefresh();
        }
        if (homeFragment != null) {
            homeFragment.releaseContent();
            homeFragment.refreshContent();
        }
        // PickPresenterImpl.pushUrl is static, so clearing it here affects every presenter
        // instance that reads it.
        PickPresenterImpl.pushUrl = "";
        presenter.loadData(70001);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must follow super.onCreateView because the base class builds rootView through
        // initRootView. Registering here is paired with the unregister in onDestroyView.
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        // EventBus 事件监听
        EventBus.getDefault().register(this);
        // Captured after binding so that onRefresh can reach the host activity and the parent
        // fragment without casting each time.
        if (getActivity() instanceof IndexActivity) {
            indexActivity = (IndexActivity) getActivity();
        }
        Fragment fragment = getParentFragment();
        if (fragment instanceof IndexHomeNewFragment) {
            homeFragment = (IndexHomeNewFragment) fragment;
        }
        return view;
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container, since the fragment's root view is attached by
        // the fragment manager.
        rootView = inflater.inflate(R.layout.fragment_home_pick, container, false);
    }

    @Override
    public void initPresenter() {
        presenter = new PickPresenterImpl(this);
    }

    @Override
    protected void initView() {
        // initView runs before onVisible can see these values; onVisible re-reads them itself if
        // pageId is still null.
        pageName = getArguments().getString("page_name");
        pageId = getArguments().getString("page_id");
        pageIndex = getArguments().getInt("page_index", 1);
        fromStat = getArguments().getString("page_from_stat", "");
        // statKey combines fromStat with the "首页顶部分类" label plus the one-based page number.
        statKey = PageStatHelper.buildStatTitle(false, fromStat, "首页顶部分类" + (pageIndex + 1));
        // Tracking errors are swallowed so that a failure there cannot stop the list from being
        // set up below.
        try {
            PageStatHelper.trackEvent(getHostActivity().getApplicationContext(), "click", "首页顶部分类" + (pageIndex + 1), fromStat, "normal", null);
        } catch (Exception e) {
        }
        // 添加点击后的重新加载内容
        setRetryListener();
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        recyclerNewsArrival.addItemDecoration(new HomePickSpaceItemDecoration(getActivity().getApplicationContext(), 8));
        // 视图初始化已完成
        isPrepared = true;
        // Called here so that a page already visible when its views become ready starts loading
        // straight away.
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    // 接收由activity的onnewintent分发下来的推送消息
    @Override
    public void onNewIntent(Intent intent) {
        com.dtk.lib_base.log.LogUtil.print("HomePickNewFragment----->" + intent);
        com.dtk.lib_base.log.LogUtil.print("HomePickNewFragment---onNewIntent--push--intent-->" + intent);
        // Both the source-type extra and the serialized IntentDataBean must be present; otherwise
        // the intent is only logged.
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        com.dtk.lib_base.log.LogUtil.print("HomePickNewFragment--onNewIntent-push-intent_from_type-->" + intent_from_type);
        if (intent_from_type != null && intentBean != null) {
            intentBean.getType();
            // The URL is stored in the static field before being handed on, so the presenter can
            // also read it there.
            PickPresenterImpl.pushUrl = intentBean.getUrl();
            presenter.handlePushUrl(PickPresenterImpl.pushUrl);
        }
    }

    /**
     * Runs on the main thread for each LoginPoster event posted while the fragment is registered,
     * between onCreateView and onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LoginPoster login) {
        if (presenter != null) {
            presenter.onLoginChanged();
        }
    }


    @Override
    public void onDestroyView() {
        // Unbinding nulls every bound field, so any later callback that reaches loadStatusView or
        // the recycler sees null.
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The isRegistered check keeps unregister from being called when registration did not
        // happen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the base class tears down the fragment.
        presenter.release();
        super.onDestroy();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        com.dtk.lib_base.log.LogUtil.print("IndexTodayNewsArrivalFragment_onVisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + buyTimerStarted);
        // The activity field may be null before the fragment is attached, in which case nothing is
        // tracked.
        if (null != activity) {
            isShowTop = true;
            // A null pageId means initView has not read the arguments yet, so they are read here
            // before the tracking calls use them.
            if (pageId == null) {
                pageName = getArguments().getString("page_name");
                pageId = getArguments().getString("page_id");
                pageIndex = getArguments().getInt("page_index", 1);
                fromStat = getArguments().getString("page_from_stat", "");
                statKey = PageStatHelper.buildStatTitle(false, fromStat, "首页顶部分类" + (pageIndex + 1));
            }
            PageStatHelper.trackEvent(activity.getApplicationContext(), "click", "首页顶部分类" + (pageIndex + 1), fromStat, "normal", null);
            AppStatTracker.trackPage(activity.getApplicationContext(), pageName);
        }
    }

    @Override
    protected void onInvisible() {
        com.dtk.lib_base.log.LogUtil.print("IndexTodayNewsArrivalFragment_onInvisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + buyTimerStarted);
        super.onInvisible();
        // isShowTop is cleared when the page is hidden and set again in onVisible and lazyLoad.
        isShowTop = false;
        if (isLoaded) {
            if (null != activity) {
            }
        }
    }

    @Override
    protected void lazyLoad() {
        // Both flags are required: isPrepared is set only at the end of initView, and
        // isVisibleToUser reflects whether the page is showing.
        if (isVisibleToUser && isPrepared) {
            // Resets the presenter's visible position to 1 first; the else branch then replaces it
            // with the real last visible position.
            presenter.updateVisiblePosition(1);
            buyTimerStarted = true;
            isShowTop = true;
            // A missing adapter means the list has never been built, so the presenter creates it
            // and then loads the first data.
            if (recyclerNewsArrival.getAdapter() == null) {
                presenter.initList();
                presenter.loadData(70004);
            } else {
                // Returns one position per span; index 1 is the last visible item in the second
                // column, for example 9 when items 0 to 9 are on screen.
                int[] lastPositions = layoutManager.findLastVisibleItemPositions(new int[2]);
                presenter.updateVisiblePosition(lastPositions[1]);
            }
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public LinearLayout getTabBar() {
        return tab_bar;
    }

    @Override
    public View getNewsArrivalView() {
        return recyclerNewsArrival;
    }

    @Override
    public View getSnapTopLine() {
        // These float and snap-line getters return widgets kept statically in
        // IndexHomeNewFragment, so all pick pages act on the same views.
        return IndexHomeNewFragment.getIndexHomeLineSnapTop();
    }

    @Override
    public View getSnapBottomLine() {
        return IndexHomeNewFragment.getIndexHomeLineSnapBottom();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public boolean isCategoryPopOpen() {
        // Reads a static flag of the home fragment instead of any state held by this page.
        return IndexHomeNewFragment.isCategoryPopOpen;
    }

    @Override
    public LinearLayout getFloatAdView() {
        return IndexHomeNewFragment.getDragFloatViewIndexAd();
    }

    @Override
    public RelativeLayout getFloatButton() {
        return IndexHomeNewFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return IndexHomeNewFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getFloatNumCurrentText() {
        return IndexHomeNewFragment.getTextFloatBtnNumCurrent();
    }

    @Override
    public TextView getFloatNumTotalText() {
        return IndexHomeNewFragment.getTextFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return IndexHomeNewFragment.getLinearFloatBtnToTop();
    }

    @Override
    public RelativeLayout getFindTitleLayout() {
        return relative_home_title_find;
    }

    @Override
    public TextView getFindTitleText() {
        return tv_home_title_find;
    }

    @Override
    public View getFindTitleIndicator() {
        return v_home_title_find;
    }

    @Override
    public RelativeLayout getPickedTitleLayout() {
        return relative_home_title_picked;
    }

    @Override
    public TextView getPickedTitleText() {
        return tv_home_title_picked;
    }

    @Override
    public View getPickedTitleIndicator() {
        return v_home_title_picked;
    }

    @Override
    public View getPickBackground() {
        return vHomePickBac;
    }

    @Override
    public StaggeredGridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public void showLoading(String message) {
        // Switches to the content state and then to the loading state; the message argument is not
        // displayed.
        hideLoading();
        if (null != loadStatusView) {
            loadStatusView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (null != loadStatusView) {
            loadStatusView.showContent();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Switches to content first and then to the error screen, whose retry click was set up in
        // setRetryListener.
        hideLoading();
        if (null != loadStatusView) {
            loadStatusView.showError();
        }
    }

    @Override
    public void showEmpty() {
        // Unlike showLoading and onError, this switches to the empty state directly.
        if (null != loadStatusView) {
            loadStatusView.showEmpty();
        }
    }
}
