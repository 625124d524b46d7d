/*
 * Holds one page of search hits as a list of Goods; the JD and PDD result types extend it and add
 * nothing, so all three read the same fields.
 */
package com.dtk.lib_base.entity;

import java.util.List;

/**
 * One page of the goods a search found.
 */
public class SearchResultData {

    private List<Goods> list;

    public List<Goods> getList() {
        return list;
    }

    /**
     * Every field, price and sales count included, is kept as a string as received.
     */
    public static class Goods {

        private String id;

        private String title;

        private String price;

        private String sell_num;

        private String platform;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getSell_num() {
            return sell_num;
        }

        public String getPlatform() {
            return platform;
        }
    }
}
