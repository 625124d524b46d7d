package com.evtaria.shoppingguide.util.stat.page.event;

/**
 * An event to count: its name and the route it happened on.
 */
public class StatEventBuilder {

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
}
