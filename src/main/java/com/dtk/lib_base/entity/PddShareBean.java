package com.dtk.lib_base.entity;

/**
 * The share content of a PDD goods.
 */
public class PddShareBean {
}
