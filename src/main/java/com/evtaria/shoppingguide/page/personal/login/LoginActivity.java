/*
 * Logs a user in with a phone number alone. onCreate sets up the title, the back button and the
 * login button. login trims the number and shows a toast if it is empty; otherwise it posts the
 * number on an IO thread and handles the answer on the main thread. Code 0 stores the returned
 * user through UserManager, greets the user by nickname and closes the screen. Any other code
 * shows the server's message, and a failed request shows a network error. Pending requests are
 * disposed when the activity is destroyed.
 */
package com.evtaria.shoppingguide.page.personal.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dataoke.shoppingguide.app405282.R;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.UserInfoBean;
import com.dtk.lib_net.api.DtkApi;
import com.dtk.lib_net.params.ParamsUtil;
import com.evtaria.shoppingguide.account.UserManager;
import com.evtaria.shoppingguide.widget.toast.ToastHelper;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 登录: a phone number that the server knows logs its user in.
 */
public class LoginActivity extends AppCompatActivity {

    private final CompositeDisposable disposables = new CompositeDisposable();

    private EditText phoneEdit;

    /**
     * Builds the intent that opens this screen; it carries no extras.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.login_title);
        findViewById(R.id.tv_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        phoneEdit = findViewById(R.id.edit_login_phone);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        // Trimmed, so a number typed with surrounding spaces is sent without them, and spaces
        // alone count as empty.
        String phone = phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.showShort(getString(R.string.login_phone_empty));
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("r", "user/login");
        map.put("phone", phone);
        disposables.add(DtkApi.INSTANCE.login(ParamsUtil.buildParams(map, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<UserInfoBean>>() {
                    @Override
                    public void accept(BaseResult<UserInfoBean> result) {
                        if (result.getCode() == 0) {
                            // The user is stored before finish, so the login is in place when this
                            // screen closes.
                            UserManager.getInstance().login(getApplicationContext(), result.getData());
                            // login_success is a format string that takes the nickname as its one
                            // argument.
                            ToastHelper.showShort(getString(R.string.login_success, result.getData().getNickname()));
                            finish();
                        } else {
                            ToastHelper.showShort(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ToastHelper.showShort(getString(R.string.net_error));
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops a pending login from showing a toast for, or
        // finishing, a destroyed screen.
        disposables.clear();
        super.onDestroy();
    }
}
