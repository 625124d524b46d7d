/*
 * Binds the three views FragmentComments reads (load status view, swipe-to-load layout and its
 * RecyclerView) by looking up each id in the source and casting it to the field's type. unbind
 * clears them again. bind must run before the fragment uses these fields, and they are null after
 * unbind.
 */
package com.evtaria.shoppingguide.page.comments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app405282.R;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

public class FragmentComments$$ViewBinder<T extends FragmentComments> implements ButterKnife.ViewBinder<T> {
    public FragmentComments$$ViewBinder() {
    }

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is absent from the source. The quoted field
        // description names which field was missing in that error.
        target.load_status_view = (LoadStatusView) finder.castView((View) finder.findRequiredView(source, R.id.load_status_view, "field 'load_status_view'"), R.id.load_status_view, "field 'load_status_view'");
        target.swipeToLoadLayout = (SwipeToLoadLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'"), R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
        target.swipeTarget = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'"), R.id.swipe_target, "field 'swipeTarget'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the fragment's hold on the inflated views. Any use of them
        // after this point sees null.
        target.load_status_view = null;
        target.swipeToLoadLayout = null;
        target.swipeTarget = null;
    }
}
