package com.dtk.lib_base.entity;

/**
 * The rush ranking of one category.
 */
public class SnapUpListItemEntityPhp {
}
