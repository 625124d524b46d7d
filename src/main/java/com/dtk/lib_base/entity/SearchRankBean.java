package com.dtk.lib_base.entity;

/**
 * A word of the search rank list.
 */
public class SearchRankBean {

    private String word;

    private String id;

    /**
     * id and rankWordType are the rank-word fields that a SearchBean carries.
     */
    private int rankWordType;

    public String getWord() {
        return word;
    }

    public String getId() {
        return id;
    }

    public int getRankWordType() {
        return rankWordType;
    }
}
