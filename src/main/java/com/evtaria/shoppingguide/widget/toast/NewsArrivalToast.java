/*
 * Builds a plain Toast from a custom layout that shows the given message near the top of the
 * screen, below the status bar. The toast is returned unshown.
 */
package com.evtaria.shoppingguide.widget.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dataoke.shoppingguide.app405282.R;
import com.evtaria.shoppingguide.util.display.DensityUtil;

public class NewsArrivalToast extends Toast {


    public NewsArrivalToast(Context context) {
        super(context);
    }


    /**
     * Returns a plain Toast rather than a NewsArrivalToast.
     */
    public static Toast makeNewsArrivalToast(Context context, CharSequence message, int duration) {
        Toast toast = new Toast(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.layout_toast_news_arrival, null);

        TextView textView = view.findViewById(R.id.tv_toast_arrival);

        textView.setText(message);

        toast.setView(view);

        // Centered horizontally at the top. The y offset is the status bar height plus
        // dp2px(75.0), so the toast sits below the status bar.
        toast.setGravity(Gravity.TOP, 0, DensityUtil.getStatusBarHeight() + DensityUtil.dp2px(75.0));

        return toast;
    }

}
