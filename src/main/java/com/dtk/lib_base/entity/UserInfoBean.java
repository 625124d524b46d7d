package com.dtk.lib_base.entity;

/**
 * A user as the login route answers it.
 */
public class UserInfoBean {

    private String nickname;

    private String token;

    public String getNickname() {
        return nickname;
    }

    public String getToken() {
        return token;
    }
}
