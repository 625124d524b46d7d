/*
 * MultiItemEntity for a multi-type list adapter: getItemType returns the type fixed at
 * construction, which picks the row's layout. A TYPE_TOP row carries rankTopSnap and a TYPE_ROW
 * row carries rankListSnap; only the setter for the row's own type needs calling, and the other
 * field stays null unless it is set.
 */
package com.evtaria.shoppingguide.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dtk.lib_base.entity.SnapUpListItemEntityPhp;
import com.dtk.lib_base.entity.goods.NormGoodsBean;

/**
 * A row of the rush ranking: the top three (type 1) or one goods below them (type 2).
 */
public class SnapUpListMultiItemPhp implements MultiItemEntity {

    public static final int TYPE_TOP = 1;

    public static final int TYPE_ROW = 2;

    /**
     * Final, so a row cannot change its layout type after the adapter has chosen one.
     */
    private final int itemType;

    private SnapUpListItemEntityPhp rankTopSnap;

    private NormGoodsBean rankListSnap;

    public SnapUpListMultiItemPhp(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public SnapUpListItemEntityPhp getRankTopSnap() {
        return rankTopSnap;
    }

    public void setRankTopSnap(SnapUpListItemEntityPhp rankTopSnap) {
        this.rankTopSnap = rankTopSnap;
    }

    public NormGoodsBean getRankListSnap() {
        return rankListSnap;
    }

    public void setRankListSnap(NormGoodsBean rankListSnap) {
        this.rankListSnap = rankListSnap;
    }
}
