package com.dtk.lib_base.entity;

/**
 * A PDD goods' detail, with the PDD mall it is sold in.
 */
public class PddGoodsDetailBean extends com.evtaria.shoppingguide.page.detail.bean.GoodsDetailNewBean {

    /**
     * The mall's name. All other fields come from GoodsDetailNewBean.
     */
    private String mall_name;

    public String getMall_name() {
        return mall_name;
    }
}
