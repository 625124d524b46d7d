/*
 * Checks whether a package is installed by asking the package manager for its info; a lookup that
 * finds nothing throws NameNotFoundException, which becomes false.
 */
package com.evtaria.shoppingguide.util.platform;

import android.content.pm.PackageManager;

import com.evtaria.shoppingguide.GuideApplication;

/**
 * Tells whether an app is installed on the device.
 */
public class AppChecker {

    private AppChecker() {
    }

    public static boolean isInstalled(String packageName) {
        try {
            // Flag 0 asks only for the basic info, and the result itself is not read.
            GuideApplication.getAppContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
