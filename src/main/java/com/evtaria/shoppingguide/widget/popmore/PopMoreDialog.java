/*
 * Shows a dropdown popup under the anchor view with two entries. One returns to IndexActivity; the
 * other opens MessageActivity for a logged-in user and the login screen otherwise. Each click
 * dismisses the popup before it starts the activity, and the popup is held only by the closures of
 * its two listeners.
 */
package com.evtaria.shoppingguide.widget.popmore;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dataoke.shoppingguide.app405282.R;
import com.evtaria.shoppingguide.account.UserManager;
import com.evtaria.shoppingguide.model.IntentGoodsDetailBean;
import com.evtaria.shoppingguide.page.index.aindex.IndexActivity;
import com.evtaria.shoppingguide.page.personal.login.LoginActivity;
import com.evtaria.shoppingguide.page.personal.msg.MessageActivity;

/**
 * The "more" menu of a goods' detail: back to the home screen, or the messages.
 */
public class PopMoreDialog {

    /**
     * Only the static show method is used; no instance is ever made.
     */
    private PopMoreDialog() {
    }

    public static void show(final Activity activity, IntentGoodsDetailBean bean, View anchor) {
        View content = LayoutInflater.from(activity).inflate(R.layout.layout_pop_more, null);
        // The final true makes the popup focusable, so it takes input focus while shown.
        // WRAP_CONTENT sizes it to the layout, which is inflated without a parent because the root
        // is null.
        final PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        content.findViewById(R.id.tv_pop_more_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                activity.startActivity(new Intent(activity, IndexActivity.class));
            }
        });
        content.findViewById(R.id.tv_pop_more_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                // Login is checked when the entry is clicked, not when the popup opens, so logging
                // in elsewhere in the meantime changes the target.
                activity.startActivity(UserManager.getInstance().isLogin(activity)
                        ? new Intent(activity, MessageActivity.class) : LoginActivity.createIntent(activity));
            }
        });
        popup.showAsDropDown(anchor);
    }
}
