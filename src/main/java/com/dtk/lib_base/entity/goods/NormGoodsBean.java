/*
 * A read-only goods entry used by both the goods list page and the rush ranking; it has only
 * getters, so its fields are set only from outside.
 */
package com.dtk.lib_base.entity.goods;

/**
 * A goods in a list: its id, picture, title, prices and sales.
 */
public class NormGoodsBean {

    private String id;

    private String image;

    private String title;

    /**
     * Prices and sales are strings, so any sum or comparison must parse them first.
     */
    private String price;

    private String original_price;

    private String sell_num;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getSell_num() {
        return sell_num;
    }
}
