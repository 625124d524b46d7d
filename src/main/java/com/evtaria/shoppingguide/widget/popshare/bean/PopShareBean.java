/*
 * A plain mutable holder for one share-sheet entry; PopShareAdapter reads only its name and its
 * icon.
 */
package com.evtaria.shoppingguide.widget.popshare.bean;

/**
 * An entry of the share sheet: its name, icon and the type it reports.
 */
public class PopShareBean {

    private String itemName;

    private int itemType;

    /**
     * A drawable resource id, passed by the adapter to ImageView.setImageResource.
     */
    private int itemIcon;

    /**
     * Written through setIsVisible only; the class has no getter for it.
     */
    private int isVisible;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getItemIcon() {
        return itemIcon;
    }

    public void setItemIcon(int itemIcon) {
        this.itemIcon = itemIcon;
    }

    public void setIsVisible(int isVisible) {
        this.isVisible = isVisible;
    }
}
