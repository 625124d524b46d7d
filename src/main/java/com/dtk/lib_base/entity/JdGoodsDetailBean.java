package com.dtk.lib_base.entity;

/**
 * A JD goods' detail, with the JD shop it is sold in.
 */
public class JdGoodsDetailBean extends com.evtaria.shoppingguide.page.detail.bean.GoodsDetailNewBean {

    /**
     * The shop's name. Every other field comes from GoodsDetailNewBean.
     */
    private String shop_name;

    public String getShop_name() {
        return shop_name;
    }
}
