package com.dtk.lib_base.entity;

import java.io.Serializable;

/**
 * What a screen is opened with, handed on in the "intentBean" extra.
 */
public class IntentDataBean implements Serializable {

    /**
     * The class is Serializable so it can travel in an intent extra. Any field added must be
     * serializable too.
     */
    private String eventRoute;

    private int type;

    private String url;

    private String title;

    /**
     * Both sub columns are strings even when they hold ids, so the receiving screen has to parse
     * them itself.
     */
    private String sub_column;

    private String sub_column1;

    public String getEventRoute() {
        return eventRoute;
    }

    public void setEventRoute(String eventRoute) {
        this.eventRoute = eventRoute;
    }

    /** The screen it opens, see IntentNavigator. */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** A sub column to open first, for example the category id of the rush ranking. */
    public String getSub_column() {
        return sub_column;
    }

    public void setSub_column(String sub_column) {
        this.sub_column = sub_column;
    }

    /** A second value for the sub column, for example the goods the rush ranking scrolls to. */
    public String getSub_column1() {
        return sub_column1;
    }

    public void setSub_column1(String sub_column1) {
        this.sub_column1 = sub_column1;
    }
}
