package com.evtaria.shoppingguide.page.index.nine.presenter;

/**
 * Loads a gather goods list.
 */
public interface GatherGoodsPresenter {

    /**
     * Call before loadData, because it creates the adapter that the loads fill.
     */
    void initGoodsList();

    void loadData(int loadType);
}
