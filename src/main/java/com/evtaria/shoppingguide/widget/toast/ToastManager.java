/*
 * A process-wide singleton that owns one custom-layout Toast and reuses it for every message. init
 * inflates the layout and creates the toast, and it must run before show or cancel, whose fields
 * are null until then. Each show rewrites the text and duration of that one toast instead of
 * queueing a new one.
 */
package com.evtaria.shoppingguide.widget.toast;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dataoke.shoppingguide.app405282.R;

/**
 * Toast管理类
 *
 * */
public class ToastManager {

    /**
     * The single shared toast, replaced only when init is called again.
     */
    private Toast toast;

    private TextView messageView;


    /**
     * Private so the only instance is the one SingletonHolder creates.
     */
    private ToastManager() {
    }


    public static ToastManager getInstance() {
        return SingletonHolder.instance;
    }


    /**
     * Calling this again replaces both the toast and the message view, so later calls use the new
     * pair.
     */
    public void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_toast_custom, null);

        messageView = view.findViewById(R.id.tv_toast_custom);

        toast = new Toast(context);

        toast.setView(view);
    }

    public void show(CharSequence message, int duration) {

        // TextUtils.isEmpty is true for null and "", so such a message shows nothing and leaves
        // the current text alone.
        if (!TextUtils.isEmpty(message)) {

            messageView.setText(message);

            toast.setDuration(duration);

            toast.show();
        }
    }


    public void show(int messageResId, int duration) {

        // TextView.setText(int) throws if the id is not a string resource, because no empty check
        // guards this path.
        messageView.setText(messageResId);

        toast.setDuration(duration);

        toast.show();
    }


    public void cancel() {
        toast.cancel();
    }


    /**
     * The holder class is loaded on the first getInstance call. The JVM's class initialization
     * then creates the instance once, even across threads.
     */
    private static class SingletonHolder {
        private static final ToastManager instance = new ToastManager();
    }

}
