package com.dtk.lib_base.entity;

/**
 * The banner of the search page: its picture, size and where it leads.
 */
public class SearchBannerBean {

    private String pic;

    /**
     * The picture's width and height as sent. Together they give its aspect ratio.
     */
    private int width;

    private int height;

    private JumpBean jump;

    public String getPic() {
        return pic;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public JumpBean getJump() {
        return jump;
    }
}
