package com.dtk.lib_base.entity;

/**
 * A category of the rush ranking.
 */
public class SnapUpCategoryEntityPhp {

    /**
     * Numeric id. A screen opened through IntentDataBean receives it as a string sub column.
     */
    private int cid;

    private String title;

    public int getCid() {
        return cid;
    }

    public String getTitle() {
        return title;
    }
}
