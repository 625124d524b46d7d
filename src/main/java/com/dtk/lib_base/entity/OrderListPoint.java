package com.dtk.lib_base.entity;

import java.util.List;

/**
 * The user's claimed orders and the points they earned.
 */
public class OrderListPoint {

    /**
     * A single int for all the listed orders, not a value per order.
     */
    private int point;

    private List<OrderList> list;

    public int getPoint() {
        return point;
    }

    public List<OrderList> getList() {
        return list;
    }
}
