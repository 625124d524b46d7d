package com.dtk.lib_base.entity;

import com.dtk.lib_base.entity.goods.NormGoodsBean;

import java.util.List;

/**
 * One page of a goods list.
 */
public class NormGoodsListBean {

    /**
     * Only this page's goods. Each further page arrives as a separate bean.
     */
    private List<NormGoodsBean> list;

    public List<NormGoodsBean> getList() {
        return list;
    }
}
