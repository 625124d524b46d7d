package com.evtaria.shoppingguide.page.index.home.bean;

import com.dtk.lib_base.entity.NormGoodsListBean;

/**
 * The goods of a home module: a page of goods as the lists show them.
 */
public class ModuleGoods extends NormGoodsListBean {
}
