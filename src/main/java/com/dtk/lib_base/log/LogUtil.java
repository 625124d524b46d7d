/*
 * Thin static wrappers over android.util.Log: calls without a tag use "LogUtil", log writes at
 * info, debug at debug, error at error and print at verbose level.
 */
package com.dtk.lib_base.log;

import android.util.Log;

/**
 * Log output of the app.
 */
public class LogUtil {

    private LogUtil() {
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void log(String msg) {
        Log.i("LogUtil", msg);
    }

    public static void debug(String msg) {
        Log.d("LogUtil", msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String msg) {
        Log.e("LogUtil", msg);
    }

    public static void print(String msg) {
        Log.v("LogUtil", msg);
    }
}
