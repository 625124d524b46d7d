package com.dtk.lib_base.util;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

/**
 * Keeps a screen's top bar out from under a translucent status bar.
 */
public class StatusBarUtil {

    private StatusBarUtil() {
    }

    /** With a translucent status bar, pads the top bar down by the status bar's height when pad. */
    public static void adaptStatusBar(Activity activity, View topBar, boolean pad) {
        boolean translucent = (activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
        if (pad && translucent) {
            // getIdentifier gives 0 when the platform has no such dimension; the padding then
            // stays as it is.
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
            // Adds to the current top padding, so a second call pads the bar down twice.
            topBar.setPadding(topBar.getPaddingLeft(), topBar.getPaddingTop() + height,
                    topBar.getPaddingRight(), topBar.getPaddingBottom());
        }
    }
}
