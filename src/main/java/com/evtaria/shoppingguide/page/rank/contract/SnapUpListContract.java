/*
 * Declares what the single-category ranking presenter calls on its view: showContent and then
 * showSnapUpList on success, and onError on failure.
 */
package com.evtaria.shoppingguide.page.rank.contract;

import com.dtk.lib_base.entity.SnapUpListItemEntityPhp;

/**
 * The ranking of one category.
 */
public interface SnapUpListContract {

    interface SnapUpListView {

        void showSnapUpList(SnapUpListItemEntityPhp data);

        void showMessage(String msg);

        void showError(String msg);

        void showContent();

        void onError(Throwable throwable);
    }
}
