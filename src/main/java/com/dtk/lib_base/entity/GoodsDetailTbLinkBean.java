package com.dtk.lib_base.entity;

/**
 * The link that buys a Taobao goods.
 */
public class GoodsDetailTbLinkBean {

    /**
     * The buy address, kept as given. The bean carries nothing else.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
