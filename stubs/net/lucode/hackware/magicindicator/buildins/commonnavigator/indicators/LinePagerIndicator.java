package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/**
 * Stand-in for MagicIndicator's LinePagerIndicator (net.lucode.hackware, not served by any registry): a line under the selected
 * title, as wide as the title.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View selected;
    private float lineHeight = 6;
    private float roundRadius;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    /** How the line's width is taken; this stand-in always takes the title's. */
    public void setMode(int mode) {
    }

    public void setColors(Integer... colors) {
        // Only the first colour is used; the library blends between the colours as the pages
        // scroll.
        paint.setColor(colors[0]);
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    @Override
    public void onPageSelected(View selectedTitle) {
        selected = selectedTitle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (selected != null) {
            canvas.drawRoundRect(new RectF(selected.getLeft(), getHeight() - lineHeight, selected.getRight(),
                    getHeight()), roundRadius, roundRadius, paint);
        }
    }
}
