package com.evtaria.shoppingguide.page.index.home.presenter;

/**
 * Shows a web column of the home tab.
 */
public interface WebColumnPresenter {

    /**
     * Must run before loadPage, so that a page's finish and errors reach the presenter.
     */
    void loadPage();

    void onPageShow();

    void initWebView();
}
