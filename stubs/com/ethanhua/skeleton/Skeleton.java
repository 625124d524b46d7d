package com.ethanhua.skeleton;

import android.view.View;

/**
 * Stand-in for Skeleton (com.ethanhua, not served by any registry): bind(view) starts a skeleton
 * screen over that view.
 */
public class Skeleton {

    private Skeleton() {
    }

    public static ViewSkeletonScreen.Builder bind(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }
}
