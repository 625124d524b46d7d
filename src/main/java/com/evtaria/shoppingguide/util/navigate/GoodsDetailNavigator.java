/*
 * Starts the goods detail screen with the bean under the "intentBean" extra, which that screen
 * reads back.
 */
package com.evtaria.shoppingguide.util.navigate;

import android.content.Context;
import android.content.Intent;

import com.evtaria.shoppingguide.model.IntentGoodsDetailBean;
import com.evtaria.shoppingguide.page.detail0715.GoodsDetailActivity;

/**
 * Opens a goods' detail.
 */
public class GoodsDetailNavigator {

    private GoodsDetailNavigator() {
    }

    public static void startGoodsDetail(Context context, IntentGoodsDetailBean bean) {
        // The context needs to be an Activity, since no FLAG_ACTIVITY_NEW_TASK is added for other
        // contexts.
        context.startActivity(new Intent(context, GoodsDetailActivity.class).putExtra("intentBean", bean));
    }
}
