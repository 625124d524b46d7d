/*
 * Lists questions for the product id given to newInstance, using the same layout and flow as
 * FragmentComments but without a tag header. initView sets up pull-to-refresh and retry, which
 * both call loadQuestions. The presenter replies through onQuestionsLoaded or onError. A click on
 * any item child asks the host GoodsDetailsCommentsActivity to open the question detail, so the
 * host must be that type.
 */
package com.evtaria.shoppingguide.page.comments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app405282.R;
import com.evtaria.shoppingguide.page.comments.adapter.GoodsQEListAdapter;
import com.evtaria.shoppingguide.page.comments.contract.QuestionContract;
import com.evtaria.shoppingguide.page.comments.presenter.QuestionPresenter;
import com.dtk.lib_base.entity.GoodsDCommentsResponse;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

public class FragmentGoodsQuestionList extends BaseMvpFragment<QuestionPresenter> implements QuestionContract.QuestionView {

    @Bind(R.id.load_status_view)
    LoadStatusView load_status_view;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;

    /**
     * newInstance writes the id under this key and readArguments reads it back.
     */
    public static String tbIdKey = "tbID";
    private GoodsDetailsCommentsActivity detailsActivity;
    private String tbId;

    private GoodsQEListAdapter qeAdapter;

    @Override
    protected QuestionPresenter createPresenter() {
        return newQuestionPresenter();
    }

    public static FragmentGoodsQuestionList newInstance(String tbID) {
        FragmentGoodsQuestionList fragment = new FragmentGoodsQuestionList();

        Bundle args = new Bundle();
        args.putString(tbIdKey, tbID);
        fragment.setArguments(args);

        return fragment;
    }

    private void readArguments(Bundle arguments) {
        if (null != arguments) {
            tbId = arguments.getString(tbIdKey);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast fails unless the host is a GoodsDetailsCommentsActivity. The field it sets is
        // used for the layout manager, the request context and click handling.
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
     * A subclass can override this to supply a different presenter.
     */
    protected QuestionPresenter newQuestionPresenter() {
        return new QuestionPresenter();
    }

    @Override
    protected int getLayoutId() {
        // This is the same layout FragmentComments uses, which is why the bound ids match.
        return R.layout.frament_goods_details_comments_list;
    }

    @Override
    protected void initView(View rootView) {
        readArguments(getArguments());

        load_status_view.showLoading();
        // Refresh is the only gesture, so each load replaces the list instead of paging it.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(() -> loadQuestions());

        load_status_view.setRetryClickListener(view -> loadQuestions());

        qeAdapter = new GoodsQEListAdapter(null);
        swipeTarget.setLayoutManager(new LinearLayoutManager(detailsActivity));
        swipeTarget.setAdapter(qeAdapter);

        // The position is not used, so every child click opens the same detail through the host.
        // This relies on the fragment being attached, because detailsActivity is null after
        // detach.
        qeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            detailsActivity.openQuestionDetail();
        });
        loadQuestions();
    }

    private void loadQuestions() {
        // The request context is the host activity, and tbId is null if no arguments were set.
        getPresenter().requestQuestions(detailsActivity, tbId);
    }

    /** A failed load shows the error, whose retry loads again. */
    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        load_status_view.showError();
    }

    @Override
    public void onQuestionsLoaded(GoodsDCommentsResponse data) {
        // Content is shown first, and the empty state below may replace it.
        load_status_view.showContent();
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        // The questions arrive in the response's comments list. When it is null or empty the empty
        // state shows and the adapter keeps its earlier data.
        if (data.getComments() == null || data.getComments().isEmpty()) {
            load_status_view.showEmpty();
        } else {
            qeAdapter.setNewData(data.getComments());
        }
    }
}
