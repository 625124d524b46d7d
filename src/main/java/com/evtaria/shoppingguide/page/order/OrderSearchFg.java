/*
 * Shows the order lookup results that arrive as a JSON string, and lets the user claim the
 * searched order. newInstance stores the order ID and the JSON in the fragment arguments. initView
 * sets up the top bar and list, then loadSearchResults turns the JSON into one row per result plus
 * a footer row and hands them to the adapter. Tapping a row's claim button opens a confirmation
 * dialog whose confirm action asks the presenter to claim the order. onClaimSuccess then replaces
 * the search screen with the order list. The host must be an OrderSearchActivity, which is cast on
 * attach and cleared on detach.
 */
package com.evtaria.shoppingguide.page.order;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dataoke.shoppingguide.app405282.R;
import com.evtaria.shoppingguide.page.order.adapter.OrderSearchListMultiAdapter;
import com.evtaria.shoppingguide.page.order.contract.OrderSearchContract;
import com.evtaria.shoppingguide.page.order.entity.OrderSearchItem;
import com.evtaria.shoppingguide.page.order.presenter.OrderSearchPresenter;
import com.evtaria.shoppingguide.widget.dialog.NormalDialog;
import com.evtaria.shoppingguide.widget.toast.ToastHelper;
import com.dtk.lib_base.entity.OrderSearchList;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_base.util.StatusBarUtil;
import com.dtk.lib_view.topbar.QMUITopBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class OrderSearchFg extends BaseMvpFragment implements OrderSearchContract.View2 {

    /**
     * Argument keys under which newInstance stores the searched ID and the JSON result;
     * loadSearchResults reads values back under the same keys.
     */
    public static String KEY_SEARCH_ORDER_ID = "search_order_id";
    public static String KEY_RESULT_STR = "result_str";

    @Bind(R.id.rec_order_search_list)
    RecyclerView recOrderSearchList;
    @Bind(R.id.top_bar)
    QMUITopBar topBar;

    /**
     * Host screen, set by both onAttach overloads and nulled in onDetach; the back button listener
     * checks it for null before calling backToSearch.
     */
    private OrderSearchActivity activity;
    private OrderSearchListMultiAdapter adapter;
    /**
     * Filled from the arguments by loadSearchResults and sent with the claim request; it stays
     * null until initView has run.
     */
    private String searchOrderId;

    //订单所有信息集合
    private List<OrderSearchItem> items = new ArrayList<>();
    //是否可以领取 标识
    private List<Boolean> claimFlags = new ArrayList<>();

    /**
     * Delegates to the protected newPresenter, so a subclass can return a different
     * OrderSearchPresenter while getPresenter casts still hold.
     */
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }


    public static OrderSearchFg newInstance(String searchOrderId, String resultStr) {
        OrderSearchFg fragment = new OrderSearchFg();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_RESULT_STR, resultStr);
        bundle.putString(KEY_SEARCH_ORDER_ID, searchOrderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Both overloads store the host; the cast throws ClassCastException when the fragment is
     * attached to any activity other than OrderSearchActivity.
     */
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

    protected OrderSearchPresenter newPresenter() {
        return new OrderSearchPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_search_result;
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

        recOrderSearchList.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter starts on the empty items field; loadSearchResults later swaps in a fresh
        // list through setNewData instead of filling items.
        adapter = new OrderSearchListMultiAdapter(items);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Only the claim button is handled, and the row position is ignored because every
                // claim targets the single searchOrderId.
                switch (view.getId()) {
                    case R.id.tv_order_claim:
                        // 领取订单按钮点击
                        showClaimDialog();
                        break;
                }
            }
        });
        recOrderSearchList.setAdapter(adapter);

        // Must run after the adapter is created, since loadSearchResults calls adapter.setNewData.
        loadSearchResults();
    }

    /**
     * Builds a two-button confirmation; confirming sends searchOrderId with the application
     * context to the presenter's claimOrder and closes the dialog, while cancelling only closes
     * it.
     */
    private void showClaimDialog() {
        final NormalDialog.Builder builder = new NormalDialog.Builder(activity);
        builder.setTitle("您确认要将订单领回家吗？");
        builder.setPositiveText("确认");
        builder.setNegativeText("取消");
        builder.setMessage("领取订单后，您将获得佣金哦~");
        builder.setNegativeListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((OrderSearchPresenter) getPresenter()).claimOrder(activity.getApplicationContext(), searchOrderId);
                dialog.dismiss();
            }
        });
        builder.setCancelable(false);
        NormalDialog dialog = builder.create();
        // Lets a tap outside the dialog close it without sending a claim.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Reads both arguments, parses the JSON and publishes rows; on an empty string, an empty array
     * or a parse failure the adapter keeps its empty list and no footer appears.
     */
    private void loadSearchResults() {
        searchOrderId = getArguments().getString(KEY_SEARCH_ORDER_ID);
        String resultStr = getArguments().getString(KEY_RESULT_STR);
        if (!TextUtils.isEmpty(resultStr)) {
            Gson gson = new Gson();
            // Any exception from parsing or row building is swallowed, so a malformed result
            // simply leaves the list unchanged.
            try {
                // The TypeToken subclass keeps the generic List<OrderSearchList> type, which Gson
                // needs to build typed elements instead of maps.
                List<OrderSearchList> orderSearchLists = gson.fromJson(resultStr, new TypeToken<List<OrderSearchList>>() {
                }.getType());
                if (orderSearchLists != null && orderSearchLists.size() > 0) {
                    // This first instance is never used: the variable is given a new one in the
                    // loop and again for the footer.
                    OrderSearchItem orderSearchItem = new OrderSearchItem();
                    List<OrderSearchItem> orderSearchItemList = new ArrayList<>();
                    for (OrderSearchList result : orderSearchLists) {
                        orderSearchItem = new OrderSearchItem();
                        // Only results whose claim value is exactly 1 add a flag; the flag count
                        // is later compared with the result count.
                        if (result.getClaim() == 1) {
                            claimFlags.add(true);
                        }
                        orderSearchItem.setItemType(OrderSearchItem.TYPE_ITEM);
                        orderSearchItem.setSearchOrder(result);
                        orderSearchItemList.add(orderSearchItem);
                    }
                    // 底部 领取按钮
                    orderSearchItem = new OrderSearchItem();
                    orderSearchItem.setItemType(OrderSearchItem.TYPE_FOOTER);
                    // Example: 3 results with claim values 1, 0, 1 give 2 flags, so the footer
                    // gets hasClaimable true and allClaimed false; 3 of 3 set both, 0 of 3 leave
                    // both false.
                    if (claimFlags != null && claimFlags.size() > 0) {
                        orderSearchItem.setHasClaimable(true);
                        if (claimFlags.size() == orderSearchLists.size()) {
                            orderSearchItem.setAllClaimed(true);
                        }
                    }
                    orderSearchItemList.add(orderSearchItem);
                    adapter.setNewData(orderSearchItemList);
                }
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Finishes the search screen, opens the order list from the same activity, then shows the
     * success toast.
     */
    @Override
    public void onClaimSuccess() {
        activity.finish();
        activity.startActivity(OrderListActivity.createIntent(activity));
        showToast("订单已领取成功~");
    }

    /**
     * Loading and error callbacks are left empty, so presenter calls show no progress and no error
     * on this screen.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void showToast(String msg) {
        ToastHelper.showShort(msg);
    }

}
