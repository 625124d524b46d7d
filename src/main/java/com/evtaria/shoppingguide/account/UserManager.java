/*
 * Singleton that keeps the login token in the preferences under "token". Being logged in means
 * that token is non-empty. login and logout both write the token and then post a LoginPoster on
 * the default EventBus, so subscribers can refresh.
 */
package com.evtaria.shoppingguide.account;

import android.content.Context;
import android.text.TextUtils;

import com.dtk.lib_base.entity.LoginPoster;
import com.dtk.lib_base.entity.UserInfoBean;
import com.dtk.lib_base.prefs.PrefsHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Who is logged in: the user's token, kept in the preferences. A change is posted as LoginPoster.
 */
public class UserManager {

    private static final String KEY_TOKEN = "token";

    private static final UserManager INSTANCE = new UserManager();

    private UserManager() {
    }

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public boolean isLogin(Context context) {
        // TextUtils.isEmpty treats null and "" alike, so a missing key also counts as logged out.
        return !TextUtils.isEmpty(PrefsHelper.getInstance(context).getString(KEY_TOKEN));
    }

    public void login(Context context, UserInfoBean user) {
        PrefsHelper.getInstance(context).putString(KEY_TOKEN, user.getToken());
        // The same event is posted for login and logout; receivers call isLogin to tell which one
        // happened.
        EventBus.getDefault().post(new LoginPoster());
    }

    public void logout(Context context) {
        // Writes an empty string instead of removing the key, which isLogin reads as logged out.
        PrefsHelper.getInstance(context).putString(KEY_TOKEN, "");
        EventBus.getDefault().post(new LoginPoster());
    }
}
