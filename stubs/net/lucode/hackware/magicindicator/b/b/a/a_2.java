package net.lucode.hackware.magicindicator.b.b.a;

import android.content.Context;

/**
 * Stand-in for MagicIndicator (net.lucode.hackware, not served by any registry), under the names its callers use: the navigator's adapter: how
 * many titles, each title's view, and the indicator.
 */
public abstract class a_2 {

    public abstract int a();

    public abstract d_2 a(Context context, int index);

    public abstract c_2 a(Context context);
}
