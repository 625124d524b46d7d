package com.ethanhua.skeleton;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for Skeleton's SkeletonScreen, under the names its callers use: b() hides it.
 */
public class e_2 {

    private final ViewGroup parent;
    private final View skeleton;

    e_2(ViewGroup parent, View skeleton) {
        this.parent = parent;
        this.skeleton = skeleton;
    }

    public void b() {
        parent.removeView(skeleton);
    }
}
