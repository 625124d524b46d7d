package com.dtk.lib_base;

/**
 * Keys of the values that screens hand each other.
 */
public class BundleKeys {

    /**
     * Bundle key under which a goods' share content is passed.
     */
    public static final String KEY_GOODS_SHARE = "key_goods_share";

    private BundleKeys() {
    }
}
