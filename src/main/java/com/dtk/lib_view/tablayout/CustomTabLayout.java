/*
 * Builds one TextView tab per TabEntity title inside a horizontal LinearLayout and links the tabs
 * to a ViewPager in both directions. A tap sets the pager's current item, and the pager's
 * page-selected callback calls select. select restyles every tab with the two text sizes and
 * colours, then smooth-scrolls so that the chosen tab sits scrollOffset dp from the left.
 * setTabTextSize and setScrollOffset only store values, so they take effect at the next select,
 * which setViewPager also runs.
 */
package com.dtk.lib_view.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app405282.R;

import java.util.List;

/**
 * A scrolling row of tabs over a ViewPager: a tap shows the tab's page, and the selected tab is
 * larger and coloured.
 */
public class CustomTabLayout extends HorizontalScrollView {

    /**
     * The scroll view's only child, holding the tabs in page order, so a child's index equals its
     * page position.
     */
    private final LinearLayout tabs;
    private ViewPager viewPager;
    /**
     * Default sizes in sp, used until setTabTextSize replaces them.
     */
    private int textSize = 14;
    private int selectedTextSize = 15;
    private int scrollOffset;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        // WRAP_CONTENT width lets the row grow wider than the scroll view, which gives it
        // something to scroll.
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** The text sizes in sp of a tab and of the selected one. */
    public void setTabTextSize(int textSize, int selectedTextSize) {
        this.textSize = textSize;
        this.selectedTextSize = selectedTextSize;
    }

    /** How far from the left the selected tab is scrolled, in dp; below 0, it is scrolled to the left edge. */
    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    /**
     * ViewGroup.getChildAt returns null for a position outside 0 to count - 1.
     */
    public View getTabView(int position) {
        return tabs.getChildAt(position);
    }

    public void setViewPager(ViewPager viewPager, List<TabEntity> entities) {
        this.viewPager = viewPager;
        // Clears the old tabs, so a second call replaces the row instead of appending to it.
        tabs.removeAllViews();
        for (int i = 0; i < entities.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            // Every tab gets this same id, so a lookup by id finds only one of them; getTabView by
            // position reaches a given tab.
            tab.setId(R.id.custom_text);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(dp(12), 0, dp(12), 0);
            tab.setText(entities.get(i).getTitle());
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the field rather than the parameter, so a tap drives whichever pager
                    // was set last.
                    CustomTabLayout.this.viewPager.setCurrentItem(position);
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Styles the tabs for the pager's current page right away, since no page-selected event
        // fires for it.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            boolean selected = i == position;
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectedTextSize : textSize);
            tab.setTextColor(getResources().getColor(selected ? R.color.colorPrimary : R.color.color_big_title));
        }
        View tab = tabs.getChildAt(position);
        if (tab != null) {
            // The offset is converted from dp and clamped at 0 twice. For example, with the tab's
            // left at 300 px, an offset of 40 dp and a density of 2, the scroll is to 300 - 80 =
            // 220. With the tab's left at 50 px, it is max(0, -30) = 0.
            smoothScrollTo(Math.max(0, tab.getLeft() - dp(Math.max(0, scrollOffset))), 0);
        }
    }

    /**
     * Truncates toward zero, so 12 dp at a density of 2.625 gives 31.5, which becomes 31 px.
     */
    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }
}
