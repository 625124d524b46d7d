package com.dtk.lib_base.entity;

import java.io.Serializable;

/**
 * What a screen is opened with, handed on in the "intentBean" extra.
 */
public class IntentDataBean implements Serializable {

    private String eventRoute;

    public String getEventRoute() {
        return eventRoute;
    }

    public void setEventRoute(String eventRoute) {
        this.eventRoute = eventRoute;
    }
}
