/*
 * ButterKnife binder for JigsawPuzzleStyle4View that looks up the root layout and the four image
 * views by id in the source and assigns them to the target's package-private fields.
 * findRequiredView fails when any of those five ids is missing from the inflated layout. unbind
 * sets all five fields back to null, so the target no longer holds references to the views.
 */
package com.evtaria.shoppingguide.page.index.personal.components;

import android.view.View;

import butterknife.ButterKnife;

public class JigsawPuzzleStyle4View$$ViewBinder<T extends JigsawPuzzleStyle4View> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, com.dataoke.shoppingguide.app405282.R.id.root, "field 'root'");
    target.root = finder.castView(view, com.dataoke.shoppingguide.app405282.R.id.root, "field 'root'");
    view = finder.findRequiredView(source, com.dataoke.shoppingguide.app405282.R.id.img1, "field 'img1'");
    target.img1 = finder.castView(view, com.dataoke.shoppingguide.app405282.R.id.img1, "field 'img1'");
    view = finder.findRequiredView(source, com.dataoke.shoppingguide.app405282.R.id.img2, "field 'img2'");
    target.img2 = finder.castView(view, com.dataoke.shoppingguide.app405282.R.id.img2, "field 'img2'");
    view = finder.findRequiredView(source, com.dataoke.shoppingguide.app405282.R.id.img3, "field 'img3'");
    target.img3 = finder.castView(view, com.dataoke.shoppingguide.app405282.R.id.img3, "field 'img3'");
    view = finder.findRequiredView(source, com.dataoke.shoppingguide.app405282.R.id.img4, "field 'img4'");
    target.img4 = finder.castView(view, com.dataoke.shoppingguide.app405282.R.id.img4, "field 'img4'");
  }

  @Override
  public void unbind(T target) {
    target.root = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
  }
}
