package com.evtaria.shoppingguide.util.stat.track;

import android.content.Context;

import com.dtk.lib_base.log.LogUtil;

/**
 * Page statistics: the analytics service cannot be had, so the pages shown are logged.
 */
public class AppStatTracker {

    private AppStatTracker() {
    }

    public static void trackPage(Context context, String pageName) {
        LogUtil.log("AppStatTracker", "page " + pageName);
    }

    /**
     * Each resume counts as showing the page, so every resume logs once.
     */
    public static void onPageResume(Context context, String pageName) {
        trackPage(context, pageName);
    }
}
