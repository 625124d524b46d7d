package com.evtaria.shoppingguide.page.brand.presenter;

/**
 * Loads the brand column.
 */
public interface BrandPresenter {

    /**
     * Starts loading the brand column; it takes no arguments and returns nothing.
     */
    void requestData();
}
