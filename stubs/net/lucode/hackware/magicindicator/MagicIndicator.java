package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Stand-in for MagicIndicator (net.lucode.hackware, not served by any registry): the tab bar that shows its
 * navigator and tells it which page is selected.
 */
public class MagicIndicator extends FrameLayout {

    private CommonNavigator navigator;

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigator(CommonNavigator navigator) {
        this.navigator = navigator;
        removeAllViews();
        addView(navigator);
    }

    /** The page at index is selected. */
    public void onPageSelected(int index) {
        if (navigator != null) {
            navigator.onPageSelected(index);
        }
    }

    /** The pages scrolled; the bar follows the selection only. */
    public void onPageScrolled(int index, float offset, int offsetPixels) {
    }
}
