/*
 * Connects HalfFareNewActivity's annotated fields to views found by id, and wires the share
 * image's click to share(). bind looks up each required view in source and casts it to the field's
 * type, so a layout lacking one of these ids fails at bind time. unbind clears the same eight
 * fields but leaves the share click listener attached to its view.
 */
package com.evtaria.shoppingguide.page.mrbj;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dataoke.shoppingguide.app405282.R;

public class HalfFareNewActivity$$ViewBinder<T extends com.evtaria.shoppingguide.page.mrbj.HalfFareNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.img_title, "field 'imgTitle'");
    target.imgTitle = finder.castView(view, R.id.img_title, "field 'imgTitle'");
    view = finder.findRequiredView(source, R.id.linear_left_back, "field 'linearLeftBack'");
    target.linearLeftBack = finder.castView(view, R.id.linear_left_back, "field 'linearLeftBack'");
    view = finder.findRequiredView(source, R.id.linear_top_bac, "field 'linear_top_bac'");
    target.linear_top_bac = finder.castView(view, R.id.linear_top_bac, "field 'linear_top_bac'");
    view = finder.findRequiredView(source, R.id.tab, "field 'indicatorBase'");
    target.indicatorBase = finder.castView(view, R.id.tab, "field 'indicatorBase'");
    view = finder.findRequiredView(source, R.id.relative_tab_bac, "field 'relativeTabBac'");
    target.relativeTabBac = finder.castView(view, R.id.relative_tab_bac, "field 'relativeTabBac'");
    view = finder.findRequiredView(source, R.id.load_status_view, "field 'loadStatusView'");
    target.loadStatusView = finder.castView(view, R.id.load_status_view, "field 'loadStatusView'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    // The share view gets no field, only a click listener; the debouncing listener drops rapid
    // repeated taps before target.share() runs.
    view = finder.findRequiredView(source, R.id.image_share, "method 'share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  /**
   * Nulls only the fields assigned in bind, so the target must not touch these views after
   * unbinding.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.imgTitle = null;
    target.linearLeftBack = null;
    target.linear_top_bac = null;
    target.indicatorBase = null;
    target.relativeTabBac = null;
    target.loadStatusView = null;
    target.viewpager = null;
  }
}
