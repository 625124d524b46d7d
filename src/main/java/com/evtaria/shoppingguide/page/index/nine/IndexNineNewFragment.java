/*
 * Home page fragment: it inflates a layout with a collapsing app bar, a tab indicator, a view
 * pager and floating buttons, then hands those views to IndexNineNewPresenter through the
 * IndexNineNewView getters so the presenter can fill them. initContentView must run before
 * initView, which reads rootView, swipeToLoadLayout and appBarLayout. initPresenter must run
 * before lazyLoad, onRefresh or onNewIntent, because each of them calls the presenter. Several
 * views and the app bar offset are kept in static fields, so other classes can reach them without
 * a fragment reference. A later instance overwrites these static fields.
 */
package com.evtaria.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app405282.R;
import com.evtaria.shoppingguide.page.index.nine.presenter.IndexNineNewPresenter;
import com.evtaria.shoppingguide.util.display.DensityUtil;
import com.evtaria.shoppingguide.util.stat.track.AppStatTracker;
import com.evtaria.shoppingguide.widget.HackyViewPager;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.mvp.BaseChildFragment;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.dtk.lib_view.tablayout.CustomTabLayout;

public class IndexNineNewFragment extends BaseChildFragment implements View.OnClickListener
        , OnRefreshListener, IndexNineNewView {

    /**
     * Assigned by the generated view binder; onDestroyView sets this and the other bound fields
     * back to null.
     */
    @Bind(R.id.recycler_nine_new_top_navigation)
    RecyclerView recyclerNineNewNavigation;// 新顶部导航 RecyclerView
    @Bind(R.id.tab)
    FrameLayout indicatorBase;// viewPager 指示器
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    /**
     * Static and reassigned on every initContentView, so it holds the layout of the most recently
     * created instance.
     */
    public static SwipeToLoadLayout swipeToLoadLayout;
    private CoordinatorLayout coordinatorLayout;
    private AppBarLayout appBarLayout;
    /**
     * Copied from the app bar listener. 0 means the bar is fully expanded and a negative value
     * means it has scrolled up; refresh is enabled only while this is at least 0.
     */
    public static int verticalOffset = 0;//AppbarLayout位移的offset
    private IndexNineNewPresenter presenter;
    private CustomTabLayout customTabLayout;
    /**
     * These floating button views are found in initView and read by other code through the static
     * getters below; they stay set after this fragment's view is destroyed.
     */
    private static RelativeLayout relativeFloatBtn;
    private static LinearLayout linearFloatBtnNum;
    private static LinearLayout linearFloatBtnToTop;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;

    //外部跳转
    private String url = "";
    /**
     * onNewIntent sets this to true and clears it within the same call, so it is never left true
     * between calls.
     */
    private boolean hasPendingUrl = false;
    //加载状态
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    //首页顶部视图
    private LinearLayout indexNineTopBase;

    /**
     * Stores the tag in the arguments bundle under the key "tag" so it survives fragment
     * re-creation.
     */
    public static IndexNineNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    /**
     * Returns false only for the back key and true for every other key code.
     */
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK://返回键
                return false;
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, loadStatusView and the other bound fields are null, which is why the status
        // methods below check loadStatusView before use.
        ButterKnife.unbind(this);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        //统计
        AppStatTracker.trackPage(activity.getApplicationContext(), "");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void initData() {

    }

    @Override
    protected void initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so container only supplies layout params; the view is attached
        // later by whoever returns rootView.
        rootView = inflater.inflate(R.layout.fragment_index_nine_new, container, false);
        indexNineTopBase = rootView.findViewById(R.id.index_nine_top_base);
        int statusBarHeight = DensityUtil.getStatusBarHeight();
        // Top padding equal to the status bar height keeps the header content below the status
        // bar.
        indexNineTopBase.setPadding(0, statusBarHeight, 0, 0);

        swipeToLoadLayout = rootView.findViewById(R.id.swipeToLoadLayout);
        coordinatorLayout = rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    protected void initView() {
        //绑定重试事件
        initRetryListener();
        //viewPager指示器
        indicatorBase.addView(LayoutInflater.from(getActivity())
                        .inflate(R.layout.layout_indicator_tab_nine_new, indicatorBase, false)
        );
        // Found inside the indicator layout that was just added, so it must come after the addView
        // call above.
        customTabLayout = indicatorBase.findViewById(R.id.custom_smart_text_tab);
        customTabLayout.setTabTextSize(14, 14);
        //设置滚动偏移量
        customTabLayout.setScrollOffset(5);


        //下拉刷新
        swipeToLoadLayout.setOnRefreshListener(this);
        // Refresh starts disabled; the offset listener below turns it on once the app bar reports
        // an offset of 0.
        swipeToLoadLayout.setRefreshEnabled(false);

        //悬浮按钮
        relativeFloatBtn = rootView.findViewById(R.id.relative_float_btn);
        linearFloatBtnNum = rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = rootView.findViewById(R.id.linear_float_btn_to_top);
        tvFloatBtnNumCurrent = rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = rootView.findViewById(R.id.tv_float_btn_num_total);

        //监听appbar滑动
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                IndexNineNewFragment.verticalOffset = verticalOffset;
                // Example: when the bar is fully expanded the offset is 0, so refresh is enabled.
                // After the user scrolls the header up by 120 px the offset is -120, so refresh is
                // disabled and a downward pull scrolls the list instead of refreshing.
                if (IndexNineNewFragment.verticalOffset >= 0) {
                    //开启下拉刷新
                    swipeToLoadLayout.setRefreshEnabled(true);
                } else {
                    //禁止下拉刷新
                    swipeToLoadLayout.setRefreshEnabled(false);
                }
            }
        });


        //初始化完成
        isPrepared = true;
        //执行懒加载
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        //创建P层
        presenter = new IndexNineNewPresenter(this);
    }

    /**
     * 处理外部Intent
     */
    @Override
    public void onNewIntent(Intent intent) {
        String intentFromType = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        // Both extras must be present; if either is missing the intent is ignored. Because the
        // flag is set and then tested at once, the URL is always passed to the presenter
        // immediately.
        if (intentFromType != null && intentBean != null) { //外部Intent不为空
            this.url = intentBean.getUrl();
            this.hasPendingUrl = true;
            if (hasPendingUrl) {
                presenter.loadUrl(this.url);
                hasPendingUrl = false;
            }
        }
    }

    @Override
    protected void lazyLoad() {
        //View已经初始化完成 && 数据可见
        if (isVisibleToUser && isPrepared) {
            try {
                // Loads only while the pager has no adapter, so a fragment that becomes visible
                // again does not refetch data it already has.
                if (viewpager.getAdapter() == null) {
                    presenter.loadData(70002);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public FragmentManager getFragmentManagerForView() {
        // Child fragment manager, because the pager's pages are nested inside this fragment.
        return getChildFragmentManager();
    }

    @Override
    public RecyclerView getRecyclerNavigation() {
        return recyclerNineNewNavigation;
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return swipeToLoadLayout;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public CustomTabLayout getCustomTabLayout() {
        return customTabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh goes to presenter.refresh, not loadData; this can only fire while the
        // offset listener keeps refresh enabled.
        presenter.refresh();
    }

    @Override
    public void showLoading(String message) {
        // Each status method does nothing when the view is already unbound.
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
    public void onError(Throwable throwable) {
        if (null != loadStatusView) {
            loadStatusView.showError();
        }
    }

    @Override
    public void showEmptyView() {
        if (null != loadStatusView) {
            loadStatusView.showEmpty();
        }
    }

    @Override
    public void initRetryListener() {
        if (null != loadStatusView) {
            loadStatusView.setRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (presenter != null) {
                        // Retry calls the same loadData(70002) as lazyLoad but skips the adapter
                        // check, so it reloads even when the pager already has an adapter.
                        presenter.loadData(70002);
                    }
                }
            });
        }
    }
}
