package com.dtk.lib_base.entity;

/**
 * The sub-filter words of a search.
 */
public class SearchResultSubFilterWords {
}
