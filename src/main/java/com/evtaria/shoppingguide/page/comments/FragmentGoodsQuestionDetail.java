/*
 * Creates a fragment for a product id through newInstance, storing the id in its arguments, and
 * inflates the question detail layout. initView does nothing further, and createPresenter returns
 * a plain BasePresenter. Attaching casts the host to GoodsDetailsCommentsActivity and keeps it
 * until detach.
 */
package com.evtaria.shoppingguide.page.comments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dataoke.shoppingguide.app405282.R;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.BasePresenter;

public class FragmentGoodsQuestionDetail extends BaseMvpFragment {

    public static String tbIdKey = "tbID";
    private GoodsDetailsCommentsActivity detailsActivity;

    public static FragmentGoodsQuestionDetail newInstance(String tbID) {
        FragmentGoodsQuestionDetail fragment = new FragmentGoodsQuestionDetail();

        Bundle args = new Bundle();
        args.putString(tbIdKey, tbID);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast throws ClassCastException unless the host is a GoodsDetailsCommentsActivity.
        // Both overloads set the same field.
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

    @Override
    protected BasePresenter createPresenter() {
        // A plain base presenter, so this page has no requests of its own.
        return new BasePresenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_qe_details;
    }

    @Override
    protected void initView(View rootView) {

    }
}
