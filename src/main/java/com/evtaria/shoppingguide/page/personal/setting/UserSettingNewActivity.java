/*
 * Shows the settings screen, whose logout button appears only for a logged-in user; tapping it
 * logs the user out and closes the screen.
 */
package com.evtaria.shoppingguide.page.personal.setting;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dataoke.shoppingguide.app405282.R;
import com.dtk.lib_view.topbar.QMUITopBar;
import com.evtaria.shoppingguide.account.UserManager;

/**
 * The settings: a logged-in user logs out here.
 */
public class UserSettingNewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_setting_new);
        QMUITopBar topBar = findViewById(R.id.top_bar);
        topBar.setTitle("设置");
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        View logout = findViewById(R.id.btn_user_setting_logout);
        // The login state is read once here; the button's visibility is not updated while the
        // screen stays open.
        logout.setVisibility(UserManager.getInstance().isLogin(this) ? View.VISIBLE : View.GONE);
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs out with this activity as the context, then finishes.
                UserManager.getInstance().logout(UserSettingNewActivity.this);
                finish();
            }
        });
    }
}
