package com.evtaria.shoppingguide.model.db;

/**
 * A keyword the user searched, kept on the device.
 */
public class Goods_Search_History {

    /**
     * Fixed at creation; a different keyword is a new entry.
     */
    private final String keyword;

    public Goods_Search_History(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
