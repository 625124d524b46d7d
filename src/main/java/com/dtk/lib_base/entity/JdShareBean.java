package com.dtk.lib_base.entity;

import com.evtaria.shoppingguide.page.detail.bean.DetailShareBean;

/**
 * The share content of a JD goods.
 */
public class JdShareBean extends DetailShareBean {
}
