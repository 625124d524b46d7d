/*
 * Shows the user's orders as one list: the first row holds the points and every other row is an
 * order. onCreate sets up the top bar, the list and the load status view, then calls load, which
 * the retry button also calls. load fetches on an IO thread and answers on the main thread. A
 * non-zero code or a thrown error shows the error state, a null or empty order list shows the
 * empty state, and anything else becomes the adapter's data. Each request is kept in disposables,
 * which onDestroy clears.
 */
package com.evtaria.shoppingguide.page.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app405282.R;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.OrderList;
import com.dtk.lib_base.entity.OrderListPoint;
import com.dtk.lib_net.api.DtkApi;
import com.dtk.lib_net.params.ParamsUtil;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.dtk.lib_view.topbar.QMUITopBar;
import com.evtaria.shoppingguide.page.order.adapter.OrderListMultiAdapter;
import com.evtaria.shoppingguide.page.order.entity.OrderListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The logged-in user's claimed orders, below the points they earned.
 */
public class OrderListActivity extends AppCompatActivity {

    private final CompositeDisposable disposables = new CompositeDisposable();

    private LoadStatusView loadStatusView;

    private OrderListMultiAdapter adapter;

    /**
     * Builds the intent that opens this screen; it carries no extras.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, OrderListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        QMUITopBar topBar = findViewById(R.id.top_bar);
        topBar.setTitle("我的订单");
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView list = findViewById(R.id.rec_order_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The list starts with no rows; show replaces the data in one call.
        adapter = new OrderListMultiAdapter(null);
        list.setAdapter(adapter);
        loadStatusView = findViewById(R.id.load_status_view);
        loadStatusView.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry runs the full load again, including the loading state.
                load();
            }
        });
        load();
    }

    private void load() {
        // Shown on every call, so a retry turns the error state back into loading.
        loadStatusView.showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("r", "order/list");
        disposables.add(DtkApi.INSTANCE.getOrderList(ParamsUtil.buildParams(map, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<OrderListPoint>>() {
                    @Override
                    public void accept(BaseResult<OrderListPoint> result) {
                        // Any non-zero code counts as an error; only code 0 goes on to show.
                        if (result.getCode() != 0) {
                            loadStatusView.showError();
                            return;
                        }
                        show(result.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        loadStatusView.showError();
                    }
                }));
    }

    private void show(OrderListPoint orders) {
        if (orders.getList() == null || orders.getList().isEmpty()) {
            loadStatusView.showEmpty();
            return;
        }
        List<OrderListItem> items = new ArrayList<>();
        // The points row always goes first, so position 0 holds the points whenever content is
        // shown.
        OrderListItem point = new OrderListItem();
        point.setItemType(OrderListItem.TYPE_POINT);
        point.setPoint(orders);
        items.add(point);
        for (OrderList order : orders.getList()) {
            OrderListItem item = new OrderListItem();
            item.setItemType(OrderListItem.TYPE_ORDER);
            item.setOrderList(order);
            // Every order in this list is marked as claimed.
            item.setClaimed(true);
            items.add(item);
        }
        adapter.setNewData(items);
        loadStatusView.showContent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes pending requests, so their callbacks no longer touch this activity's
        // views once it is destroyed.
        disposables.clear();
    }
}
