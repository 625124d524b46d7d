/*
 * Shows the review list for one goods id, with a header of keyword tags. initView sizes the
 * status-bar spacer, wires the back button to the parent fragment, builds the list adapter and
 * header, and then starts the first load. loadComments asks the presenter for data, and the
 * presenter calls back onCommentsLoaded, which fills the tag header and the comment list. The same
 * loadComments path also handles pull-to-refresh and the retry button. The header holds two tag
 * lists fed by one adapter, and an arrow button switches between them.
 */
package com.evtaria.shoppingguide.page.detail0715.detailtb;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app405282.R;
import com.evtaria.shoppingguide.page.comments.contract.CommentsContract;
import com.evtaria.shoppingguide.page.comments.presenter.CommentsPresenter;
import com.evtaria.shoppingguide.page.comments.adapter.GoodsCommentsAdapter;
import com.evtaria.shoppingguide.page.detail.adapter.vh.CommentsTagFlexBoxAdapter;
import com.evtaria.shoppingguide.page.detail0715.GoodsDetailActivity;
import com.evtaria.shoppingguide.util.MyFlexboxLayoutManager;
import com.evtaria.shoppingguide.util.display.DensityUtil;
import com.dtk.lib_base.entity.GoodsDCommentsResponse;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.dtk.lib_view.topbar.QMUITopBar;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.JustifyContent;

public class GoodsDetailsTbCommentsFragment extends BaseMvpFragment implements CommentsContract.CommentsView {

    /**
     * newInstance writes the goods id under this key and readArguments reads it back, so both must
     * use the same key.
     */
    public static String tbIdKey = "tbID";

    @Bind(R.id.view_top_bar_fix)
    View view_top_bar_fix;
    @Bind(R.id.top_bar)
    QMUITopBar topBar;
    @Bind(R.id.load_status_view)
    LoadStatusView load_status_view;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;

    // 父Fragment
    private GoodsDetailsTbFragment parentFragment;
    // 父Acitivity
    private GoodsDetailActivity activity;

    /**
     * One adapter instance is set on both header tag lists, so a single setNewData call fills both
     * of them.
     */
    private CommentsTagFlexBoxAdapter tagAdapter;
    private GoodsCommentsAdapter commentsAdapter;

    private RecyclerView singleLineCommentsView, commentsView;
    private AppCompatImageButton arrowButton;

    private String tbId;

    /**
     * When false, the one-line tag row is shown. When true, the full wrapping tag list is shown.
     * The value survives header rebuilds, because initHeaderView reapplies it.
     */
    private boolean expanded = false;

