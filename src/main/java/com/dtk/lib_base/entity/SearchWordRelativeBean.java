package com.dtk.lib_base.entity;

/**
 * A completion of a search word.
 */
public class SearchWordRelativeBean {
}
