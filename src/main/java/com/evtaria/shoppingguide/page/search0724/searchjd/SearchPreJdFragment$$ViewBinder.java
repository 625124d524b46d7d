/*
 * Connects SearchPreJdFragment's annotated view fields to the views of its layout: bind looks up
 * each field's view by id and assigns it, and unbind clears all eight again.
 */
package com.evtaria.shoppingguide.page.search0724.searchjd;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app405282.R;

/**
 * Generic in T, so the same binder serves SearchPreJdFragment and any subclass of it; because it
 * writes the fields directly from another class, those fields cannot be private.
 */
public class SearchPreJdFragment$$ViewBinder<T extends SearchPreJdFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the field, such as "field 'img_search_banner'",
   * when the id is missing from source; castView then converts the found View to the field's type
   * and uses the same text if the cast fails. Each lookup stands alone, so their order has no
   * effect.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.linear_search_history_base = finder.castView(finder.findRequiredView(source, R.id.linear_search_history_base, "field 'linear_search_history_base'"), R.id.linear_search_history_base, "field 'linear_search_history_base'");
    target.linear_search_clear_history = finder.castView(finder.findRequiredView(source, R.id.linear_search_clear_history, "field 'linear_search_clear_history'"), R.id.linear_search_clear_history, "field 'linear_search_clear_history'");
    target.flowlayout_search_history = finder.castView(finder.findRequiredView(source, R.id.flowlayout_search_history, "field 'flowlayout_search_history'"), R.id.flowlayout_search_history, "field 'flowlayout_search_history'");
    target.btn_search_history_expand = finder.castView(finder.findRequiredView(source, R.id.btn_search_history_expand, "field 'btn_search_history_expand'"), R.id.btn_search_history_expand, "field 'btn_search_history_expand'");
    target.linear_search_new_hot_base = finder.castView(finder.findRequiredView(source, R.id.linear_search_new_hot_base, "field 'linear_search_new_hot_base'"), R.id.linear_search_new_hot_base, "field 'linear_search_new_hot_base'");
    target.flowlayout_search_hot = finder.castView(finder.findRequiredView(source, R.id.flowlayout_search_hot, "field 'flowlayout_search_hot'"), R.id.flowlayout_search_hot, "field 'flowlayout_search_hot'");
    target.linear_search_banner_base = finder.castView(finder.findRequiredView(source, R.id.linear_search_banner_base, "field 'linear_search_banner_base'"), R.id.linear_search_banner_base, "field 'linear_search_banner_base'");
    target.img_search_banner = finder.castView(finder.findRequiredView(source, R.id.img_search_banner, "field 'img_search_banner'"), R.id.img_search_banner, "field 'img_search_banner'");
  }

  /**
   * After this the fields stay null until bind runs again, so nothing should read them between
   * unbind and the next bind.
   */
  @Override public void unbind(T target) {
    target.linear_search_history_base = null;
    target.linear_search_clear_history = null;
    target.flowlayout_search_history = null;
    target.btn_search_history_expand = null;
    target.linear_search_new_hot_base = null;
    target.flowlayout_search_hot = null;
    target.linear_search_banner_base = null;
    target.img_search_banner = null;
  }
}
