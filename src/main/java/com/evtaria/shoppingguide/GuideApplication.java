/*
 * Application subclass whose onCreate stores the application context in a static field,
 * initialises ToastManager with it and then starts the config request. loadAppConfig and its
 * callback both read appContext, so they depend on onCreate having set it first. The static
 * getters give other code the context and the latest config.
 */
package com.evtaria.shoppingguide;

import android.app.Application;
import android.content.Context;

import com.dtk.lib_base.config.AppConfigUtil;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.prefs.PrefsHelper;
import com.dtk.lib_net.api.DtkApi;
import com.dtk.lib_net.params.ParamsUtil;
import com.evtaria.shoppingguide.model.SystemDt;
import com.evtaria.shoppingguide.widget.toast.ToastManager;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The app's Application: keeps the app context for the static helpers, sets up the shared toast
 * and loads the app config.
 */
public class GuideApplication extends Application {

    private static Context appContext;

    /**
     * Starts as an empty DataEntity and is replaced only by non-null server data, so getAppConfig
     * never returns null, even before or without a successful answer.
     */
    private static SystemDt.DataEntity appConfig = new SystemDt.DataEntity();

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be set before loadAppConfig, which passes it to ParamsUtil and PrefsHelper.
        appContext = getApplicationContext();
        ToastManager.getInstance().init(appContext);
        loadAppConfig();
    }

    /** Asks the server for the app config; until it answers, the config is empty. */
    public static void loadAppConfig() {
        Map<String, String> map = new HashMap<>();
        map.put("r", "app/config");
        DtkApi.INSTANCE.getAppConfig(ParamsUtil.buildParams(map, appContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<SystemDt.DataEntity>>() {
                    @Override
                    public void accept(BaseResult<SystemDt.DataEntity> result) {
                        // A non-zero code or null data leaves the previous config in place.
                        if (result.getCode() == 0 && result.getData() != null) {
                            appConfig = result.getData();
                            PrefsHelper prefs = PrefsHelper.getInstance(appContext);
                            // Both ints are written through String.valueOf, so 1 is stored as "1".
                            // Readers of these keys get strings from the preferences, not the
                            // in-memory config.
                            prefs.putString(AppConfigUtil.KEY_LOGIN_TIP, String.valueOf(appConfig.getLogin_tip()));
                            prefs.putString(AppConfigUtil.KEY_LOGIN_TIP_MODE, String.valueOf(appConfig.getLogin_tip_mode()));
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Errors are dropped: the config keeps its previous value and the request is
                    // not retried.
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static SystemDt.DataEntity getAppConfig() {
        return appConfig;
    }
}
