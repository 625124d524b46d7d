package com.evtaria.shoppingguide.page.detail0715.contract;

/**
 * The JD and PDD goods details.
 */
public interface DetailView {

    /**
     * Errors are the only thing this view is called back with.
     */
    interface DetailViewCallback {

        void onError(Throwable throwable);
    }
}
