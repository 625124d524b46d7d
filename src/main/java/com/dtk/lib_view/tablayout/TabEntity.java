package com.dtk.lib_view.tablayout;

/**
 * A tab of a CustomTabLayout.
 */
public class TabEntity {

    /**
     * Shown as is; a null title shows an empty tab.
     */
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
