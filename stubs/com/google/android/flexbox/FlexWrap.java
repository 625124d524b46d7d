package com.google.android.flexbox;

/**
 * Stand-in for flexbox's FlexWrap (flexbox for the support library is not served by any registry).
 */
public interface FlexWrap {
    int WRAP = 1;
}
