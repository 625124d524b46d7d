package com.dtk.lib_base.config;

import android.content.Context;

import com.dtk.lib_base.prefs.PrefsHelper;

/**
 * The app's name and the settings of the app config that the app keeps in its preferences.
 */
public class AppConfigUtil {

    public static final String KEY_LOGIN_TIP = "login_tip";

    public static final String KEY_LOGIN_TIP_MODE = "login_tip_mode";

    private AppConfigUtil() {
    }

    /**
     * String.valueOf turns the label into a plain String, dropping any styling the label text
     * carries.
     */
    public static String getAppName(Context context) {
        return String.valueOf(context.getPackageManager().getApplicationLabel(context.getApplicationInfo()));
    }

    /** Whether the home tab asks a logged-out user to log in. */
    public static boolean isLoginTipEnabled(Context context) {
        return "1".equals(PrefsHelper.getInstance(context).getString(KEY_LOGIN_TIP));
    }

    /**
     * An empty value gives mode 0. Any other value must be a decimal integer, or parseInt throws
     * NumberFormatException.
     */
    public static int getLoginTipMode(Context context) {
        String mode = PrefsHelper.getInstance(context).getString(KEY_LOGIN_TIP_MODE);
        return mode.isEmpty() ? 0 : Integer.parseInt(mode);
    }
}
