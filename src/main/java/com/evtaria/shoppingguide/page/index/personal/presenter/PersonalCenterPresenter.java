package com.evtaria.shoppingguide.page.index.personal.presenter;

/**
 * Fills the me tab.
 */
public interface PersonalCenterPresenter {

    /**
     * Wires the clicks and loads the config that fills the activity block and the grids.
     */
    void init();

    /**
     * Call whenever the login state may have changed. When logged out, it resets to zeros.
     */
    void refreshData();
}
