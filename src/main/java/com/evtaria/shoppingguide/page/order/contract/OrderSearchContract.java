package com.evtaria.shoppingguide.page.order.contract;

/**
 * The order search result page and its presenter.
 */
public interface OrderSearchContract {

    /**
     * What OrderSearchPresenter calls back during a claim.
     */
    interface View2 {

        void onClaimSuccess();

        void showLoading(String msg);

        void hideLoading();

        void onError(Throwable t);

        void showToast(String msg);
    }
}
