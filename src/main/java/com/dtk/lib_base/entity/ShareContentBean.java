package com.dtk.lib_base.entity;

/**
 * The share content of a page: title, description, short link and picture.
 */
public class ShareContentBean {

    private String title;

    /**
     * abs holds the description, and shortUrl is the link that the share carries.
     */
    private String abs;

    private String shortUrl;

    private String img;

    public String getTitle() {
        return title;
    }

    public String getAbs() {
        return abs;
    }

    public String getShortUrl() {
        return shortUrl;
    }

    public String getImg() {
        return img;
    }
}
