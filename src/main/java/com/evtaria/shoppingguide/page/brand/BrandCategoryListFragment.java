/*
 * Shows one page of the brand list. newInstance packs the page's arguments into a Bundle; initView
 * reads them back, loads the cover image into the background view, marks the fragment prepared and
 * calls lazyLoad, which starts the first request only when the page is visible and its list has no
 * adapter yet. BrandListPresenterImpl does the loading and reads the views and arguments back
 * through the BrandListView getters; the first load, pull-to-refresh and the retry button each
 * call requestData with a different code. Loading shows a shimmering skeleton bound to the
 * load-status view, and the content, error and empty states hide it first.
 */
package com.evtaria.shoppingguide.page.brand;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app405282.R;
import com.evtaria.shoppingguide.page.brand.presenter.BrandListPresenter;
import com.evtaria.shoppingguide.page.brand.presenter.BrandListPresenterImpl;
import com.evtaria.shoppingguide.util.stat.page.event.PageStatHelper;
import com.evtaria.shoppingguide.widget.recycler.BetterRecyclerView;
import com.dtk.lib_base.mvp.BaseFragment;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

/**
 * 品牌列表页fragment
 */
public class BrandCategoryListFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, BrandListView {
    /**
     * Cover image URL, stored under "page_url" from newInstance's coverImg argument.
     */
    private String pageUrl;
    // 轮播图-背景图-当前页
    @Bind(R.id.img_brand_bac)
    ImageView img_brand_bac;
    // 轮播图-背景RecyclerView-当前页
    @Bind(R.id.recycler_brand_bac)
    RecyclerView recycler_brand_bac;
    // 页面
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    // 下拉控件
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    // 列表控件
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerList;
    /*
    骨架屏
    */
    private SkeletonScreen skeletonScreen;
    /**
     * 传入值
     */
    private String pageName;
    /**
     * -1 when the "page_id" argument is missing.
     */
    private int pageId;
    private String pageParam1;
    private String pageParam2;
    /**
     * Defaults to 1 when missing; fromStat is built from this value plus one.
     */
    private int pageIndex;

    /*来源的统计*/
    private String fromStat;
    private int loadAttempts = 0;
    // 请求引擎
    private BrandListPresenter presenter;

    /**
     * The two string parameters and fromStat are stored with putSerializable but read back with
     * getString, which works because String is Serializable.
     */
    public static BrandCategoryListFragment newInstance(int pageId, String pageName, String pageStrPram1, String pageStrPram2, int pageIndex, String coverImg, String fromStat) {
        Bundle bundle = new Bundle();
        bundle.putInt("page_id", pageId);
        bundle.putString("page_name", pageName);
        bundle.putSerializable("PAGE_STR_PARAM1", pageStrPram1);
        bundle.putSerializable("PAGE_STR_PARAM2", pageStrPram2);
        bundle.putInt("page_index", pageIndex);
        bundle.putSerializable("page_from_stat", fromStat);
        bundle.putString("page_url", coverImg);
        BrandCategoryListFragment categoryFragment = new BrandCategoryListFragment();
        categoryFragment.setArguments(bundle);
        return categoryFragment;
    }

