/*
 * Answers whether WeChat, QQ and Weibo can take a share by checking whether their package is
 * installed; one shared instance does the checks.
 */
package com.evtaria.shoppingguide.share;

import com.evtaria.shoppingguide.util.platform.AppChecker;

/**
 * Which apps a share can go to: those that are installed.
 */
public class ShareAppChecker {

    /**
     * The only instance, since the constructor is private.
     */
    private static final ShareAppChecker INSTANCE = new ShareAppChecker();

    private ShareAppChecker() {
    }

    public static ShareAppChecker getInstance() {
        return INSTANCE;
    }

    public boolean isWeChatAvailable() {
        return AppChecker.isInstalled("com.tencent.mm");
    }

    public boolean isQQAvailable() {
        return AppChecker.isInstalled("com.tencent.mobileqq");
    }

    public boolean isWeiboAvailable() {
        return AppChecker.isInstalled("com.sina.weibo");
    }
}
