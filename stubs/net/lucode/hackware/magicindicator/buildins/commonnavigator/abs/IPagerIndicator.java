package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

/**
 * Stand-in for MagicIndicator's IPagerIndicator (net.lucode.hackware, not served by any registry): the indicator of the selected
 * title.
 */
public interface IPagerIndicator {

    void onPageSelected(View selectedTitle);
}
