package com.evtaria.shoppingguide.config;

import com.dtk.lib_net.RetrofitClient;

/**
 * Addresses of the app's own pages on its server.
 */
public class AppConfig {

    private static final AppConfig INSTANCE = new AppConfig();

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    /** The page that tells the user's privileges (权益特权). */
    public String getPrivilegeUrl() {
        // Read on each call, so a new property value applies at the next call. The base must not
        // end in "/", since the path is appended as is.
        return System.getProperty(RetrofitClient.SERVER_PROPERTY, "http://localhost:8080") + "/page/privilege.html";
    }
}
