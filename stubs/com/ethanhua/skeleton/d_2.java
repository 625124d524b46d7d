package com.ethanhua.skeleton;

import android.view.View;

/**
 * Stand-in for Skeleton (com.ethanhua, not served by any registry), under the names its callers
 * use: a(view) starts a skeleton screen over that view.
 */
public class d_2 {

    private d_2() {
    }

    public static b_2 a(View view) {
        return new b_2(view);
    }
}
