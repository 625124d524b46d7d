package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

/**
 * Stand-in for MagicIndicator's ColorTransitionPagerTitleView (net.lucode.hackware, not served by any registry): the title whose colour changes
 * with the selection.
 */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    /**
     * Unlike MagicIndicator, colours switch without fading.
     */
    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }
}
