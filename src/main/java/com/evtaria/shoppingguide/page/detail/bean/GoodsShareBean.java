/*
 * Carries the goods fields that a share poster prints. It is Serializable, so it can be put into a
 * Bundle.
 */
package com.evtaria.shoppingguide.page.detail.bean;

import java.io.Serializable;

/**
 * The goods on a share poster: title, prices, coupon, platform and when the coupon ends (seconds).
 */
public class GoodsShareBean implements Serializable {

    private String title;

    private String price;

    private String original_price;

    private String quan_price;

    private String goods_price_text;

    private String goods_price_type;

    /**
     * An int flag, like is_tmall on the detail bean.
     */
    private int is_tmall;

    /**
     * A long here, while GoodsDetailNewBean keeps its end time as text, so moving between the two
     * needs parsing.
     */
    private long goods_end_time;

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getQuan_price() {
        return quan_price;
    }

    public String getGoods_price_text() {
        return goods_price_text;
    }

    public String getGoods_price_type() {
        return goods_price_type;
    }

    public int getIs_tmall() {
        return is_tmall;
    }

    public long getGoods_end_time() {
        return goods_end_time;
    }
}
