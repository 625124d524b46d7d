package com.dtk.lib_base.entity;

/**
 * The shop a goods is sold in.
 */
public class ShopInfoResponse {

    /**
     * The outer class has no fields. The shop's data lives only in Shop.
     */
    public static class Shop {

        private String shopName;

        private String shopLogo;

        public String getShopName() {
            return shopName;
        }

        public String getShopLogo() {
            return shopLogo;
        }
    }
}
