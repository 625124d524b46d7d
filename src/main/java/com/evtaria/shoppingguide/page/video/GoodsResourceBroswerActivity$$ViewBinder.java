/*
 * Binds the five views of GoodsResourceBroswerActivity for ButterKnife and releases them again.
 * bind looks up each id in the source and assigns the cast view to the matching field on the
 * target, and unbind sets the same fields back to null.
 */
package com.evtaria.shoppingguide.page.video;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app405282.R;

public class GoodsResourceBroswerActivity$$ViewBinder<T extends GoodsResourceBroswerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView treats every one of these ids as mandatory in the layout, and castView
    // converts the result to the type of the field it fills.
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'view_pager'");
    target.view_pager = finder.castView(view, R.id.viewPager, "field 'view_pager'");
    view = finder.findRequiredView(source, R.id.tv_indicore, "field 'tv_indicore'");
    target.tv_indicore = finder.castView(view, R.id.tv_indicore, "field 'tv_indicore'");
    view = finder.findRequiredView(source, R.id.tv_save_img, "field 'tv_save_img'");
    target.tv_save_img = finder.castView(view, R.id.tv_save_img, "field 'tv_save_img'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the five fields that bind set, so the activity holds no view references after
    // unbinding.
    target.magicIndicator = null;
    target.view_pager = null;
    target.tv_indicore = null;
    target.tv_save_img = null;
    target.img_back = null;
  }
}
