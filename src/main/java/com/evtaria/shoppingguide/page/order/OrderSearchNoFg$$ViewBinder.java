/*
 * Binds the no-result fragment's top bar and re-search text from the inflated view by resource ID,
 * casting each to its field's declared type, and nulls both fields on unbind.
 */
package com.evtaria.shoppingguide.page.order;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app405282.R;

public class OrderSearchNoFg$$ViewBinder<T extends OrderSearchNoFg> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar, "field 'topBar'");
    target.topBar = finder.castView(view, R.id.top_bar, "field 'topBar'");
    // findRequiredView throws when tv_order_re_search is missing, so the no-result layout must
    // contain it.
    view = finder.findRequiredView(source, R.id.tv_order_re_search, "field 'tvOrderReSearch'");
    target.tvOrderReSearch = finder.castView(view, R.id.tv_order_re_search, "field 'tvOrderReSearch'");
  }

  @Override
  public void unbind(T target) {
    target.topBar = null;
    target.tvOrderReSearch = null;
  }
}
