package com.dtk.lib_base.utinity;

import java.math.BigDecimal;

/**
 * Numbers from the server's texts.
 */
public class NumberUtil {

    private NumberUtil() {
    }

    /** The number a text holds, or 0 when it holds none. */
    public static double toDouble(String text) {
        try {
            // Null and text that is no number both give 0; surrounding spaces are allowed.
            return Double.parseDouble(text.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    /** A price without trailing zeros, for example "39.90" as "39.9" and "20.00" as "20". */
    public static String formatPrice(String price) {
        try {
            // toPlainString keeps "20.00" as "20", where stripTrailingZeros alone would print
            // 2E+1.
            return new BigDecimal(price.trim()).stripTrailingZeros().toPlainString();
        } catch (NullPointerException | NumberFormatException e) {
            return "0";
        }
    }
}
