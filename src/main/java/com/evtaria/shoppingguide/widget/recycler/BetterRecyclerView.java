/*
 * Subclasses RecyclerView with only the constructor that XML inflation calls, so it is declared in
 * layouts and adds no behaviour.
 */
package com.evtaria.shoppingguide.widget.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The app's RecyclerView.
 */
public class BetterRecyclerView extends RecyclerView {

    public BetterRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
