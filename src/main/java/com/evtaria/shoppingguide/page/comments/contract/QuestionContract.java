/*
 * Declares the two callbacks of a question screen: the loaded response on success, or the error on
 * failure.
 */
package com.evtaria.shoppingguide.page.comments.contract;

import com.dtk.lib_base.entity.GoodsDCommentsResponse;

/**
 * The questions asked about a goods.
 */
public interface QuestionContract {

    interface QuestionView {

        void onQuestionsLoaded(GoodsDCommentsResponse data);

        void onError(Throwable throwable);
    }
}
