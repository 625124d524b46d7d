package com.evtaria.shoppingguide.page.mrbj.presenter;

/**
 * Loads the sale rounds of the daily half price.
 */
public interface ActivityPresenter {

    /**
     * Ends in filled tabs, the empty state or the error state.
     */
    void loadData();
}
