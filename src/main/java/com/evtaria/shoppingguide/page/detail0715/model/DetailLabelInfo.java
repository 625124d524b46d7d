package com.evtaria.shoppingguide.page.detail0715.model;

/**
 * The label row of a goods' detail.
 */
public class DetailLabelInfo {

    private String id;

    /**
     * A null or empty label hides the label row.
     */
    private String label;

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
