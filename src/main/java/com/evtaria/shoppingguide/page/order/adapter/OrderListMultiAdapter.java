/*
 * Binds two kinds of row to two layouts: a points row that shows the point count, and order rows
 * that show each order's title, number and amount.
 */
package com.evtaria.shoppingguide.page.order.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app405282.R;
import com.evtaria.shoppingguide.page.order.entity.OrderListItem;

import java.util.List;

/**
 * The user's points, then their claimed orders.
 */
public class OrderListMultiAdapter extends BaseMultiItemQuickAdapter<OrderListItem, BaseViewHolder> {

    public OrderListMultiAdapter(List<OrderListItem> data) {
        super(data);
        addItemType(OrderListItem.TYPE_ORDER, R.layout.item_order_list);
        // Both types that OrderListActivity.show adds, TYPE_ORDER and TYPE_POINT, have a layout
        // registered here.
        addItemType(OrderListItem.TYPE_POINT, R.layout.item_order_list_point);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListItem item) {
        if (item.getItemType() == OrderListItem.TYPE_POINT) {
            // getPoint is called twice: once for the row's OrderListPoint and once for its point
            // count, which is then turned into text.
            helper.setText(R.id.tv_order_list_point, String.valueOf(item.getPoint().getPoint()));
        } else {
            helper.setText(R.id.tv_order_list_title, item.getOrderList().getTitle());
            helper.setText(R.id.tv_order_list_id, "订单号 " + item.getOrderList().getOrder_id());
            helper.setText(R.id.tv_order_list_amount, "¥" + item.getOrderList().getAmount());
        }
    }
}
