package com.dtk.lib_view.rv;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The same space, in pixels, around each item; above the first row too when includeTop.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    private final boolean includeTop;

    public SpacesItemDecoration(int space, boolean includeTop) {
        this.space = space;
        this.includeTop = includeTop;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Neighbours each add their space: 8 px gives 16 px between items and 8 at the edges.
        // includeTop tops every item, not just the first row.
        outRect.set(space, includeTop ? space : 0, space, space);
    }
}
