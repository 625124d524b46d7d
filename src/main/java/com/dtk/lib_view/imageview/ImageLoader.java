/*
 * Sets a view's corner radii from dp values and loads the picture into it with Glide.
 */
package com.dtk.lib_view.imageview;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Loads pictures from their address into image views, with rounded corners in dp.
 */
public class ImageLoader {

    private final Context context;

    private ImageLoader(Context context) {
        this.context = context;
    }

    /**
     * Each call makes a new loader bound to the given context.
     */
    public static ImageLoader getInstance(Context context) {
        return new ImageLoader(context);
    }

    public void loadImage(String url, SuperDraweeView view) {
        // A radius of zero gives square corners.
        loadImage(url, view, 0);
    }

    public void loadImage(String url, SuperDraweeView view, float radius) {
        loadRoundedImage(url, view, radius, radius, radius, radius);
    }

    public void loadRoundedImage(String url, SuperDraweeView view, float topLeft, float topRight,
                                 float bottomRight, float bottomLeft) {
        // Converts dp to pixels: 8 dp at density 2.0 becomes 16 px.
        float density = context.getResources().getDisplayMetrics().density;
        view.setCornerRadii(topLeft * density, topRight * density, bottomRight * density, bottomLeft * density);
        // Glide ties the load to the lifecycle of this context.
        Glide.with(context).load(url).into(view);
    }
}
