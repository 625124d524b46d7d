/*
 * Null, empty and whitespace-only text all count as empty.
 */
package com.dtk.lib_base.utility;

/**
 * Text helpers.
 */
public class StringUtil {

    private StringUtil() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
