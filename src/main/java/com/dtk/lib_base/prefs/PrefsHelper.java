/*
 * Reads and writes strings in one private preferences file, opened through the application
 * context.
 */
package com.dtk.lib_base.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences.
 */
public class PrefsHelper {

    private final SharedPreferences prefs;

    private PrefsHelper(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static PrefsHelper getInstance(Context context) {
        // Each call builds a new helper over the same file.
        return new PrefsHelper(context);
    }

    public String getString(String key) {
        // A missing key reads as an empty string, never null.
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
