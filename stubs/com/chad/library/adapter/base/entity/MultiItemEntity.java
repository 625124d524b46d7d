package com.chad.library.adapter.base.entity;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity (not served): an item that says
 * which layout shows it.
 */
public interface MultiItemEntity {
    int getItemType();
}
