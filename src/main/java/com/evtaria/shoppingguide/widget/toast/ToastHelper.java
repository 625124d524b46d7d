/*
 * Static shortcuts that pass each message and duration to the ToastManager singleton.
 * ToastManager.init must have run before any of them is used.
 */
package com.evtaria.shoppingguide.widget.toast;

import android.widget.Toast;

/**
 * Toast帮助类
 */
public class ToastHelper {

    private ToastHelper() {
    }


    /**
     * A null or empty message is skipped by ToastManager, so nothing is shown.
     */
    public static void showShort(String message) {
        ToastManager.getInstance().show(message, Toast.LENGTH_SHORT);
    }


    public static void showLong(String message) {
        ToastManager.getInstance().show(message, Toast.LENGTH_LONG);
    }


    public static void show(String message, int duration) {
        ToastManager.getInstance().show(message, duration);
    }


    /**
     * The resource-id versions have no empty check, so the id must name a real string resource.
     */
    public static void showShort(int messageResId) {
        ToastManager.getInstance().show(messageResId, Toast.LENGTH_SHORT);
    }


    public static void showLong(int messageResId) {
        ToastManager.getInstance().show(messageResId, Toast.LENGTH_LONG);
    }


    public static void show(int messageResId, int duration) {
        ToastManager.getInstance().show(messageResId, duration);
    }


    /**
     * Cancels the single shared toast, whichever message it is currently showing.
     */
    public static void cancel() {
        ToastManager.getInstance().cancel();
    }

}
