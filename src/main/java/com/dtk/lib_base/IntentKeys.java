package com.dtk.lib_base;

/**
 * Keys of the values that screens hand each other.
 */
public class IntentKeys {

    /**
     * GOODS_BEAN and BEAN are different strings, so an extra put under one is not found under the
     * other.
     */
    public static final String GOODS_BEAN = "goods_bean";

    public static final String BEAN = "bean";

    private IntentKeys() {
    }
}
