/*
 * Shows one snap-up ranking page as a vertical list: with more than three goods, the first three
 * share one top row and each later goods gets its own row. The host SnapUpActivity is stored on
 * attach and supplies the context for presenter requests, the floating-button views and the
 * exposure values. initView reads the arguments written by newInstance, wires the views, marks the
 * fragment prepared and calls lazyLoad, which requests the list only while the page is visible and
 * still empty. The presenter answers through showSnapUpList, showError or onError, which rebuild
 * the rows or switch the status view.
 */
package com.evtaria.shoppingguide.page.rank;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dataoke.shoppingguide.app405282.R;
import com.evtaria.shoppingguide.model.IntentGoodsDetailBean;
import com.evtaria.shoppingguide.model.SnapUpListMultiItemPhp;
import com.evtaria.shoppingguide.page.rank.adapter.SnapUpListMultiAdapter;
import com.evtaria.shoppingguide.page.rank.contract.SnapUpListContract;
import com.evtaria.shoppingguide.page.rank.presenter.SnapUpListPresenter;
import com.evtaria.shoppingguide.util.ExposureTracker;
import com.evtaria.shoppingguide.util.navigate.GoodsDetailNavigator;
import com.evtaria.shoppingguide.util.stat.page.event.PageStatHelper;
import com.evtaria.shoppingguide.util.stat.page.event.StatEventBuilder;
import com.evtaria.shoppingguide.widget.recycler.BetterRecyclerView;
import com.dtk.lib_base.entity.SnapUpListItemEntityPhp;
import com.dtk.lib_base.entity.goods.NormGoodsBean;
import com.dtk.lib_base.mvp.BaseMvpLazyFragment;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.evtaria.shoppingguide.util.recycler.FloatButtonHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面功能：疯抢榜单Fragment
 */

public class SnapUpListFragment extends BaseMvpLazyFragment implements SnapUpListContract.SnapUpListView {
    /***************** 业务类 *****************/
    private SnapUpActivity snapUpActivity;


    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    private LinearLayoutManager layoutManager;
    private SnapUpListMultiAdapter adapter;
    /**
     * Holds the rows given to the adapter. showSnapUpList replaces it with a new list each time,
     * and lazyLoad requests data only while it is empty.
     */
    private List<SnapUpListMultiItemPhp> dataList = new ArrayList();
    /**
     * Row count of the last successful load, counting the top row. For example, 14 goods give 1 +
     * 11 = 12 rows. It is reset to 0 at the start of every load and passed to the tracker as the
     * total.
     */
    private int lastDataSize = 0;
    private int pageId;
    //加载更多相关
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /***************** 页面跳转传递参数 *****************/
    private String pageName;
    private int pageIndex;

    //页面埋点参数
    private String fromStat;
    private String pageStatName;
    private String categoryName;

    //跳转详情携带参数
    private String targetGoodsId = "";
    /**
     * Set to 1 after the first scroll to the target, so later reloads of the same fragment do not
     * scroll again.
     */
    private int scrollDone = 0;
    /**
     * Adapter row of the target goods, where 0 means no scroll. It is also set to 0 when the
     * target is among the top three, because row 0 already shows those goods.
     */
    private int scrollPosition = 0;


    //骨架屏
    private SkeletonScreen skeletonScreen;


    /**
     * 使用此方法实例化
     */
    public static SnapUpListFragment newInstance(int pageId, String pageName, int index, String pageFromStat, String targetGoodsId) {
        Bundle args = new Bundle();
        args.putInt("page_id", pageId);
        args.putString("page_name", pageName);
        args.putInt("page_index", index);
        args.putSerializable("page_from_stat", pageFromStat);
        args.putString("PAGE_STR_PARAM1", targetGoodsId);
        SnapUpListFragment fragment = new SnapUpListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a SnapUpActivity, or this cast throws. onDetach clears the reference
        // again.
        snapUpActivity = (SnapUpActivity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        snapUpActivity = (SnapUpActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The retry, reload and lazy-load paths check snapUpActivity for null, so after detaching
        // they send no request.
        snapUpActivity = null;
    }

    protected SnapUpListPresenter createPresenter() {
        return new SnapUpListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_snap_up_list;
    }

    @Override
    protected void initView(View view) {
        // A missing page id defaults to -1 and a missing index defaults to 1.
        pageId = getArguments().getInt("page_id", -1);
        pageName = getArguments().getString("page_name");
        pageIndex = getArguments().getInt("page_index", 1);

        fromStat = PageStatHelper.buildStatTitle(false, getArguments().getString("page_from_stat", ""), "疯抢榜栏目页");
        // The index is added to 1 before the concatenation. So pageIndex 0 gives the suffix 1 and
        // pageIndex 2 gives 3.
        categoryName = "疯抢榜分类" + (pageIndex
                + 1);
        // Nests the category title under fromStat. The result becomes the event route handed to
        // the goods detail page.
        pageStatName = PageStatHelper.buildStatTitle(false, fromStat, categoryName);

        targetGoodsId = getArguments().getString("PAGE_STR_PARAM1");

        // Pull-to-refresh is off, so requests come only from the retry button, the adapter reload
        // callback and lazyLoad.
        swipeToLoadLayout.setRefreshEnabled(false);
        loadStatusView.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pageId is sent as a string, so a missing argument sends "-1".
                if (snapUpActivity != null) {
                    ((SnapUpListPresenter) getPresenter()).requestSnapUpList(snapUpActivity.getApplicationContext(), "" + pageId);
                }
            }
        });

