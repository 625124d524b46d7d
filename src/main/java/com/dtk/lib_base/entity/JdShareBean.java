package com.dtk.lib_base.entity;

/**
 * The share content of a JD goods.
 */
public class JdShareBean {
}
