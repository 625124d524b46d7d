package net.lucode.hackware.magicindicator.b.b.a;

import android.view.View;

/**
 * Stand-in for MagicIndicator (net.lucode.hackware, not served by any registry), under the names its callers use: the indicator of the selected
 * title.
 */
public interface c_2 {

    void onPageSelected(View selectedTitle);
}
