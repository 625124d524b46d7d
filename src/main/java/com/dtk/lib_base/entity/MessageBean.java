package com.dtk.lib_base.entity;

/**
 * One message of the user's message list.
 */
public class MessageBean {

    private String title;

    private String content;

    /**
     * Kept as text as received, not parsed into a date.
     */
    private String time;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
