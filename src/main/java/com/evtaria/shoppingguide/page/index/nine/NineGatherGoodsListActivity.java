/*
 * Activity that shows a list of aggregated goods with a title bar, pull-to-refresh and floating
 * buttons. It reads its title and tag from the launching intent and hands its views to
 * NineGatherGoodsListPresenter through the NineGatherGoodsListView getters, so the presenter can
 * fill the list. The first load, a pull-to-refresh and a retry all go through presenter.loadData.
 * The refresh passes a different code (70001) from the other two (70002). LoadStatusView switches
 * between the loading, content, error and empty states as the presenter reports back.
 */
package com.evtaria.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app405282.R;
import com.evtaria.shoppingguide.base.BaseActivity;
import com.evtaria.shoppingguide.page.index.nine.presenter.GatherGoodsPresenter;
import com.evtaria.shoppingguide.page.index.nine.presenter.NineGatherGoodsListPresenter;
import com.dtk.lib_base.util.StatusBarUtil;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 聚合商品列表
 */

public class NineGatherGoodsListActivity extends BaseActivity implements OnRefreshListener, NineGatherGoodsListView {
    /**
     * Assigned by the generated view binder from the layout returned by getLayoutId.
     */
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;// 悬浮按钮
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;// 悬浮按钮数字容器
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;// 悬浮按钮当前数字
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;// 悬浮按钮总数字
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;// 悬浮按钮返回顶部

    @Bind(R.id.ll_title_bar)
    LinearLayout ll_title_bar;

    /**
     * Held as the GatherGoodsPresenter type but created in initPresenter as a
     * NineGatherGoodsListPresenter.
     */
    private GatherGoodsPresenter presenter;
    /**
     * The default "Title" is replaced in initView by the intent_title extra.
     */
    private String title = "Title";

    @Override
    public void initPresenter() {
        //创建P层
        presenter = new NineGatherGoodsListPresenter(this);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initParams() {
        // Example: an intent_tag of "abc" gives the pageTag "_abc". A missing extra gives "_null",
        // because string concatenation turns null into "null".
        pageTag = "_" + intent.getStringExtra("intent_tag");
    }

    /**
     * 进行懒加载
     */
    @Override
    protected void lazyLoad() {
        // 数据为空才请求
        if (recyclerGoodsList.getAdapter() == null) {
            // initGoodsList runs before loadData, and both run only while the list has no adapter,
            // so a later lazyLoad does not reload a filled list.
            presenter.initGoodsList();
            presenter.loadData(70002);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nine_gather_goods_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title = intent.getStringExtra("intent_title");
        //无数据进行重试事件绑定
        initRetryListener();

        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Clicks on the back button reach onClick below, which finishes the activity.
        linearLeftBack.setOnClickListener(this);
        tvGoodsListTitle.setText(title);
        // 设置标题栏
        StatusBarUtil.adaptStatusBar(this, ll_title_bar, true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public CompositeDisposable getDisposables() {
        // Returns the inherited disposables container, so the presenter can add its subscriptions
        // to it.
        return disposables;
    }

    @Override
    public RecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public Intent getActivityIntent() {
        return intent;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    @Override
    public TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    @Override
    public TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh passes 70001, whereas the first load and the retry pass 70002.
        presenter.loadData(70001);
    }

    @Override
    public void showLoading(String message) {
        // Each status method does nothing when the status view is not bound.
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
                    // 重新加载
                    if (presenter != null) {
                        // Retry calls loadData(70002) directly, without the initGoodsList step
                        // that lazyLoad runs first.
                        presenter.loadData(70002);
                    }
                }
            });
        }
    }
}
