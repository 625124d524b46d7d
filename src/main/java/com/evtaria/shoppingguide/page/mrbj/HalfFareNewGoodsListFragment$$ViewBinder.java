/*
 * Assigns the list fragment's status view, swipe-to-load layout and recycler from ids in source,
 * each one required and cast to its field type, and clears those same three fields on unbind. The
 * recycler is found under the swipe_target id.
 */
package com.evtaria.shoppingguide.page.mrbj;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app405282.R;

public class HalfFareNewGoodsListFragment$$ViewBinder<T extends com.evtaria.shoppingguide.page.mrbj.HalfFareNewGoodsListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.load_status_view, "field 'loadStatusView'");
    target.loadStatusView = finder.castView(view, R.id.load_status_view, "field 'loadStatusView'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'");
    target.recyclerGoodsList = finder.castView(view, R.id.swipe_target, "field 'recyclerGoodsList'");
  }

  @Override
  public void unbind(T target) {
    target.loadStatusView = null;
    target.mSwipeToLoadLayout = null;
    target.recyclerGoodsList = null;
  }
}
