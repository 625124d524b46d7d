package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for Skeleton's ViewSkeletonScreen, a skeleton screen over a view, and its Builder:
 * load(layout) is the placeholder layout, shimmer(shimmer), duration(duration), color(color) and
 * angle(angle) its shimmer, show() shows it over the view.
 */
public class ViewSkeletonScreen implements SkeletonScreen {

    private final ViewGroup parent;
    private final View skeleton;

    ViewSkeletonScreen(ViewGroup parent, View skeleton) {
        this.parent = parent;
        this.skeleton = skeleton;
    }

    @Override
    public void hide() {
        parent.removeView(skeleton);
    }

    public static class Builder {

        private final View view;
        private int layoutRes;

        Builder(View view) {
            this.view = view;
        }

        public Builder load(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        /** This stand-in draws no shimmer, so its settings are taken and not used. */
        public Builder shimmer(boolean shimmer) {
            return this;
        }

        public Builder duration(int duration) {
            return this;
        }

        public Builder color(int color) {
            return this;
        }

        public Builder angle(int angle) {
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewGroup parent = (ViewGroup) view;
            // Adds the skeleton inside the view, which must be a ViewGroup; the library swaps the
            // view for it.
            View skeleton = LayoutInflater.from(view.getContext()).inflate(layoutRes, parent, false);
            parent.addView(skeleton);
            view.setVisibility(View.VISIBLE);
            return new ViewSkeletonScreen(parent, skeleton);
        }
    }
}
