package com.dtk.lib_base.entity;

/**
 * One page of the PDD goods a search found.
 */
public class SearchResultPddData extends SearchResultData {
}
