package com.evtaria.shoppingguide.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.dataoke.shoppingguide.app405282.R;

/**
 * The bar at the foot of the home tab that asks a logged-out user to log in.
 */
public class HomeLoginTipView extends LinearLayout {

    public HomeLoginTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(0xCC000000);
        // With attachToRoot true, the inflated views become children of this bar. That is what
        // lets the lookup in setOnLoginClickListener find the button.
        LayoutInflater.from(context).inflate(R.layout.view_home_login_tip, this, true);
    }

    public void setOnLoginClickListener(OnClickListener listener) {
        // Throws if the layout lacks btn_home_login_tip.
        findViewById(R.id.btn_home_login_tip).setOnClickListener(listener);
    }
}
