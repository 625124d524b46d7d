package com.dtk.lib_view.flowview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out in rows, starting a new row when one is full; rows past the maximum are
 * left out.
 */
public class FlowLayout extends ViewGroup {

    private int maxLine = Integer.MAX_VALUE;
    private int totalLine;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
        requestLayout();
    }

    /** How many rows all the children need, shown or not. */
    public int getTotalLine() {
        return totalLine;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // place reads the measured sizes, so the children are measured first.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int height = place(width, false);
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        place(r - l, true);
    }

    /** Goes through the rows, laying the children out when layout is true; returns the shown height. */
    private int place(int width, boolean layout) {
        int right = width - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int shownHeight = 0;
        // Counts every row, shown or not; it only holds after a measure or layout.
        totalLine = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // A child wider than the whole row still starts a row of its own, rather than leaving
            // an empty row before it.
            if (totalLine == 0 || (x + w > right && x > getPaddingLeft())) {
                totalLine++;
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            boolean shown = totalLine <= maxLine;
            if (layout) {
                // Children of hidden rows get zero size, so they take no room and draw nothing.
                child.layout(x, y, shown ? x + w : x, shown ? y + h : y);
            }
            x += w;
            lineHeight = Math.max(lineHeight, h);
            if (shown) {
                // Top padding 10, rows 30 and 40 high: one shown row gives 30, two give 10 + 30 +
                // 40 - 10 = 70.
                shownHeight = y + lineHeight - getPaddingTop();
            }
        }
        return shownHeight;
    }
}
