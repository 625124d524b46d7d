/*
 * Copies plain text to the system clipboard through the application context, so callers need no
 * Context of their own.
 */
package com.evtaria.shoppingguide.util.clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.evtaria.shoppingguide.GuideApplication;

/**
 * Puts text on the clipboard.
 */
public class ClipboardUtil {

    private ClipboardUtil() {
    }

    public static void copyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) GuideApplication.getAppContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The label "text" only describes the clip; the copied text replaces whatever the primary
        // clip held.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
