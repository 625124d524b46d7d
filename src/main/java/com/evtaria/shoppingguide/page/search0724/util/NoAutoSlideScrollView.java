package com.evtaria.shoppingguide.page.search0724.util;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A scroll view that stays where it is when a child takes the focus.
 */
public class NoAutoSlideScrollView extends ScrollView {

    public NoAutoSlideScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returning 0 means the view never scrolls on its own to bring a focused child on screen.
     */
    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        return 0;
    }
}
