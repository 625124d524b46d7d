package com.evtaria.shoppingguide.page.search0724.searchpdd;

import android.support.v7.widget.AppCompatImageButton;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app405282.R;
import com.dtk.lib_view.flowview.TagFlowLayout;
import com.dtk.lib_view.imageview.SuperDraweeView;

/**
 * Binds each annotated view field of the fragment to its view id in the inflated layout.
 */
public class SearchPrePddFragment$$ViewBinder<T extends SearchPrePddFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is missing from the layout. Each field named in the
        // message identifies the view that could not be found or cast.
        view = (View) finder.findRequiredView(source, R.id.linear_search_history_base, "field 'linear_search_history_base'");
        target.linear_search_history_base = (LinearLayout) finder.castView(view, R.id.linear_search_history_base, "field 'linear_search_history_base'");
        view = (View) finder.findRequiredView(source, R.id.linear_search_clear_history, "field 'linear_search_clear_history'");
        target.linear_search_clear_history = (LinearLayout) finder.castView(view, R.id.linear_search_clear_history, "field 'linear_search_clear_history'");
        view = (View) finder.findRequiredView(source, R.id.flowlayout_search_history, "field 'flowlayout_search_history'");
        target.flowlayout_search_history = (TagFlowLayout) finder.castView(view, R.id.flowlayout_search_history, "field 'flowlayout_search_history'");
        view = (View) finder.findRequiredView(source, R.id.btn_search_history_expand, "field 'btn_search_history_expand'");
        target.btn_search_history_expand = (AppCompatImageButton) finder.castView(view, R.id.btn_search_history_expand, "field 'btn_search_history_expand'");
        view = (View) finder.findRequiredView(source, R.id.linear_search_new_hot_base, "field 'linear_search_new_hot_base'");
        target.linear_search_new_hot_base = (LinearLayout) finder.castView(view, R.id.linear_search_new_hot_base, "field 'linear_search_new_hot_base'");
        view = (View) finder.findRequiredView(source, R.id.flowlayout_search_hot, "field 'flowlayout_search_hot'");
        target.flowlayout_search_hot = (TagFlowLayout) finder.castView(view, R.id.flowlayout_search_hot, "field 'flowlayout_search_hot'");
        view = (View) finder.findRequiredView(source, R.id.linear_search_banner_base, "field 'linear_search_banner_base'");
        target.linear_search_banner_base = (LinearLayout) finder.castView(view, R.id.linear_search_banner_base, "field 'linear_search_banner_base'");
        view = (View) finder.findRequiredView(source, R.id.img_search_banner, "field 'img_search_banner'");
        target.img_search_banner = (SuperDraweeView) finder.castView(view, R.id.img_search_banner, "field 'img_search_banner'");
    }

    /**
     * Clears every bound field so the fragment keeps no views after unbind; any callback that runs
     * later, such as the delayed history check, would find them null.
     */
    @Override
    public void unbind(T target) {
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
