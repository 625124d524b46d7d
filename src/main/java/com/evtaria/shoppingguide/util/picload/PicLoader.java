package com.evtaria.shoppingguide.util.picload;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Puts a picture, from an address or the app's resources, into an image view.
 */
public class PicLoader {

    private PicLoader() {
    }

    public static void loadUrl(Context context, String url, ImageView view) {
        // Glide loads off the main thread and ties the request to the context's lifecycle.
        Glide.with(context).load(url).into(view);
    }

    public static void loadResource(Context context, int resId, ImageView view) {
        view.setImageResource(resId);
    }
}
