package com.dtk.lib_base.config;

import android.content.Context;

import com.dataoke.shoppingguide.app405282.R;

/**
 * The app's build settings.
 */
public class ConfigUtil {

    private ConfigUtil() {
    }

    /** Whether the app is built in the "ljxh" style, which has its own placeholder pictures. */
    public static boolean isLjxhStyle(Context context) {
        // Read from a boolean resource, so it is fixed by the build's resources, not by the
        // server.
        return context.getResources().getBoolean(R.bool.ljxh_style);
    }
}
