package com.dtk.lib_base;

/**
 * Keys of the values that screens hand each other.
 */
public class IntentConstants {

    /**
     * Same string as Constants.KEY_BEAN, so the two keys are interchangeable.
     */
    public static final String KEY_BEAN = "key_bean";

    private IntentConstants() {
    }
}
