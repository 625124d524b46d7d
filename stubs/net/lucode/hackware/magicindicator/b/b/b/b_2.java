package net.lucode.hackware.magicindicator.b.b.b;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.b.b.a.c_2;

/**
 * Stand-in for MagicIndicator (net.lucode.hackware, not served by any registry), under the names its callers use: a line under the selected
 * title, as wide as the title.
 */
public class b_2 extends View implements c_2 {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View selected;
    private float lineHeight = 6;
    private float roundRadius;

    public b_2(Context context) {
        super(context);
    }

    /** How the line's width is taken; this stand-in always takes the title's. */
    public void setMode(int mode) {
    }

    public void setColors(Integer... colors) {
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
