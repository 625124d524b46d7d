package com.evtaria.shoppingguide.util;

import android.content.Context;

import com.google.android.flexbox.FlexboxLayoutManager;

/**
 * The flexbox layout manager of the comment tags.
 */
public class MyFlexboxLayoutManager extends FlexboxLayoutManager {

    /**
     * This adds nothing to FlexboxLayoutManager; it is built from the context alone.
     */
    public MyFlexboxLayoutManager(Context context) {
        super(context);
    }
}
