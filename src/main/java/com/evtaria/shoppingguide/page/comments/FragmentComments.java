/*
 * Shows the comments for the product id passed to newInstance. initView reads the id, builds a
 * pull-to-refresh list with a tag header and asks the presenter to load; the presenter answers
 * through onCommentsLoaded or onError. The header holds a collapsed and an expanded tag list fed
 * by one adapter, and the arrow flips `expanded` so only one is visible. The load status view
 * moves between loading, content, empty and error, and both retry and pull-to-refresh rerun the
 * same load. The host must be a GoodsDetailsCommentsActivity, because attaching casts to it.
 */
package com.evtaria.shoppingguide.page.comments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app405282.R;
import com.evtaria.shoppingguide.page.comments.adapter.GoodsCommentsAdapter;
import com.evtaria.shoppingguide.page.comments.contract.CommentsContract;
import com.evtaria.shoppingguide.page.comments.presenter.CommentsPresenter;
import com.evtaria.shoppingguide.page.detail.adapter.vh.CommentsTagFlexBoxAdapter;
import com.evtaria.shoppingguide.util.MyFlexboxLayoutManager;
import com.dtk.lib_base.entity.GoodsDCommentsResponse;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.JustifyContent;

public class FragmentComments extends BaseMvpFragment<CommentsPresenter> implements CommentsContract.CommentsView {

    /**
     * newInstance stores the id under this key and readArguments reads it back, so both must use
     * the same key.
     */
    public static String tbIdKey = "tbID";
    @Bind(R.id.load_status_view)
    LoadStatusView load_status_view;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private String tbId;
    /**
     * Set on attach and cleared on detach. It serves as the context for layout managers and header
     * inflation, so initView and setupHeader only work while the fragment is attached.
     */
    private GoodsDetailsCommentsActivity detailsActivity;

    private RecyclerView singleLineComments;
    private RecyclerView commentsList;
    private AppCompatImageButton arrowButton;
    private GoodsCommentsAdapter commentsAdapter;
    private CommentsTagFlexBoxAdapter tagAdapter;

    /**
     * false shows the collapsed tag list. setupHeader does not reset it, so a rebuilt header keeps
     * the last state.
     */
    private boolean expanded = false;


    @Override
    protected CommentsPresenter createPresenter() {
        // Delegates to newCommentsPresenter so that a subclass can override that method to supply
        // another presenter.
        return newCommentsPresenter();
    }

    protected CommentsPresenter newCommentsPresenter() {
        return new CommentsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frament_goods_details_comments_list;
    }

