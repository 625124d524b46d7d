package com.dtk.lib_base.utinity;

/**
 * Numbers from the server's texts.
 */
public class NumberUtil {

    private NumberUtil() {
    }

    /** The number a text holds, or 0 when it holds none. */
    public static double toDouble(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }
}
