package com.dtk.lib_view.rv;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid layout manager whose scrolling can be switched off, for a grid inside a scrolling page.
 */
public class ScrollerGridLayoutManager extends GridLayoutManager {

    private boolean scrollEnabled = true;

    public ScrollerGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public void setScrollEnabled(boolean enabled) {
        // Read at each scroll, so no new layout is needed.
        scrollEnabled = enabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Only vertical scrolling is switched; horizontal grids are not affected.
        return scrollEnabled && super.canScrollVertically();
    }
}
