package net.lucode.hackware.magicindicator.b.b.d;

import android.content.Context;

/**
 * Stand-in for MagicIndicator (net.lucode.hackware, not served by any registry), under the names its callers use: the title whose colour changes
 * with the selection.
 */
public class b_2 extends e_2 {

    public b_2(Context context) {
        super(context);
    }
}
