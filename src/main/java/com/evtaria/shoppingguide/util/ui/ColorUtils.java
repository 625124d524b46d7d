package com.evtaria.shoppingguide.util.ui;

import android.content.res.ColorStateList;
import android.graphics.Color;

/**
 * Colours as the server writes them ("#RRGGBB").
 */
public class ColorUtils {

    private ColorUtils() {
    }

    /** The colour of a "#RRGGBB" or "#AARRGGBB" text, or grey when it is none. */
    public static int parseColor(String color) {
        try {
            // Spaces are trimmed first; a null text, a missing '#' or a bad length gives grey.
            return Color.parseColor(color.trim());
        } catch (IllegalArgumentException | NullPointerException e) {
            return Color.GRAY;
        }
    }

    public static ColorStateList toTintList(int color) {
        return ColorStateList.valueOf(color);
    }
}
