/*
 * Binds the twelve view fields of the search-pre fragment to views in its inflated layout and
 * clears them again. bind looks up each view by resource id through the Finder, requires that it
 * exists, casts it to the field's declared type and assigns it to the target; unbind sets the same
 * twelve fields back to null. bind has to run after the layout is inflated and before the fragment
 * reads any of these fields, since they stay null until then; after unbind every field is null
 * again.
 */
package com.evtaria.shoppingguide.page.search0724.searchtb;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app405282.R;

public class SearchPreTbFragment$$ViewBinder<T extends SearchPreTbFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field takes two Finder calls. findRequiredView fails if the id is not in the given
     * source, and castView fails if the view has another type. The quoted string names the field
     * in the resulting error, so a layout and field that no longer match show up at bind time
     * rather than later as a null or a wrong cast.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; only the field assignment keeps the view.
        View view;
        view = finder.findRequiredView(source, R.id.scroll_search_hot_history_rank, "field 'scroll_search_hot_history_rank'");
        target.scroll_search_hot_history_rank = finder.castView(view, R.id.scroll_search_hot_history_rank, "field 'scroll_search_hot_history_rank'");
        view = finder.findRequiredView(source, R.id.linear_search_pre_tb_example, "field 'linear_search_pre_tb_example'");
        target.linear_search_pre_tb_example = finder.castView(view, R.id.linear_search_pre_tb_example, "field 'linear_search_pre_tb_example'");
        view = finder.findRequiredView(source, R.id.linear_search_history_base, "field 'linear_search_history_base'");
        target.linear_search_history_base = finder.castView(view, R.id.linear_search_history_base, "field 'linear_search_history_base'");
        view = finder.findRequiredView(source, R.id.linear_search_clear_history, "field 'linear_search_clear_history'");
        target.linear_search_clear_history = finder.castView(view, R.id.linear_search_clear_history, "field 'linear_search_clear_history'");
        view = finder.findRequiredView(source, R.id.flowlayout_search_history, "field 'flowlayout_search_history'");
        target.flowlayout_search_history = finder.castView(view, R.id.flowlayout_search_history, "field 'flowlayout_search_history'");
        view = finder.findRequiredView(source, R.id.btn_search_history_expand, "field 'btn_search_history_expand'");
        target.btn_search_history_expand = finder.castView(view, R.id.btn_search_history_expand, "field 'btn_search_history_expand'");
        view = finder.findRequiredView(source, R.id.linear_search_new_hot_base, "field 'linear_search_new_hot_base'");
        target.linear_search_new_hot_base = finder.castView(view, R.id.linear_search_new_hot_base, "field 'linear_search_new_hot_base'");
        view = finder.findRequiredView(source, R.id.flowlayout_search_hot, "field 'flowlayout_search_hot'");
        target.flowlayout_search_hot = finder.castView(view, R.id.flowlayout_search_hot, "field 'flowlayout_search_hot'");
        view = finder.findRequiredView(source, R.id.linear_search_banner_base, "field 'linear_search_banner_base'");
        target.linear_search_banner_base = finder.castView(view, R.id.linear_search_banner_base, "field 'linear_search_banner_base'");
        view = finder.findRequiredView(source, R.id.img_search_banner, "field 'img_search_banner'");
        target.img_search_banner = finder.castView(view, R.id.img_search_banner, "field 'img_search_banner'");
        view = finder.findRequiredView(source, R.id.linear_search_rank_base, "field 'linear_search_rank_base'");
        target.linear_search_rank_base = finder.castView(view, R.id.linear_search_rank_base, "field 'linear_search_rank_base'");
        view = finder.findRequiredView(source, R.id.list_search_rank, "field 'list_search_rank'");
        target.list_search_rank = finder.castView(view, R.id.list_search_rank, "field 'list_search_rank'");

    }

    /**
     * Drops every reference bind set, so the fragment holds no views from a layout that has been
     * discarded. Any code that reads these fields after this call sees null.
     */
    @Override
    public void unbind(T target) {
        target.scroll_search_hot_history_rank = null;
        target.linear_search_pre_tb_example = null;
        target.linear_search_history_base = null;
        target.linear_search_clear_history = null;
        target.flowlayout_search_history = null;
        target.btn_search_history_expand = null;
        target.linear_search_new_hot_base = null;
        target.flowlayout_search_hot = null;
        target.linear_search_banner_base = null;
        target.img_search_banner = null;
        target.linear_search_rank_base = null;
        target.list_search_rank = null;
    }
}
