/*
 * Row model for the order lookup results: TYPE_ITEM rows each carry one OrderSearchList, and the
 * footer row that OrderSearchFg appends carries the claim flags worked out from all results.
 */
package com.evtaria.shoppingguide.page.order.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dtk.lib_base.entity.OrderSearchList;

public class OrderSearchItem implements MultiItemEntity {

    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    /**
     * Defaults to 0, matching neither constant, until setItemType is called.
     */
    private int itemType;

    /**
     * Set on the footer when at least one result has claim 1; allClaimed is set only when every
     * result has it, so allClaimed implies hasClaimable.
     */
    private boolean hasClaimable; // 是否含有 可领取的
    private boolean allClaimed; // 是否 已全部 领取

    /**
     * Filled only on TYPE_ITEM rows; footer rows leave it null.
     */
    private OrderSearchList searchOrder; // 搜索结果

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isHasClaimable() {
        return hasClaimable;
    }

    public void setHasClaimable(boolean hasClaimable) {
        this.hasClaimable = hasClaimable;
    }

    public boolean isAllClaimed() {
        return allClaimed;
    }

    public void setAllClaimed(boolean allClaimed) {
        this.allClaimed = allClaimed;
    }

    public OrderSearchList getSearchOrder() {
        return searchOrder;
    }

    public void setSearchOrder(OrderSearchList searchOrder) {
        this.searchOrder = searchOrder;
    }

}
