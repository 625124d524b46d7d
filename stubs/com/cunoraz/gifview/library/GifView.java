package com.cunoraz.gifview.library;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Stand-in for the GifView library (not served by any registry): shows the first frame of a gif
 * resource.
 */
public class GifView extends AppCompatImageView {

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGifResource(int resId) {
        // Shows only the first frame here; the real GifView plays the gif.
        setImageResource(resId);
    }
}
