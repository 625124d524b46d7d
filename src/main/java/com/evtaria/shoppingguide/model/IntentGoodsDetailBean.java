/*
 * Serializable so that it can travel as an Intent extra to the goods detail. It holds plain fields
 * with uneven accessors: relationId has no setter here, and image and goodsName have setters but
 * no getters.
 */
package com.evtaria.shoppingguide.model;

import java.io.Serializable;

/**
 * What the goods detail is opened with: the goods and where it comes from (dtk, tb, jd, pdd).
 */
public class IntentGoodsDetailBean implements Serializable {

    /**
     * The goods id, interpreted according to origin.
     */
    private String id;

    private String relationId;

    private String origin;

    private String eventRoute;

    private String image;

    private String goodsName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRelationId() {
        return relationId;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getEventRoute() {
        return eventRoute;
    }

    public void setEventRoute(String eventRoute) {
        this.eventRoute = eventRoute;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
}
