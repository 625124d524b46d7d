package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for Skeleton's screen builder, under the names its callers use: a(layout) is the
 * placeholder layout, a(shimmer), c(duration), b(color) and d(angle) its shimmer, a() shows it
 * over the view.
 */
public class b_2 {

    private final View view;
    private int layoutRes;

    b_2(View view) {
        this.view = view;
    }

    public b_2 a(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    /** This stand-in draws no shimmer, so its settings are taken and not used. */
    public b_2 a(boolean shimmer) {
        return this;
    }

    public b_2 c(int duration) {
        return this;
    }

    public b_2 b(int color) {
        return this;
    }

    public b_2 d(int angle) {
        return this;
    }

    public e_2 a() {
        ViewGroup parent = (ViewGroup) view;
        View skeleton = LayoutInflater.from(view.getContext()).inflate(layoutRes, parent, false);
        parent.addView(skeleton);
        view.setVisibility(View.VISIBLE);
        return new e_2(parent, skeleton);
    }
}
