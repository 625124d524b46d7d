package com.dtk.lib_base.entity;

/**
 * One page of the JD goods a search found.
 */
public class SearchResultJdData extends SearchResultData {
}
