/*
 * Holds the fields of one statistics event as plain mutable state. Nothing is checked or derived
 * here: every field starts null, and each getter returns what its setter last stored.
 */
package com.evtaria.shoppingguide.util.stat.page.event;

import java.util.Properties;

/**
 * An event to count: its type, its name, the route or page path it happened on, the kind of click
 * and its properties.
 */
public class StatEventBuilder {

    private String eventType;

    private String pagePath;

    private String clickType;

    /**
     * Stored by reference, not copied, so later changes the caller makes to the same Properties
     * object show here too.
     */
    private Properties properties;

    private String eventName;

    private String eventRoute;

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getEventRoute() {
        return eventRoute;
    }

    public void setEventRoute(String eventRoute) {
        this.eventRoute = eventRoute;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getPagePath() {
        return pagePath;
    }

    public void setPagePath(String pagePath) {
        this.pagePath = pagePath;
    }

    public String getClickType() {
        return clickType;
    }

    public void setClickType(String clickType) {
        this.clickType = clickType;
    }

    public Properties getProperties() {
        return properties;
    }

    /**
     * Passing null clears the properties, and getProperties then returns null.
     */
    public void setProperties(Properties properties) {
        this.properties = properties;
    }
}
