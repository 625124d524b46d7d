/*
 * Binds the brand list fragment's five view fields from its inflated root by resource id, casting
 * each to its field type; unbind sets the same five fields back to null.
 */
package com.evtaria.shoppingguide.page.brand;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app405282.R;

public class BrandCategoryListFragment$$ViewBinder<T extends BrandCategoryListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.img_brand_bac = finder.castView(finder.findRequiredView(source, R.id.img_brand_bac, "field 'img_brand_bac'"), R.id.img_brand_bac, "field 'img_brand_bac'");
        target.recycler_brand_bac = finder.castView(finder.findRequiredView(source, R.id.recycler_brand_bac, "field 'recycler_brand_bac'"), R.id.recycler_brand_bac, "field 'recycler_brand_bac'");
        target.loadStatusView = finder.castView(finder.findRequiredView(source, R.id.load_status_view, "field 'loadStatusView'"), R.id.load_status_view, "field 'loadStatusView'");
        target.mSwipeToLoadLayout = finder.castView(finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'"), R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        // The list is bound to swipe_target, the id SwipeToLoadLayout looks for to find its
        // scrolling child, so the pull-to-refresh gesture acts on this list.
        target.recyclerList = finder.castView(finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerList'"), R.id.swipe_target, "field 'recyclerList'");
    }

    @Override
    public void unbind(T target) {
        target.img_brand_bac = null;
        target.recycler_brand_bac = null;
        target.loadStatusView = null;
        target.mSwipeToLoadLayout = null;
        target.recyclerList = null;
    }
}
