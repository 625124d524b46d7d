package com.evtaria.shoppingguide.model;

import java.io.Serializable;

/**
 * A sale round of the daily half price: its id and the time it shows.
 */
public class RushBuyRoundBean implements Serializable {

    /**
     * With no setters, both fields stay null unless filled reflectively.
     */
    private String id;

    private String round_show;

    public String getId() {
        return id;
    }

    public String getRound_show() {
        return round_show;
    }
}
