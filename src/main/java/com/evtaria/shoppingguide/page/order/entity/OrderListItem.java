/*
 * Row model for a multi-type order list: getItemType reports the type the caller set, and the row
 * carries an OrderList or an OrderListPoint together with a claimed flag for the claim view.
 */
package com.evtaria.shoppingguide.page.order.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dtk.lib_base.entity.OrderList;
import com.dtk.lib_base.entity.OrderListPoint;

public class OrderListItem implements MultiItemEntity {

    public static final int TYPE_ORDER = 1;
    public static final int TYPE_POINT = 2;

    /**
     * Defaults to 0, which matches neither TYPE_ORDER nor TYPE_POINT, until setItemType is called.
     */
    private int itemType;

    private boolean claimed; // 是否 领回家 视图

    private OrderList orderList;
    private OrderListPoint point;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isClaimed() {
        return claimed;
    }

    public void setClaimed(boolean claimed) {
        this.claimed = claimed;
    }

    public OrderList getOrderList() {
        return orderList;
    }

    public void setOrderList(OrderList orderList) {
        this.orderList = orderList;
    }

    public OrderListPoint getPoint() {
        return point;
    }

    public void setPoint(OrderListPoint point) {
        this.point = point;
    }
}
