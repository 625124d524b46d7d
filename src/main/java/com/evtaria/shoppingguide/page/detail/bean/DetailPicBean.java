package com.evtaria.shoppingguide.page.detail.bean;

/**
 * One picture of a goods' detail.
 */
public class DetailPicBean {

    private String img;

    /**
     * There is no setter, so img stays null unless it is filled from outside this class.
     */
    public String getImg() {
        return img;
    }
}
