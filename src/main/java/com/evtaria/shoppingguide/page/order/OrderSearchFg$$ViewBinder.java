/*
 * Binds the result fragment's top bar and result list from the inflated view by resource ID,
 * casting each to its field's declared type, and nulls both fields again on unbind.
 */
package com.evtaria.shoppingguide.page.order;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app405282.R;

public class OrderSearchFg$$ViewBinder<T extends OrderSearchFg> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the ID is missing from the layout, naming the quoted field in
    // the message, so both views must exist in the result layout.
    view = finder.findRequiredView(source, R.id.top_bar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.top_bar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.rec_order_search_list, "field 'recOrderSearchList'");
    target.recOrderSearchList = finder.castView(view, R.id.rec_order_search_list, "field 'recOrderSearchList'");
  }

  @Override
  public void unbind(T target) {
    target.topBar = null;
    target.recOrderSearchList = null;
  }
}
