/*
 * ButterKnife binder for JigsawPuzzleStyle2View that finds the root layout and the grid
 * RecyclerView by id in the source and assigns them to the target's fields. findRequiredView fails
 * if either id is absent, and unbind nulls both references.
 */
package com.evtaria.shoppingguide.page.index.personal.components;

import android.view.View;

import butterknife.ButterKnife;

public class JigsawPuzzleStyle2View$$ViewBinder<T extends JigsawPuzzleStyle2View> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, com.dataoke.shoppingguide.app405282.R.id.root, "field 'root'");
    target.root = finder.castView(view, com.dataoke.shoppingguide.app405282.R.id.root, "field 'root'");
    view = finder.findRequiredView(source, com.dataoke.shoppingguide.app405282.R.id.recycerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, com.dataoke.shoppingguide.app405282.R.id.recycerview, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.root = null;
    target.recyclerView = null;
  }
}