        layoutManager = new LinearLayoutManager(getActivity()
                .getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        adapter = new SnapUpListMultiAdapter(dataList, pageId);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Row 0 is the top block holding ranks 1 to 3. Each later row at position p holds
                // one goods of rank p + 3; for example, row 1 holds the fourth goods.
                switch (view.getId()) {
                    case R.id.linear_snap_up_item_base:
                        openGoodsDetail(position + 3, SnapUpListFragment.this.adapter.getData().get(position).getRankListSnap());
                        break;
                    // The three top-rank views map to indices 0, 1 and 2 of the top row's goods
                    // list.
                    case R.id.relative_rank_1_base:
                        openGoodsDetail(1, SnapUpListFragment.this.adapter.getData().get(position).getRankTopSnap().getData().get(0));
                        break;
                    case R.id.relative_rank_2_base:
                        openGoodsDetail(2, SnapUpListFragment.this.adapter.getData().get(position).getRankTopSnap().getData().get(1));
                        break;
                    case R.id.relative_rank_3_base:
                        openGoodsDetail(3, SnapUpListFragment.this.adapter.getData().get(position).getRankTopSnap().getData().get(2));
                        break;
                    default:
                        break;
                }
            }
        });

        // The adapter's reload callback sends the same request as the status view's retry button.
        adapter.setOnReloadListener(() -> {
            if (snapUpActivity != null) {
                ((SnapUpListPresenter) getPresenter()).requestSnapUpList(snapUpActivity.getApplicationContext(), "" + pageId);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

            }
        }, recyclerGoodsList);

        recyclerGoodsList.setAdapter(adapter);
        // Connects the list to the host activity's floating counter and back-to-top views.
        FloatButtonHelper.attach(recyclerGoodsList, snapUpActivity.getRelativeFloatBtn(), snapUpActivity.getLinearFloatBtnNum(),
                snapUpActivity.getTvFloatBtnNumCurrent(), snapUpActivity.getTvFloatBtnNumTotal(),
                snapUpActivity.getLinearFloatBtnToTop(), 10);

        //曝光的埋点
        recyclerGoodsList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Every scroll event passes the index of the last visible row to reportExposure,
                // with 10 as the per-screen item count.
                int lastPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                reportExposure(lastPosition, 10);
            }
        });

        // isPrepared and isVisible come from the base class. Setting isPrepared before calling
        // lazyLoad lets a page that is already visible load at once.
        isPrepared = true;
        lazyLoad();
    }

    /**
     * 曝光的埋点
     */
    private void reportExposure(int lastPosition, int limit) {

        // Exposure is tracked only when the last load gave more than limit rows: with limit 10, 12
        // rows are reported and 8 rows are not. Any exception from the tracker or from a null
        // activity is ignored, so scrolling goes on unaffected.
        try {
            // 每屏多少个item触发曝光
            if (lastDataSize > limit) {
                // The total row count is passed as a string.
                ExposureTracker.trackListExposure(lastPosition, lastDataSize + "", limit, snapUpActivity.getExposurePageName(), snapUpActivity.getExposurePageId(), snapUpActivity.getExposureFrom(), snapUpActivity.getExposureRoute(), recyclerGoodsList);
                ExposureTracker.trackPageExposure(0, snapUpActivity.getExposureModule(), snapUpActivity.getExposureRoute());
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void lazyLoad() {
        if (isVisible && isPrepared) {
            // Once a load has filled the list, becoming visible again does not refetch. A page
            // that still has no rows requests again on the next visibility.
            if (dataList == null || dataList.size() == 0) {
                if (snapUpActivity != null) {
                    ((SnapUpListPresenter) getPresenter()).requestSnapUpList(snapUpActivity.getApplicationContext(), "" + pageId);
                }
            }
        }
    }

    private void openGoodsDetail(int pos, NormGoodsBean normGoodsBean) {
        // Only the goods' id, image and title are copied. The origin is a fixed value, and
        // pageStatName is attached as the event route.
        IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
        intentGoodsDetailBean.setId(normGoodsBean.getId());
        intentGoodsDetailBean.setOrigin("dtk");
        intentGoodsDetailBean.setImage(normGoodsBean.getImage());
        intentGoodsDetailBean.setGoodsName(normGoodsBean.getTitle());
        // 拼载跳转路由
        StatEventBuilder statEventBuilder = new StatEventBuilder();
        statEventBuilder.setEventName("");
        statEventBuilder.setEventRoute(pageStatName);
        intentGoodsDetailBean.setEventRoute(pageStatName);
        GoodsDetailNavigator.startGoodsDetail(getActivity(), intentGoodsDetailBean);
    }

    @Override
    public void showSnapUpList(final SnapUpListItemEntityPhp snapUpListItemEntityPhp) {
        // A fresh list replaces the old one, so rows never pile up across reloads.
        dataList = new ArrayList();
        lastDataSize = 0;
        if (snapUpListItemEntityPhp != null) {
            SnapUpListItemEntityPhp snapTopRank;
            snapTopRank = new SnapUpListItemEntityPhp();
            // The top row gets its own entity, which carries the response's banner, deadline and
            // server time plus up to three goods.
            snapTopRank.setBanner(snapUpListItemEntityPhp.getBanner());
            snapTopRank.setDeadline(snapUpListItemEntityPhp.getDeadline());
            snapTopRank.setServer_time(snapUpListItemEntityPhp.getServer_time());
            List<NormGoodsBean> snapUpListEntityList = snapUpListItemEntityPhp.getData();
            if (snapUpListEntityList != null && snapUpListEntityList.size() > 0) {
                List<NormGoodsBean> topRankUpList = new ArrayList<>();
                int snapGoodsSize = snapUpListEntityList.size();
                // More than three goods give a top row plus one list row per further goods. Three
                // or fewer all go into the top row.
                if (snapGoodsSize > 3) {
                    SnapUpListMultiItemPhp itemTop = new SnapUpListMultiItemPhp(1);
                    for (int i = 0; i < 3; i++) {
                        if (!TextUtils.isEmpty(targetGoodsId) && targetGoodsId.equals(snapUpListEntityList.get(i).getId())) {
                            scrollPosition = 0;
                        }
                        topRankUpList.add(snapUpListEntityList.get(i));
                    }
                    snapTopRank.setData(topRankUpList);
                    itemTop.setRankTopSnap(snapTopRank);
                    dataList.add(itemTop);

                    // The goods at index i lands in row i - 2, which scrollPosition records; for
                    // example, index 5 goes to row 3.
                    for (int i = 3; i < snapGoodsSize; i++) {
                        if (!TextUtils.isEmpty(targetGoodsId) && targetGoodsId.equals(snapUpListEntityList.get(i).getId())) {
                            scrollPosition = i - 3 + 1;
                        }
                        SnapUpListMultiItemPhp item = new SnapUpListMultiItemPhp(2);
                        item.setRankListSnap(snapUpListEntityList.get(i));
                        dataList.add(item);
                    }
                    adapter.setNewData(dataList);

                    /**
                     * 定位到目标商品
                     */
                    if (scrollPosition != 0 && scrollDone == 0) {
                        scrollDone = 1;
                        recyclerGoodsList.postDelayed(() -> {
                            layoutManager.scrollToPositionWithOffset(scrollPosition, 0);
                        }, 100);
                    }

                    // loadMoreEnd is called after every filled load, so the list shows the
                    // no-more-goods text as its footer.
                    adapter.loadMoreEnd(snapUpActivity.getResources().getString(R.string.load_end_no_more_goods));
                    lastDataSize = dataList.size();
                } else {
                    // With one to three goods there are no list rows, so no target scroll happens.
                    SnapUpListMultiItemPhp itemTop = new SnapUpListMultiItemPhp(1);
                    for (NormGoodsBean item : snapUpListEntityList) {
                        topRankUpList.add(item);
                    }
                    snapTopRank.setData(topRankUpList);
                    itemTop.setRankTopSnap(snapTopRank);
                    dataList.add(itemTop);

                    adapter.setNewData(dataList);
                    adapter.loadMoreEnd(snapUpActivity.getResources().getString(R.string.load_end_no_more_goods));
                    lastDataSize = dataList.size();
                }
            } else {
                // An empty goods list or a null response shows the empty state. dataList stays
                // empty, so lazyLoad will request again.
                loadStatusView.showEmpty();
            }
        } else {
            loadStatusView.showEmpty();
        }
    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    public void showError(String msg) {
        // Resets the status view to content, then lays a skeleton layout without shimmer over it.
        // The stored SkeletonScreen is hidden by the next showContent.
        showContent();
        //加骨架屏 若页面有此模块 骨架屏占位
        skeletonScreen = Skeleton.bind(loadStatusView)
                .load(R.layout.view_layout_skeleton_snap_up)
                .shimmer(false)
                .show();
    }

    @Override
    public void showContent() {
        // The null checks let this run before the views are bound or after unbind has cleared
        // them.
        if (loadStatusView != null) {
            loadStatusView.showContent();
        }
        if (skeletonScreen!=null){
            skeletonScreen.hide();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        showContent();
        // showContent first removes any skeleton. Then the error state appears, with the retry
        // button wired in initView.
        loadStatusView.showError();
    }


}
