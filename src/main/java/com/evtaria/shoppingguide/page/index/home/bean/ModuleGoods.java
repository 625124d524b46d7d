package com.evtaria.shoppingguide.page.index.home.bean;

/**
 * The goods of a home module.
 */
public class ModuleGoods {
}
