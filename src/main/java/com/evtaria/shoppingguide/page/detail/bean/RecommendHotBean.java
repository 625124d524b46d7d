/*
 * Wraps the list of hot goods kept in sales, each entry holding its title, price and picture
 * address as text.
 */
package com.evtaria.shoppingguide.page.detail.bean;

import java.util.List;

/**
 * The hot goods shown under a goods' detail.
 */
public class RecommendHotBean {

    private List<Goods> sales;

    public List<Goods> getSales() {
        return sales;
    }

    /**
     * Static, so entries can be built without an outer RecommendHotBean instance.
     */
    public static class Goods {

        private String title;

        private String price;

        private String pic;

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getPic() {
            return pic;
        }
    }
}
