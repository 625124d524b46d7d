/*
 * Converts dp to pixels and reads the screen width and status bar height from the system
 * Resources, so no Context is needed.
 */
package com.evtaria.shoppingguide.util.display;

import android.content.res.Resources;

/**
 * Screen sizes in pixels.
 */
public class DensityUtil {

    private DensityUtil() {
    }

    public static int dp2px(double dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5, cast to 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // When the platform has no such dimen the id is 0, and the height is reported as 0.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
