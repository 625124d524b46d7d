package com.evtaria.shoppingguide;

import android.app.Application;
import android.content.Context;

import com.evtaria.shoppingguide.widget.toast.ToastManager;

/**
 * The app's Application: keeps the app context for the static helpers and sets up the shared toast.
 */
public class GuideApplication extends Application {

    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        ToastManager.getInstance().init(appContext);
    }

    public static Context getAppContext() {
        return appContext;
    }
}