    /**
     * If the id is null, it is stored as null and passed on to the presenter unchanged.
     */
    public static GoodsDetailsTbCommentsFragment newInstance(String id) {
        GoodsDetailsTbCommentsFragment fragment = new GoodsDetailsTbCommentsFragment();
        Bundle args = new Bundle();
        args.putString(tbIdKey, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        // The presenter is created through newCommentsPresenter. loadComments casts getPresenter()
        // to CommentsPresenter, so any override must return that type.
        return newCommentsPresenter();
    }

    protected CommentsPresenter newCommentsPresenter() {
        return new CommentsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_detail_comments_list;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a GoodsDetailActivity, or this cast throws. The stored activity is the
        // Context used for the layout managers and for inflating the header.
        activity = (GoodsDetailActivity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (GoodsDetailActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared here so the detached fragment keeps no reference to its host activity.
        activity = null;
    }

    private void readArguments(Bundle args) {
        if (args != null) {
            // If there are no arguments, tbId stays null.
            tbId = args.getString(tbIdKey);
        }
    }

    @Override
    protected void initView(View view) {
        try {
            // If the parent is missing or of another type, the failed cast is swallowed and
            // parentFragment stays null. In that case the back button does nothing.
            parentFragment = (GoodsDetailsTbFragment) getParentFragment();
        } catch (Exception ignore) {
        }

        // Sets the spacer's height to the status bar height, so the top bar sits below the status
        // bar. The cast below requires the spacer's parent to be a RelativeLayout.
        int barHeight = DensityUtil.getStatusBarHeight();
        RelativeLayout.LayoutParams fixBarLayoutParams = (RelativeLayout.LayoutParams) view_top_bar_fix.getLayoutParams();
        fixBarLayoutParams.height = barHeight;
        fixBarLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        view_top_bar_fix.setLayoutParams(fixBarLayoutParams);
        topBar.setTitle("评价");
        // Back does not pop this fragment. It asks the parent fragment to hide the comments.
        topBar.addLeftBackImageButton().setOnClickListener(v -> {
            if (parentFragment != null) {
                parentFragment.showComments(false);
            }
        });
        // Must run before loadComments at the end of this method, so the first request already has
        // tbId.
        readArguments(getArguments());
        load_status_view.showLoading();
        // The result arrives as one page, so paging is off. A pull-to-refresh repeats the full
        // load.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this::loadComments);
        load_status_view.setRetryClickListener(view1 -> loadComments());
        commentsAdapter = new GoodsCommentsAdapter(null);
        swipeTarget.setLayoutManager(new LinearLayoutManager(activity));

        initHeaderView();

        swipeTarget.setAdapter(commentsAdapter);
        loadComments();
    }

    private void initHeaderView() {
        View headerView = LayoutInflater.from(activity).inflate(R.layout.header_goods_coments, null);
        commentsAdapter.addHeaderView(headerView);
        commentsAdapter.setOnLoadMoreListener(() -> {

        }, commentsView);
        // These lookups must come before updateCommentsVisibility below, which uses both lists and
        // the arrow button.
        singleLineCommentsView = headerView.findViewById(R.id.rv_single_line_comments);
        commentsView = headerView.findViewById(R.id.rv_comments);
        arrowButton = headerView.findViewById(R.id.btn_arrow);
        arrowButton.setOnClickListener(v -> {
            expanded = !expanded;
            updateCommentsVisibility();
        });

        updateCommentsVisibility();

        // Each list gets its own manager, because RecyclerView rejects a LayoutManager that is
        // already attached to another RecyclerView.
        MyFlexboxLayoutManager manager1 = new MyFlexboxLayoutManager(activity);
        manager1.setFlexDirection(FlexDirection.ROW);
        manager1.setFlexWrap(FlexWrap.WRAP);
        manager1.setJustifyContent(JustifyContent.FLEX_START);

        MyFlexboxLayoutManager manager2 = new MyFlexboxLayoutManager(activity);
        manager2.setFlexDirection(FlexDirection.ROW);
        manager2.setFlexWrap(FlexWrap.WRAP);
        manager2.setJustifyContent(JustifyContent.FLEX_START);

        commentsView.setLayoutManager(manager2);
        singleLineCommentsView.setLayoutManager(manager1);

        // Starts with no data. Tags arrive in onCommentsLoaded.
        tagAdapter = new CommentsTagFlexBoxAdapter(null);
        commentsView.setAdapter(tagAdapter);
        singleLineCommentsView.setAdapter(tagAdapter);
    }

    /**
     * Asynchronous call. The result comes back through onCommentsLoaded.
     */
    private void loadComments() {
        ((CommentsPresenter) getPresenter()).getCommentsData(getActivity(), tbId);
    }

    @Override
    public void onCommentsLoaded(GoodsDCommentsResponse response) {
        load_status_view.showContent();
        // Only a load started by pull-to-refresh leaves the refresh indicator spinning, so it is
        // stopped only in that case.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (response.getKeywords() == null || response.getKeywords().isEmpty()) {
            // 没有标签
            commentsAdapter.removeAllHeaderView();
        } else {
            // 标签
            if (commentsAdapter.getHeaderLayoutCount() == 0) {
                initHeaderView();
            }
            tagAdapter.setNewData(response.getKeywords());
        }
        if (response.getComments() == null || response.getComments().isEmpty()) {
            // 无评论
            load_status_view.showEmpty();
        } else {
            // 有评论
            commentsAdapter.setNewData(response.getComments());
            commentsAdapter.loadMoreEnd("没有更多评论了");
        }
    }

    /**
     * Collapsed shows the one-line tags with a down arrow. Expanded shows the full tag list with
     * an up arrow. Exactly one of the two lists is visible at a time.
     */
    private void updateCommentsVisibility() {
        if (!expanded) {
            singleLineCommentsView.setVisibility(View.VISIBLE);
            commentsView.setVisibility(View.GONE);
            arrowButton.setImageResource(R.drawable.view_arrow_black_down);
        } else {
            singleLineCommentsView.setVisibility(View.GONE);
            commentsView.setVisibility(View.VISIBLE);
            arrowButton.setImageResource(R.drawable.view_arrow_black_up);
        }
    }
}
