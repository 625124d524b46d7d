/*
 * Draws the bar as a ring rather than a straight bar: a light gray full circle, an orange-red arc
 * for getProgress() out of getMax(), and the progress number with a percent sign centred inside.
 */
package com.evtaria.shoppingguide.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Round progress bar with the percentage written in its middle.
 */
public class RoundProgressBarWidthNumber extends ProgressBar {

    /**
     * Reused by each onDraw call, which resets style, colour, width and text size every time, so
     * nothing is allocated per frame.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();

    public RoundProgressBarWidthNumber(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float stroke = getWidth() / 12f;
        // The stroke is centred on the circle's path, so taking a whole stroke off the half-size
        // leaves half a stroke of margin. A 120 by 120 view gets stroke 10, radius 50 and bounds
        // from 10 to 110.
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(arcBounds, 0, 360, false, paint);
        paint.setColor(Color.rgb(0xFF, 0x45, 0x00));
        // Starts at -90 degrees, the top, and sweeps clockwise; progress 25 of max 100 sweeps 90
        // degrees.
        canvas.drawArc(arcBounds, -90, 360f * getProgress() / getMax(), false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(radius * 0.6f);
        paint.setTextAlign(Paint.Align.CENTER);
        // ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // until the text's middle sits on cy.
        canvas.drawText(getProgress() + "%", cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
