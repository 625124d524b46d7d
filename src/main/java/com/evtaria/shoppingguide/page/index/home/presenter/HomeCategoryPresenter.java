package com.evtaria.shoppingguide.page.index.home.presenter;

/**
 * Loads a category page of the home tab: its header and its goods in the order the sort bar names.
 */
public interface HomeCategoryPresenter {

    /**
     * In the implementation, 70001 reloads without the loading view; other codes show it.
     */
    void loadData(int requestCode);

    void onLoginChanged();

    void updatePosition(int position);

    void initAdapter();

    void loadHeaderData();
}
