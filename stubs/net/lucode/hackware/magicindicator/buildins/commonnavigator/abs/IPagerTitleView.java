package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Stand-in for MagicIndicator's IPagerTitleView (net.lucode.hackware, not served by any registry): a title of the navigator.
 */
public interface IPagerTitleView {

    void onSelected();

    void onDeselected();
}
