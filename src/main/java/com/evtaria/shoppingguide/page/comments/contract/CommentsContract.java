/*
 * Declares the two callbacks of a comments screen: the loaded response on success, or the error on
 * failure.
 */
package com.evtaria.shoppingguide.page.comments.contract;

import com.dtk.lib_base.entity.GoodsDCommentsResponse;

/**
 * The comment list of a goods.
 */
public interface CommentsContract {

    interface CommentsView {

        void onCommentsLoaded(GoodsDCommentsResponse response);

        void onError(Throwable throwable);
    }
}
