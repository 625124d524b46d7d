package com.evtaria.shoppingguide.page.list.base;

/**
 * A list page's states while its presenter loads it.
 */
public interface ListBaseView {

    /**
     * The presenters here always pass an empty message.
     */
    void showLoading(String message);

    void hideLoading();

    /**
     * Called with the failure of a load that showLoading started.
     */
    void onError(Throwable throwable);

    void showEmpty();

    void setRetryListener();
}
