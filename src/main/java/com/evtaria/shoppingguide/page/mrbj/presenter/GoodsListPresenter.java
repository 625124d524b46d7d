package com.evtaria.shoppingguide.page.mrbj.presenter;

/**
 * Loads a sale round's goods: 70004 the first time, 70001 on a pull, 70002 on a retry.
 */
public interface GoodsListPresenter {

    void setCurrentPosition(int position);

    void initAdapter();

    /**
     * loadType is 70004, 70001 or 70002.
     */
    void loadData(int loadType);
}
