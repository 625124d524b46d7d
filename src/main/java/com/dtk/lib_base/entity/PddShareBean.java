package com.dtk.lib_base.entity;

import com.evtaria.shoppingguide.page.detail.bean.DetailShareBean;

/**
 * The share content of a PDD goods.
 */
public class PddShareBean extends DetailShareBean {
}
