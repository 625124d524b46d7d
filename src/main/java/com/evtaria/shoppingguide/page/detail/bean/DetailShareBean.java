package com.evtaria.shoppingguide.page.detail.bean;

/**
 * The share content of a goods.
 */
public class DetailShareBean {
}
