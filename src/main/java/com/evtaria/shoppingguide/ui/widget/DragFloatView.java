/*
 * Moves itself vertically by translationY, following the raw y of the finger from where the press
 * began. onInterceptTouchEvent lets a tap pass to the children and takes the gesture only once the
 * finger has moved past the touch slop; from then on onTouchEvent moves the view. Both handlers
 * record the press point, since a press on an area with no consuming child reaches onTouchEvent
 * directly.
 */
package com.evtaria.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A float view that the finger drags up and down; a tap still reaches its children.
 */
public class DragFloatView extends LinearLayout {

    private final int touchSlop;

    private float downY;

    private float downTranslationY;

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The scaled slop is the distance in pixels a finger may wander and still count as a tap.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getRawY();
            downTranslationY = getTranslationY();
        }
        // Example: with a slop of 16 px and a press at 500, a move to 510 stays a tap for the
        // child, while a move to 520 turns into a drag.
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getRawY() - downY) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getRawY();
            downTranslationY = getTranslationY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Raw screen coordinates are used because the view itself moves, so its local y would
            // shift with each translation; example: press at 500 with translation 0, finger at
            // 620, new translation 120.
            setTranslationY(downTranslationY + event.getRawY() - downY);
        }
        return true;
    }
}
