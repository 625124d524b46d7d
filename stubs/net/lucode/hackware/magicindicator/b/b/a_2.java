package net.lucode.hackware.magicindicator.b.b;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.b.b.a.c_2;
import net.lucode.hackware.magicindicator.b.b.a.d_2;

/**
 * Stand-in for MagicIndicator (net.lucode.hackware, not served by any registry), under the names its callers use: the common navigator, a row of
 * the adapter's titles with its indicator under the selected one.
 */
public class a_2 extends FrameLayout {

    private final LinearLayout titles;
    private net.lucode.hackware.magicindicator.b.b.a.a_2 adapter;
    private c_2 indicator;

    public a_2(Context context) {
        super(context);
        titles = new LinearLayout(context);
        addView(titles, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** In adjust mode the titles share the width; this stand-in always lays them out in a row. */
    public void setAdjustMode(boolean adjustMode) {
    }

    public void setAdapter(net.lucode.hackware.magicindicator.b.b.a.a_2 adapter) {
        this.adapter = adapter;
        titles.removeAllViews();
        for (int i = 0; i < adapter.a(); i++) {
            titles.addView((View) adapter.a(getContext(), i), new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        indicator = adapter.a(getContext());
        addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        onPageSelected(0);
    }

    public void onPageSelected(int index) {
        for (int i = 0; i < titles.getChildCount(); i++) {
            d_2 title = (d_2) titles.getChildAt(i);
            if (i == index) {
                title.onSelected();
            } else {
                title.onDeselected();
            }
        }
        if (index < titles.getChildCount()) {
            indicator.onPageSelected(titles.getChildAt(index));
        }
    }
}
