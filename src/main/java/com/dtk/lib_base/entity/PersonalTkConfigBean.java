package com.dtk.lib_base.entity;

/**
 * An entry of the me tab's grids: its name or text, its icon (an address, else a drawable) and
 * where a tap leads.
 */
public class PersonalTkConfigBean {

    private String name;

    private String text;

    private String img;

    /**
     * Fallback icon, a drawable resource id, used when img gives no address.
     */
    private int img_resource_id;

    private JumpBean jump_bean;

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public String getImg() {
        return img;
    }

    public int getImgResourceId() {
        return img_resource_id;
    }

    public JumpBean getJumpBean() {
        return jump_bean;
    }
}
