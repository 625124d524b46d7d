package com.evtaria.shoppingguide.page.index.home.obj;

/**
 * A page of the home tab: the picked goods (type 0), a category's goods (type 1) or a web column
 * (type 2, its address in url).
 */
public class HomeCategoryData {

    public static final int TYPE_PICK = 0;

    public static final int TYPE_CATEGORY = 1;

    public static final int TYPE_WEB = 2;

    private int id;

    private String name;

    /**
     * Any value other than TYPE_PICK or TYPE_WEB is shown as a category page.
     */
    private int type;

    /**
     * Read only for TYPE_WEB pages.
     */
    private String url;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
