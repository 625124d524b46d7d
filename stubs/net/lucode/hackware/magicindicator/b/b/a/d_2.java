package net.lucode.hackware.magicindicator.b.b.a;

/**
 * Stand-in for MagicIndicator (net.lucode.hackware, not served by any registry), under the names its callers use: a title of the navigator.
 */
public interface d_2 {

    void onSelected();

    void onDeselected();
}
