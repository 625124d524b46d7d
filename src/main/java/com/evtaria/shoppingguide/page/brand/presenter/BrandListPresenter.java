package com.evtaria.shoppingguide.page.brand.presenter;

/**
 * Loads a brand category's goods: 70004 the first time, 70001 on a pull, 70002 on a retry.
 */
public interface BrandListPresenter {

    void initList();

    void requestData(int loadType);
}
