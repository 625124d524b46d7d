package com.evtaria.shoppingguide.util.route.launcher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dtk.lib_base.entity.IntentDataBean;
import com.evtaria.shoppingguide.ui.activity.WebViewActivity;

/**
 * Opens the app's own screens that show a web page.
 */
public class RouteLauncher {

    private RouteLauncher() {
    }

    /**
     * Shows the bean's url in the app's web page screen, titled with the bean's title when
     * showTitle; extras, when given, go along with the Intent.
     */
    public static void openWebPage(Context context, boolean showTitle, Bundle extras, IntentDataBean bean) {
        Intent intent = new Intent(context, WebViewActivity.class);
        if (extras != null) {
            // Extras go in first, so "intentBean" and "show_title", set after them, override
            // same-named keys.
            intent.putExtras(extras);
        }
        intent.putExtra("intentBean", bean);
        intent.putExtra("show_title", showTitle);
        context.startActivity(intent);
    }
}
