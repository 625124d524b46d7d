package com.dtk.lib_base.entity;

import java.io.Serializable;

/**
 * What a screen is opened with, handed on in the "intentBean" extra.
 */
public class IntentDataBean implements Serializable {

    private String eventRoute;

    private int type;

    private String url;

    private String title;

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
}
