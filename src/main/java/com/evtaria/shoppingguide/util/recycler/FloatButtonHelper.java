package com.evtaria.shoppingguide.util.recycler;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

/**
 * The float button of a goods list: while the list scrolls it shows "page n/m" of the goods, and
 * once the list rests past its first page it offers to go back to the top.
 */
public class FloatButtonHelper {

    private FloatButtonHelper() {
    }

    public static void attach(final RecyclerView list, final View floatButton, final View numLayout,
                              final TextView current, final TextView total, final View toTop, final int pageSize) {
        // The button stays hidden until a scroll shows the list past its first page.
        floatButton.setVisibility(View.GONE);
        bindToTop(list, floatButton, toTop);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Lists of several pages share one button: it serves the list that scrolls.
                bindToTop(recyclerView, floatButton, toTop);
                int last = lastVisiblePosition(recyclerView);
                // The list must have an adapter by the time it scrolls.
                int count = recyclerView.getAdapter().getItemCount();
                // pageSize must be positive. With pageSize 20, last 45 and 90 items, this shows
                // page 3 of 5, the total rounded up as (90+19)/20.
                current.setText(String.valueOf(last / pageSize + 1));
                total.setText(String.valueOf((count + pageSize - 1) / pageSize));
                // The button shows from page two: with pageSize 20, last 19 hides it and last 20
                // shows it.
                floatButton.setVisibility(last >= pageSize ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                boolean moving = newState != RecyclerView.SCROLL_STATE_IDLE;
                // While the list moves the page numbers show; at rest the to-top control takes
                // their place.
                numLayout.setVisibility(moving ? View.VISIBLE : View.GONE);
                toTop.setVisibility(moving ? View.GONE : View.VISIBLE);
            }
        });
    }

    /** Points the float button's "to top" at the list, as when the list it serves is shown. */
    public static void bindToTop(final RecyclerView list, final View floatButton, View toTop) {
        toTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This jumps at once without animating, and the button hides straight away.
                list.scrollToPosition(0);
                floatButton.setVisibility(View.GONE);
            }
        });
    }

    /** The last item shown, of a list or of the longest column of a staggered grid. */
    private static int lastVisiblePosition(RecyclerView list) {
        if (list.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            // Starting at 0 means that when every column reports -1 (nothing visible), the result
            // reads as the first item.
            int last = 0;
            for (int position : ((StaggeredGridLayoutManager) list.getLayoutManager()).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        // Any other layout manager must extend LinearLayoutManager, as GridLayoutManager does.
        return ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition();
    }
}
