package com.evtaria.shoppingguide.page.index.home.presenter;

/**
 * Loads the picked page of the home tab: its modules and its goods.
 */
public interface PickPresenter {

    void loadData(int requestCode);

    void handlePushUrl(String url);

    void onLoginChanged();

    void release();

    void updateVisiblePosition(int position);

    void initList();
}
