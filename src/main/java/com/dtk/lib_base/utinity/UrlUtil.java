package com.dtk.lib_base.utinity;

/**
 * Addresses as the server gives them.
 */
public class UrlUtil {

    private UrlUtil() {
    }

    /** The address to load: one without a scheme ("//host/path") is taken as http. */
    public static String getRealUrl(String url) {
        // Null and addresses that have a scheme come back unchanged.
        return url != null && url.startsWith("//") ? "http:" + url : url;
    }
}
