/*
 * Holds the hot-goods list that fills the last row of the default detail; a null or empty list
 * hides that row.
 */
package com.evtaria.shoppingguide.page.detail0715.model;

import com.evtaria.shoppingguide.page.detail.bean.RecommendHotBean;

import java.util.List;

/**
 * The hot goods under a goods' detail.
 */
public class DetailExtraInfo {

    private List<RecommendHotBean.Goods> sales;

    public List<RecommendHotBean.Goods> getSales() {
        return sales;
    }

    public void setSales(List<RecommendHotBean.Goods> sales) {
        this.sales = sales;
    }
}
