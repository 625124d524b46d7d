package com.dtk.lib_base.entity;

/**
 * The comment intro of a goods: how many comments and one of them.
 */
public class CommentIntroResponse {

    /**
     * The count of all comments, not just the one carried in userName and content.
     */
    private int totalCount;

    private String userName;

    private String content;

    public int getTotalCount() {
        return totalCount;
    }

    public String getUserName() {
        return userName;
    }

    public String getContent() {
        return content;
    }
}
