/*
 * Looks up orders by a typed number and shows the outcome in a result frame over the search. A
 * search needs a non-blank number; the request runs on an IO thread and its answer is handled on
 * the main thread. A server refusal or a network error only shows a toast and leaves the screen as
 * it is. A good answer is serialized to JSON and handed to one of two result fragments.
 * backToSearch removes that fragment and hides the frame, and each new result replaces the one
 * before it.
 */
package com.evtaria.shoppingguide.page.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dataoke.shoppingguide.app405282.R;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.OrderSearchList;
import com.dtk.lib_net.api.DtkApi;
import com.dtk.lib_net.params.ParamsUtil;
import com.dtk.lib_view.topbar.QMUITopBar;
import com.evtaria.shoppingguide.widget.toast.ToastHelper;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Finds an order by its number: the orders found show in OrderSearchFg, where they can be claimed,
 * or OrderSearchNoFg tells that there are none; both go back to the search.
 */
public class OrderSearchActivity extends AppCompatActivity {

    private final CompositeDisposable disposables = new CompositeDisposable();

    private EditText orderIdEdit;

    private View resultFrame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_search);
        QMUITopBar topBar = findViewById(R.id.top_bar);
        topBar.setTitle("订单查询");
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        orderIdEdit = findViewById(R.id.edit_order_search_id);
        resultFrame = findViewById(R.id.frame_order_search_result);
        findViewById(R.id.btn_order_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is trimmed, so input of only spaces counts as empty.
                search(orderIdEdit.getText().toString().trim());
            }
        });
    }

    private void search(final String orderId) {
        if (TextUtils.isEmpty(orderId)) {
            ToastHelper.showShort("请输入订单号");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("r", "order/search");
        map.put("order_id", orderId);
        disposables.add(DtkApi.INSTANCE.searchOrders(ParamsUtil.buildParams(map, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<List<OrderSearchList>>>() {
                    @Override
                    public void accept(BaseResult<List<OrderSearchList>> result) {
                        if (result.getCode() != 0) {
                            // The server's own message is shown and no result fragment appears.
                            ToastHelper.showShort(result.getMsg());
                            return;
                        }
                        // The data reaches the fragment as a JSON string; Gson turns a null list
                        // into the text "null".
                        String json = new Gson().toJson(result.getData());
                        // For example, data that is null or [] picks OrderSearchNoFg, while one or
                        // more orders picks OrderSearchFg, which also gets the searched number.
                        showResult(result.getData() == null || result.getData().isEmpty()
                                ? OrderSearchNoFg.newInstance(json) : OrderSearchFg.newInstance(orderId, json));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ToastHelper.showShort("网络不给力，请稍后重试");
                    }
                }));
    }

    private void showResult(Fragment result) {
        resultFrame.setVisibility(View.VISIBLE);
        // replace swaps out any earlier result, so the frame holds only one result fragment at a
        // time.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_order_search_result, result).commit();
    }

    /** Closes the result and shows the search again. */
    public void backToSearch() {
        // Finds the shown result by its container; there is none until a search has succeeded.
        Fragment result = getSupportFragmentManager().findFragmentById(R.id.frame_order_search_result);
        if (result != null) {
            getSupportFragmentManager().beginTransaction().remove(result).commit();
        }
        // The frame is hidden even when no fragment was found, so repeating the call changes
        // nothing.
        resultFrame.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes pending searches, so their callbacks cannot touch the views after the activity
        // is destroyed.
        disposables.clear();
    }
}
