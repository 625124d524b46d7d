package com.evtaria.shoppingguide.page.index.home.util;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * The space around the goods of the picked page's two columns, in dp; a row that spans both
 * columns (the modules) has none at its sides.
 */
public class HomePickSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public HomePickSpaceItemDecoration(Context context, int spaceDp) {
        // Converted to pixels once and truncated. For example, 10 dp at density 3 gives 30 px.
        space = (int) (spaceDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast needs the list to use a StaggeredGridLayoutManager.
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        if (params.isFullSpan()) {
            outRect.set(0, 0, 0, space);
        } else {
            // The outer side gets a full space and the inner side half, so the two halves meet as
            // one space. With 30 px, the left card is 30 and 15 and the right card is 15 and 30.
            outRect.set(params.getSpanIndex() == 0 ? space : space / 2, 0,
                    params.getSpanIndex() == 0 ? space / 2 : space, space);
        }
    }
}
