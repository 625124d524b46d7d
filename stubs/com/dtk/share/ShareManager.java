package com.dtk.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in for the maker's share module over the Umeng share SDK, which cannot be had: hands the
 * text, link or picture to the chosen platform's app through Android's own share Intent and tells
 * the listener how it went.
 */
public class ShareManager {

    private static final ShareManager INSTANCE = new ShareManager();

    private ShareManager() {
    }

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    /** Shares a web page: its title, description and address (the thumbnail stays behind). */
    public void shareWeb(Activity activity, SHARE_MEDIA media, String url, String title, String desc,
                         Bitmap thumb, UMShareListener listener) {
        // A description that already holds the link (a goods' share text) is the whole message.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, desc != null && desc.contains(url) ? desc : title + "\n" + desc + "\n" + url);
        send(activity, media, intent, listener);
    }

    /** Shares a text with the address of its picture to Weibo. */
    public void shareTextWithImage(Activity activity, String text, String imageUrl) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text + "\n" + imageUrl);
        send(activity, SHARE_MEDIA.SINA, intent, null);
    }

    /** Shares a picture that a content Uri points at. */
    public void shareImage(Activity activity, SHARE_MEDIA media, Uri image, UMShareListener listener) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, image)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        send(activity, media, intent, listener);
    }

    private static void send(Activity activity, SHARE_MEDIA media, Intent intent, UMShareListener listener) {
        if (listener != null) {
            listener.onStart(media);
        }
        intent.setPackage(media == SHARE_MEDIA.QQ ? "com.tencent.mobileqq"
                : media == SHARE_MEDIA.SINA ? "com.sina.weibo" : "com.tencent.mm");
        try {
            activity.startActivity(intent);
            if (listener != null) {
                listener.onResult(media);
            }
        } catch (ActivityNotFoundException e) {
            if (listener != null) {
                listener.onError(media, e);
            }
        }
    }
}
