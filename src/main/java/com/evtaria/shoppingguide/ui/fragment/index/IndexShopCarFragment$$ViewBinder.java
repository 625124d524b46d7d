/*
 * Connects the four layout views that IndexShopCarFragment marks with @Bind to its fields, and
 * sets those fields back to null on unbind.
 */
package com.evtaria.shoppingguide.ui.fragment.index;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app405282.R;

public class IndexShopCarFragment$$ViewBinder<T extends IndexShopCarFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id in source and cast to its field's type; findRequiredView needs
   * the view to be in the layout, and the quoted field name is passed to the Finder alongside the
   * id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linear_shop_car_top_refresh, "field 'linearShopCarTopRefresh'");
    target.linearShopCarTopRefresh = finder.castView(view, R.id.linear_shop_car_top_refresh, "field 'linearShopCarTopRefresh'");
    view = finder.findRequiredView(source, R.id.linear_shop_car_top_load_base, "field 'linearShopCarTopReload'");
    target.linearShopCarTopReload = finder.castView(view, R.id.linear_shop_car_top_load_base, "field 'linearShopCarTopReload'");
    view = finder.findRequiredView(source, R.id.tv_fix, "field 'tvFix'");
    target.tvFix = finder.castView(view, R.id.tv_fix, "field 'tvFix'");
    view = finder.findRequiredView(source, R.id.progress_shop_car, "field 'progressShopCar'");
    target.progressShopCar = finder.castView(view, R.id.progress_shop_car, "field 'progressShopCar'");
  }

  /**
   * Nulls the same four fields that bind sets.
   */
  @Override public void unbind(T target) {
    target.linearShopCarTopRefresh = null;
    target.linearShopCarTopReload = null;
    target.tvFix = null;
    target.progressShopCar = null;
  }
}
