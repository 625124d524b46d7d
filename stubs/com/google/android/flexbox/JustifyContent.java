package com.google.android.flexbox;

/**
 * Stand-in for flexbox's JustifyContent (flexbox for the support library is not served by any registry).
 */
public interface JustifyContent {
    int FLEX_START = 0;
}
