package com.evtaria.shoppingguide.page.detail.bean;

import java.util.ArrayList;

/**
 * The share content of a goods: the text, the link (or a ready QR address), the pictures and the goods for its poster.
 */
public class DetailShareBean {

    private String text;

    private String url;

    /**
     * When this is non-empty, the detail screen uses the ready QR poster and skips drawing a QR
     * code from url.
     */
    private String qr_url;

    /**
     * May be null. The detail screen treats null as an empty list.
     */
    private ArrayList<String> pics;

    private GoodsShareBean goods;

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    public String getQr_url() {
        return qr_url;
    }

    public ArrayList<String> getPics() {
        return pics;
    }

    public GoodsShareBean getGoods() {
        return goods;
    }
}
