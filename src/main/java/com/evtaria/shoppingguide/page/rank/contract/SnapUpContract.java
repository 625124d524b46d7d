/*
 * Declares what the category presenter calls on its view: showContent and then showCategories on
 * success, and onLoadError with the failure.
 */
package com.evtaria.shoppingguide.page.rank.contract;

import com.dtk.lib_base.entity.SnapUpCategoryEntityPhp;

import java.util.List;

/**
 * The rush ranking screen and its categories.
 */
public interface SnapUpContract {

    interface SnapUpListView {

        void showCategories(List<SnapUpCategoryEntityPhp> categories);

        void showError(String errorMsg);

        void showContent();

        void onLoadError(Throwable throwable);
    }
}
