package com.dtk.lib_base.entity;

/**
 * An order that the order search found; claim is 1 while it can be claimed.
 */
public class OrderSearchList {

    private String order_id;

    private String title;

    private String amount;

    /**
     * Only 1 marks an order as claimable, so test for equality with 1.
     */
    private int claim;

    public String getOrder_id() {
        return order_id;
    }

    public String getTitle() {
        return title;
    }

    public String getAmount() {
        return amount;
    }

    public int getClaim() {
        return claim;
    }
}