    /*
创建视图
*/
    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is inherited from BaseFragment.
        rootView = inflater.inflate(R.layout.fragment_brand_list, container, false);
    }

    /*
    初始化参数
    */
    @Override
    protected void initView() {
        // 重新加载监听
        initRetryListener();
        // 设置默认参数
        pageId = getArguments().getInt("page_id", -1);
        pageName = getArguments().getString("page_name");
        pageIndex = getArguments().getInt("page_index", 1);
        pageParam1 = getArguments().getString("PAGE_STR_PARAM1");
        pageParam2 = getArguments().getString("PAGE_STR_PARAM2");
        // pageIndex + 1 + "" is evaluated left to right, so the sum is taken before turning it
        // into text: pageIndex 0 gives "1", 2 gives "3".
        fromStat = PageStatHelper.buildStatTitle(false, getArguments().getString("page_from_stat"), pageIndex + 1 + "");
        pageUrl = getArguments().getString("page_url");
        // 加载对应的图片
        Glide.with(getActivity()).load(pageUrl).placeholder(R.drawable.icon_brand_item_bac1)
                .into(img_brand_bac);
        // lazyLoad below returns early unless this flag is already set.
        isPrepared = true;
        /*
        开始加载数据
        */
        lazyLoad();
        /*
        添加加载方法
        */
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    /**
     * 参数丢失时重新读取
     */
    @Override
    protected void reloadArguments() {
        super.reloadArguments();
        // A null pageName is taken as the sign that the arguments were lost; only id, name, both
        // params and index are read again, while fromStat and pageUrl keep their old values.
        if (isViewCreated && pageName == null) {
            pageId = getArguments().getInt("page_id", -1);
            pageName = getArguments().getString("page_name");
            pageParam1 = getArguments().getString("PAGE_STR_PARAM1");
            pageParam2 = getArguments().getString("PAGE_STR_PARAM2");
            pageIndex = getArguments().getInt("page_index", 1);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isViewCreated) {
        }
    }

    @Override
    protected void lazyLoad() {
         /*
       未准备好或不可见时不请求数据
         */
        if (!isVisibleToUser || !isPrepared) {
            return;
        }

        /*
        联网操作
         */
        try {
            // A null adapter marks the first load; once the list has an adapter, later calls do
            // not request again.
            if (recyclerList.getAdapter() == null) {
                if (activity != null) {
                    // 请求数据
                    presenter.initList();
                    // The first load passes 70004, refresh 70001 and retry 70002, so the presenter
                    // can tell the three apart.
                    presenter.requestData(70004);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * 初始化请求引擎
     */
    @Override
    public void initPresenter() {
        // Created with this fragment as its view; lazyLoad, refresh and retry all call into it.
        presenter = new BrandListPresenterImpl(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onRefresh() {
        // Called by SwipeToLoadLayout when the user pulls down.
        presenter.requestData(70001);
    }


    /**
     * interface define
     */
    @Override
    public Activity getHostActivity() {
        // activity is inherited and may be null, which is why lazyLoad checks it before
        // requesting.
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerList;
    }

    @Override
    public int getPageId() {
        return pageId;
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public String getPageParam1() {
        return pageParam1;
    }

    @Override
    public String getPageParam2() {
        return pageParam2;
    }

    @Override
    public String getFromStat() {
        return fromStat;
    }

    @Override
    public ImageView getBackgroundImage() {
        return img_brand_bac;
    }

    @Override
    public RecyclerView getRecyclerBack() {
        return recycler_brand_bac;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public String getPageUrl() {
        return pageUrl;
    }

    // 加载中状态
    @Override
    public void showLoading(String message) {
        // hideLoading runs first so any earlier skeleton is hidden before a new one is bound; the
        // new skeleton shimmers over loadStatusView with a 1000 ms cycle at a 30 degree angle.
        hideLoading();
        /*展示骨架屏*/
        skeletonScreen = Skeleton.bind(loadStatusView)
                .load(R.layout.view_layout_skeleton_brand_1)
                .shimmer(true)
                .duration(1000)
                .color(R.color.skeleton_shimmer_color)
                .angle(30)
                .show();
    }

    // 加载完成状态
    @Override
    public void hideLoading() {
        // The skeleton reference is kept after hide, so calling this again just hides it again.
        if (loadStatusView != null) {
            loadStatusView.showContent();
        }
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
    }

    // 加载异常状态
    @Override
    public void showError(Throwable e) {
        // The skeleton is hidden before the error view is shown; the Throwable is not used.
        hideLoading();
        if (loadStatusView != null) {
            loadStatusView.showError();
        }
    }

    // 加载为空状态
    @Override
    public void showEmpty() {
        hideLoading();
        if (loadStatusView != null) {
            loadStatusView.showEmpty();
        }
    }

    /**
     * 添加重新加载
     */
    @Override
    public void initRetryListener() {
        if (loadStatusView != null) {
            loadStatusView.setRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A retry asks for data with its own code rather than repeating the first-load
                    // request.
                    presenter.requestData(70002);
                }
            });
        }
    }

}
