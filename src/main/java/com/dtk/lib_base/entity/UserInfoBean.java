/*
 * A read-only user record filled from outside, since it has only getters; the token sits next to
 * display fields such as nickname and point.
 */
package com.dtk.lib_base.entity;

/**
 * A user as the login and user info routes answer it.
 */
public class UserInfoBean {

    private String nickname;

    private String token;

    private int point;

    /**
     * The two monthly estimates are strings as received, not numbers.
     */
    private String estimate_this_month;

    private String estimate_last_month;

    public String getNickname() {
        return nickname;
    }

    public String getToken() {
        return token;
    }

    public int getPoint() {
        return point;
    }

    public String getEstimate_this_month() {
        return estimate_this_month;
    }

    public String getEstimate_last_month() {
        return estimate_last_month;
    }
}
