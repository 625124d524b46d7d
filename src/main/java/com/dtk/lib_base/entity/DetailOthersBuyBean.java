package com.dtk.lib_base.entity;

/**
 * Someone who bought the goods lately.
 */
public class DetailOthersBuyBean {

    private String nick;

    /**
     * Kept as text as received, not parsed into a time.
     */
    private String time;

    public String getNick() {
        return nick;
    }

    public String getTime() {
        return time;
    }
}
