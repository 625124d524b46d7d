package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng's SHARE_MEDIA (the Umeng share SDK cannot be had): the platforms a share goes
 * to.
 */
public enum SHARE_MEDIA {
    QQ, WEIXIN, WEIXIN_CIRCLE, SINA
}
