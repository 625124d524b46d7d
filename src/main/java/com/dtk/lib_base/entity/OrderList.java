package com.dtk.lib_base.entity;

/**
 * An order that the user has claimed.
 */
public class OrderList {

    private String order_id;

    private String title;

    /**
     * The amount stays a string, so it has to be parsed before any sum.
     */
    private String amount;

    public String getOrder_id() {
        return order_id;
    }

    public String getTitle() {
        return title;
    }

    public String getAmount() {
        return amount;
    }
}
