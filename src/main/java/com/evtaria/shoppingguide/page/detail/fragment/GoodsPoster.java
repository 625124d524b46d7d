package com.evtaria.shoppingguide.page.detail.fragment;

import android.support.v7.widget.AppCompatImageView;

/**
 * A goods' share poster: its QR code, drawn from a link, or an error picture when none can be.
 */
public interface GoodsPoster {

    /**
     * The activity calls this only when the share has no ready QR address.
     */
    void loadQrCode(String url, boolean show);

    void showQrError();

    /**
     * The activity checks this image's drawable right after loading. A null drawable leads to
     * showQrError.
     */
    AppCompatImageView getQrImage();
}
