package net.lucode.hackware.magicindicator.b.b.d;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;

import net.lucode.hackware.magicindicator.b.b.a.d_2;

/**
 * Stand-in for MagicIndicator (net.lucode.hackware, not served by any registry), under the names its callers use: a text title in its normal or
 * selected colour.
 */
public class e_2 extends AppCompatTextView implements d_2 {

    private int normalColor;
    private int selectedColor;

    public e_2(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setPadding(30, 0, 30, 0);
    }

    public void setNormalColor(int color) {
        normalColor = color;
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
    }

    @Override
    public void onSelected() {
        setTextColor(selectedColor);
    }

    @Override
    public void onDeselected() {
        setTextColor(normalColor);
    }
}
