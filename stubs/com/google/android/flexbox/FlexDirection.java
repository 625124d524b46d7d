package com.google.android.flexbox;

/**
 * Stand-in for flexbox's FlexDirection (flexbox for the support library is not served by any registry).
 */
public interface FlexDirection {
    int ROW = 0;
}
