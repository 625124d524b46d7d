/*
 * A RelativeLayout that adds a 17 sp title TextView centred in the parent in its constructor, and
 * adds a left-aligned back ImageButton on request. The bar sets no click handling on the button;
 * addLeftBackImageButton returns the view so that the caller can attach it.
 */
package com.dtk.lib_view.topbar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app405282.R;

/**
 * A page's top bar: a centred title and an optional back button on the left.
 */
public class QMUITopBar extends RelativeLayout {

    private final TextView titleView;

    public QMUITopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(context.getResources().getColor(R.color.color_big_title));
        titleView.setGravity(Gravity.CENTER);
        // MATCH_PARENT height with centre gravity keeps the text vertically centred in the bar.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(CENTER_IN_PARENT);
        addView(titleView, params);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Each call adds another button; nothing here removes an earlier one.
     */
    public View addLeftBackImageButton() {
        ImageButton back = new ImageButton(getContext());
        back.setImageResource(R.drawable.icon_norm_back_black);
        // Colour 0 is fully transparent, so the icon shows without the default button background.
        back.setBackgroundColor(0);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(ALIGN_PARENT_LEFT);
        addView(back, params);
        return back;
    }
}
