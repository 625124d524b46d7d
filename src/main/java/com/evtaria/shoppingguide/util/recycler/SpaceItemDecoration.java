package com.evtaria.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Space between the rows of a list, in dp, below each row.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    /** The type tells which list it decorates; every list here takes its space below the rows. */
    public SpaceItemDecoration(Context context, int type, int spaceDp) {
        // The size is truncated: 5 dp at density 2.75 is 13.75, stored as 13 px.
        space = (int) (spaceDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The same gap goes under every row, the last one included.
        outRect.set(0, 0, 0, space);
    }
}
