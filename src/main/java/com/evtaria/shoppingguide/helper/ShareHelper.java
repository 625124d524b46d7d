/*
 * Singleton that builds a parameter map with the route "share/content" and the given type, source,
 * platform and page. It sends the map through DtkApi on the io scheduler and handles the answer on
 * the main thread. A code of 0 hands the data to the listener, and any other code shows the
 * server's message as a toast. A network or parsing error shows the fixed message "network error,
 * please try again later".
 */
package com.evtaria.shoppingguide.helper;

import android.content.Context;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.ShareContentBean;
import com.dtk.lib_net.api.DtkApi;
import com.dtk.lib_net.params.ParamsUtil;
import com.evtaria.shoppingguide.widget.toast.ToastHelper;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks the server for the share content (title, text, link, picture) of a page.
 */
public class ShareHelper {

    /**
     * Values that callers can pass as the type and source arguments of requestShareContent.
     */
    public static final String SHARE_TYPE = "column";

    public static final String SHARE_SOURCE = "column";

    private static final ShareHelper INSTANCE = new ShareHelper();

    public interface OnShareContentListener {
        void onShareContent(ShareContentBean shareContent);
    }

    private ShareHelper() {
    }

    public static ShareHelper getInstance() {
        return INSTANCE;
    }

    /** The share content of a page (by its name) of the given type and source, for a platform. */
    public void requestShareContent(Context context, String type, String source, String platform, String page,
                                    final OnShareContentListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("r", "share/content");
        map.put("type", type);
        map.put("source", source);
        map.put("platform", platform);
        map.put("page", page);
        // ParamsUtil turns the map into the final request parameters, using the context.
        DtkApi.INSTANCE.getShareContent(ParamsUtil.buildParams(map, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<ShareContentBean>>() {
                    @Override
                    public void accept(BaseResult<ShareContentBean> result) {
                        // Any non-zero code is treated as a failure, and the listener is not
                        // called.
                        if (result.getCode() == 0) {
                            // The data is passed without a null check, and the listener runs on
                            // the main thread; the listener itself must not be null.
                            listener.onShareContent(result.getData());
                        } else {
                            ToastHelper.showShort(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // The user sees this toast, and no retry follows.
                        ToastHelper.showShort("网络异常，请稍后重试");
                    }
                });
    }
}
