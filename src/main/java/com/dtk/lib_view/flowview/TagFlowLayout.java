/*
 * Fills a flow layout with one view per adapter item and keeps a set of selected positions that
 * each tap toggles. setAdapter links the adapter back to the layout and builds the views. The
 * adapter's notifyDataChanged later rebuilds them through showTags, which reapplies the selection
 * by position.
 */
package com.dtk.lib_view.flowview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * A FlowLayout of an adapter's tags that tells which tag was tapped, and which are selected.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private TagAdapter adapter;
    private OnTagClickListener onTagClickListener;
    private OnSelectListener onSelectListener;
    /**
     * Holds positions, not items, so after a rebuild whatever sits at a selected index shows as
     * selected.
     */
    private final Set<Integer> selected = new HashSet<>();

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.setLayout(this);
        selected.clear();
        showTags();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    /**
     * Expects the adapter to be set, as setAdapter and notifyDataChanged ensure.
     */
    @SuppressWarnings("unchecked")
    void showTags() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View tag = adapter.getView(this, i, adapter.getItem(i));
            tag.setSelected(selected.contains(i));
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // remove succeeds for a selected position and otherwise the position is added,
                    // so tapping position 2 twice leaves it unselected.
                    if (!selected.remove(position)) {
                        selected.add(position);
                    }
                    tag.setSelected(selected.contains(position));
                    if (onSelectListener != null) {
                        // Hands over a copy, so the listener cannot alter the layout's own set.
                        onSelectListener.onSelected(new HashSet<>(selected));
                    }
                    if (onTagClickListener != null) {
                        // Runs after the selection has changed.
                        onTagClickListener.onTagClick(tag, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tag);
        }
    }
}
