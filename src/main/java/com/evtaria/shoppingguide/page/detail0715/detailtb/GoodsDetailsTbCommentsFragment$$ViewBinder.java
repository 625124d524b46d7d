/*
 * Generated binder that connects the comments fragment's five view fields to views in its inflated
 * layout. bind looks up each view by resource id, and unbind clears the same fields.
 */
package com.evtaria.shoppingguide.page.detail0715.detailtb;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app405282.R;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.dtk.lib_view.topbar.QMUITopBar;

/**
 * T is bounded by the fragment type so bind and unbind can assign its package-visible fields
 * directly.
 */
public class GoodsDetailsTbCommentsFragment$$ViewBinder<T extends GoodsDetailsTbCommentsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // No castView step here, because the field is a plain View and needs no cast.
    target.view_top_bar_fix = (View) finder.findRequiredView(source, R.id.view_top_bar_fix, "field 'view_top_bar_fix'");
    // findRequiredView fails instead of returning null when the id is missing. castView then
    // checks that the view is the field's type.
    target.topBar = (QMUITopBar) finder.castView((View) finder.findRequiredView(source, R.id.top_bar, "field 'topBar'"), R.id.top_bar, "field 'topBar'");
    target.load_status_view = (LoadStatusView) finder.castView((View) finder.findRequiredView(source, R.id.load_status_view, "field 'load_status_view'"), R.id.load_status_view, "field 'load_status_view'");
    target.swipeToLoadLayout = (SwipeToLoadLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'"), R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeTarget = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'"), R.id.swipe_target, "field 'swipeTarget'");
  }

  @Override
  public void unbind(T target) {
    // Clears the five fields that bind set, so the fragment holds no references to the old view
    // hierarchy.
    target.view_top_bar_fix = null;
    target.topBar = null;
    target.load_status_view = null;
    target.swipeToLoadLayout = null;
    target.swipeTarget = null;
  }
}
