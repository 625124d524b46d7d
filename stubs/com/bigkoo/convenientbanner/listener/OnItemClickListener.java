package com.bigkoo.convenientbanner.listener;

/**
 * Stand-in for ConvenientBanner's OnItemClickListener (not served by any registry): a banner page
 * was tapped.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
