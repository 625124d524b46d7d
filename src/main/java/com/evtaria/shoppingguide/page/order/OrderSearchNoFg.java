/*
 * Shows the no-result screen of the order lookup. Its top-bar back button and its re-search text
 * both send the host OrderSearchActivity back to the search step through backToSearch. newInstance
 * packs a result string into the arguments. A plain BasePresenter is supplied, and the screen
 * issues no requests of its own.
 */
package com.evtaria.shoppingguide.page.order;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Bind;

import com.dataoke.shoppingguide.app405282.R;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_base.util.StatusBarUtil;
import com.dtk.lib_view.topbar.QMUITopBar;

public class OrderSearchNoFg extends BaseMvpFragment {

    public static String KEY_RESULT_STR = "result_str";

    @Bind(R.id.top_bar)
    QMUITopBar topBar;
    @Bind(R.id.tv_order_re_search)
    AppCompatTextView tvOrderReSearch;

    /**
     * Set by both onAttach overloads, whose casts throw if the host is not an OrderSearchActivity,
     * and nulled in onDetach; click listeners check it first.
     */
    private OrderSearchActivity activity;

    public static OrderSearchNoFg newInstance(String resultStr) {
        OrderSearchNoFg fragment = new OrderSearchNoFg();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_RESULT_STR, resultStr);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (OrderSearchActivity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (OrderSearchActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_search_no_result;
    }

    @Override
    protected void initView(View view) {
        StatusBarUtil.adaptStatusBar(activity, topBar, false);
        topBar.addLeftBackImageButton().setOnClickListener(v -> {
            if (activity != null) {
                activity.backToSearch();
            }
        });
        topBar.setTitle("查询结果");

        // Does the same as the back button, so both routes return to the search input.
        tvOrderReSearch.setOnClickListener(v -> {
            if (activity != null) {
                activity.backToSearch();
            }
        });
    }
}
