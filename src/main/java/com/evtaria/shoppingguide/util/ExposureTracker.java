/*
 * Writes list and page exposure to the log through LogUtil under the tag "ExposureTracker"; each
 * method builds just one log line from its arguments.
 */
package com.evtaria.shoppingguide.util;

import android.support.v7.widget.RecyclerView;

import com.dtk.lib_base.log.LogUtil;

/**
 * Exposure statistics: the analytics service cannot be had, so what a list showed is logged.
 */
public class ExposureTracker {

    private ExposureTracker() {
    }

    public static void trackListExposure(int lastVisiblePosition, String totalCount, int perScreen, String pageName,
                                         String pageId, String from, String route, RecyclerView list) {
        // Converts the zero-based last visible position into a count: position 9 of "40" logs as
        // 10/40.
        LogUtil.log("ExposureTracker", pageName + "(" + pageId + ") from " + from + " on " + route + ": "
                + (lastVisiblePosition + 1) + "/" + totalCount + ", " + perScreen + " a screen");
    }

    public static void trackPageExposure(int position, String module, String route) {
        LogUtil.log("ExposureTracker", module + " on " + route + " at " + position);
    }
}
