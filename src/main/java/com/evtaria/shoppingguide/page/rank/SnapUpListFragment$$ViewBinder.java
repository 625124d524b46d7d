/*
 * Copies the three views of the snap-up list layout into the fragment's bound fields, then clears
 * those fields again on unbind.
 */
package com.evtaria.shoppingguide.page.rank;

import android.view.View;

import com.dataoke.shoppingguide.app405282.R;

public class SnapUpListFragment$$ViewBinder<T extends SnapUpListFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If an id is missing, findRequiredView fails with the quoted field description. The view
        // with id swipe_target goes into recyclerGoodsList.
        view = finder.findRequiredView(source, R.id.load_status_view, "field 'loadStatusView'");
        target.loadStatusView = finder.castView(view, R.id.load_status_view, "field 'loadStatusView'");
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
        target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'");
        target.recyclerGoodsList = finder.castView(view, R.id.swipe_target, "field 'recyclerGoodsList'");

    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the fragment's references to views that belong to a destroyed
        // layout.
        target.loadStatusView = null;
        target.swipeToLoadLayout = null;
        target.recyclerGoodsList = null;

    }
}
