/*
 * Holds the detail pictures; each entry becomes one picture row, and a null list gives none.
 */
package com.evtaria.shoppingguide.page.detail0715.model;

import com.evtaria.shoppingguide.page.detail.bean.DetailPicBean;

import java.util.List;

/**
 * The detail pictures of a goods.
 */
public class DetailPicList {

    private List<DetailPicBean> pics;

    public List<DetailPicBean> getPics() {
        return pics;
    }

    public void setPics(List<DetailPicBean> pics) {
        this.pics = pics;
    }
}
