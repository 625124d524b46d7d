package com.evtaria.shoppingguide.page.detail0715.model;

import com.dtk.lib_base.entity.ShopInfoResponse;

/**
 * The shop row of a goods' detail.
 */
public class DetailSpecInfo {

    /**
     * A null shop leaves the shop row with an empty name.
     */
    private ShopInfoResponse.Shop shop;

    public ShopInfoResponse.Shop getShop() {
        return shop;
    }

    public void setShop(ShopInfoResponse.Shop shop) {
        this.shop = shop;
    }
}
