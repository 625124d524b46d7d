package com.evtaria.shoppingguide.util;

import android.content.Context;
import android.view.View;

/**
 * A top bar over a scrolling page: it fades out as the page scrolls down and back in at the top.
 */
public class TopBarUtil {

    /** How far, in dp, the page scrolls before the bar is gone. */
    private static final int FADE_DP = 100;

    private TopBarUtil() {
    }

    public static void updateOnScroll(Context context, int y, int oldY, View bar) {
        float fade = FADE_DP * context.getResources().getDisplayMetrics().density;
        // The fade is linear: at density 3 the fade distance is 300 px, so y 150 gives alpha 0.5,
        // and from 300 on alpha stays 0.
        bar.setAlpha(Math.max(0f, 1f - y / fade));
    }
}
