package com.dtk.lib_view.flowview;

import android.view.View;

import java.util.List;

/**
 * The tags of a TagFlowLayout, one view each.
 */
public abstract class TagAdapter<T> {

    private final List<T> data;
    private TagFlowLayout layout;

    public TagAdapter(List<T> data) {
        // Kept as given, so later changes to the list appear after notifyDataChanged.
        this.data = data;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    int getCount() {
        return data == null ? 0 : data.size();
    }

    T getItem(int position) {
        return data.get(position);
    }

    void setLayout(TagFlowLayout layout) {
        this.layout = layout;
    }

    /** Builds the tags again, for example after the layout's maximum rows changed. */
    public void notifyDataChanged() {
        // Does nothing until the adapter is set on a TagFlowLayout.
        if (layout != null) {
            layout.showTags();
        }
    }
}
