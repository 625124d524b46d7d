package com.evtaria.shoppingguide.model.db;

/**
 * A hot search word: its look, and what a tap does (act 1 searches describe, act 2 opens type and url); assign 1 words are kept out of the list.
 */
public class Goods_Search_Hot_New {

    /**
     * Only name can be set here; the other fields have getters only.
     */
    private String name;

    private String text_color;

    private String bg_color;

    private String tag;

    private String tag_color;

    private String tag_tint;

    /**
     * When absent, act, type and assign stay 0, which is neither act 1 nor 2 and not assign 1.
     */
    private int act;

    private String describe;

    private int type;

    private String url;

    private int assign;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getText_color() {
        return text_color;
    }

    public String getBg_color() {
        return bg_color;
    }

    public String getTag() {
        return tag;
    }

    public String getTag_color() {
        return tag_color;
    }

    public String getTag_tint() {
        return tag_tint;
    }

    public int getAct() {
        return act;
    }

    public String getDescribe() {
        return describe;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public int getAssign() {
        return assign;
    }
}
