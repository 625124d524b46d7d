package com.dtk.lib_base.entity;

/**
 * A search to run: the keyword, the word shown for it, and for a rank word its id and type.
 */
public class SearchBean {

    private final String keyword;

    private final String showWord;

    /**
     * Set only by the five-argument constructor. Otherwise rankId stays null and rankWordType
     * stays 0.
     */
    private String rankId;

    private int rankWordType;

    /**
     * Every constructor must set from, since the field is final.
     */
    private final int from;

    public SearchBean(String keyword, String showWord, int from) {
        this.keyword = keyword;
        this.showWord = showWord;
        this.from = from;
    }

    public SearchBean(String keyword, String showWord, String rankId, int rankWordType, int from) {
        this(keyword, showWord, from);
        this.rankId = rankId;
        this.rankWordType = rankWordType;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getShowWord() {
        return showWord;
    }
}