    /**
     * For example, newInstance("123") stores "123" under "tbID", and readArguments reads it back
     * in initView.
     */
    public static FragmentComments newInstance(String tbID) {
        FragmentComments fragment = new FragmentComments();

        Bundle args = new Bundle();
        args.putString(tbIdKey, tbID);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast throws ClassCastException if the host is any other type. Both onAttach
        // overloads set the same field, so it holds the host whichever one the framework calls.
        detailsActivity = (GoodsDetailsCommentsActivity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        detailsActivity = (GoodsDetailsCommentsActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        detailsActivity = null;
    }

    /**
     * With no arguments, tbId stays null and is passed to the presenter as null.
     */
    private void readArguments(Bundle arguments) {
        if (null != arguments) {
            tbId = arguments.getString(tbIdKey);
        }
    }

    @Override
    protected void initView(View rootView) {
        readArguments(getArguments());

        // Loading shows until onCommentsLoaded or onError replaces it.
        load_status_view.showLoading();
        // Only pull-to-refresh is active, so each load replaces the whole list instead of
        // appending pages.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(() -> loadComments());

        load_status_view.setRetryClickListener(view -> loadComments());

        // The adapter starts with no data; setNewData fills it once a response arrives.
        commentsAdapter = new GoodsCommentsAdapter(null);
        swipeTarget.setLayoutManager(new LinearLayoutManager(detailsActivity));
        // setupHeader creates tagAdapter and the header lists that onCommentsLoaded writes to, so
        // it must run before the first load.
        setupHeader();
        swipeTarget.setAdapter(commentsAdapter);

        loadComments();
    }

    private void setupHeader() {
        View headerView = LayoutInflater.from(detailsActivity).inflate(R.layout.header_goods_coments, null);
        commentsAdapter.addHeaderView(headerView);
        // The listener body is empty, so reaching the end of the list starts no further request.
        commentsAdapter.setOnLoadMoreListener(() -> {
        }, swipeTarget);

        singleLineComments = headerView.findViewById(R.id.rv_single_line_comments);
        commentsList = headerView.findViewById(R.id.rv_comments);
        arrowButton = headerView.findViewById(R.id.btn_arrow);
        arrowButton.setOnClickListener(v -> {
            expanded = !expanded;
            updateExpandState();
        });
        // Applies the current `expanded` value to freshly inflated header views, including after a
        // rebuild.
        updateExpandState();

        // Each list gets its own manager because a RecyclerView layout manager can be attached to
        // only one RecyclerView. The two are configured identically: rows that wrap, starting at
        // the left.
        MyFlexboxLayoutManager firstLineLayoutManager = new MyFlexboxLayoutManager(detailsActivity);
        firstLineLayoutManager.setFlexDirection(FlexDirection.ROW);
        firstLineLayoutManager.setFlexWrap(FlexWrap.WRAP);
        firstLineLayoutManager.setJustifyContent(JustifyContent.FLEX_START);

        MyFlexboxLayoutManager expandedLayoutManager = new MyFlexboxLayoutManager(detailsActivity);
        expandedLayoutManager.setFlexDirection(FlexDirection.ROW);
        expandedLayoutManager.setFlexWrap(FlexWrap.WRAP);
        expandedLayoutManager.setJustifyContent(JustifyContent.FLEX_START);

        commentsList.setLayoutManager(expandedLayoutManager);
        singleLineComments.setLayoutManager(firstLineLayoutManager);

        // Collapsed and expanded tag lists show the same tags through one adapter
        tagAdapter = new CommentsTagFlexBoxAdapter(null);
        commentsList.setAdapter(tagAdapter);
        singleLineComments.setAdapter(tagAdapter);
    }

    private void loadComments() {
        // getActivity() is the context here, and tbId may be null if no arguments were given.
        getPresenter().getCommentsData(getActivity(), tbId);
    }

    /** A failed load shows the error, whose retry loads again. */
    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        load_status_view.showError();
    }

    @Override
    public void onCommentsLoaded(GoodsDCommentsResponse data) {
        // Content is shown first, and the empty check below may replace it with the empty state.
        load_status_view.showContent();

        // The spinner is stopped only when this result came from a pull-to-refresh; the first load
        // never started it.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }

        // With null or empty keywords the whole header is removed. tagAdapter keeps its old data,
        // but nothing shows it.
        if (data.getKeywords() == null || data.getKeywords().isEmpty()) {
            commentsAdapter.removeAllHeaderView();
        } else {
            // A header count of 0 means an earlier response removed the header. For example,
            // response A with no keywords removes it, then response B with keywords rebuilds it
            // here, creating a new tagAdapter before setNewData.
            if (commentsAdapter.getHeaderLayoutCount() == 0) {
                setupHeader();
            }
            tagAdapter.setNewData(data.getKeywords());
        }

        // With null or empty comments the empty state replaces the content, and the adapter keeps
        // whatever data it held before.
        if (data.getComments() == null || data.getComments().isEmpty()) {
            load_status_view.showEmpty();
        } else {
            commentsAdapter.setNewData(data.getComments());
            // Marks the list as complete so the footer shows this end message instead of a loading
            // indicator.
            commentsAdapter.loadMoreEnd("没有更多评论了");
        }
    }

    /**
     * Exactly one of the two tag lists is visible at a time. The arrow points up when expanded and
     * down when collapsed.
     */
    private void updateExpandState() {
        if (expanded) {
            singleLineComments.setVisibility(View.GONE);
            commentsList.setVisibility(View.VISIBLE);
            arrowButton.setImageResource(R.drawable.view_arrow_black_up);
        } else {
            singleLineComments.setVisibility(View.VISIBLE);
            commentsList.setVisibility(View.GONE);
            arrowButton.setImageResource(R.drawable.view_arrow_black_down);
        }
    }
}
