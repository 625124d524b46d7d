/*
 * Keeps one category's rush ranking in mutable fields with getters and setters, so a caller can
 * fill or replace the banner, deadline, server time and goods after parsing.
 */
package com.dtk.lib_base.entity;

import com.dtk.lib_base.entity.goods.NormGoodsBean;

import java.util.List;

/**
 * The rush ranking of one category: its goods, banner and when the ranking ends.
 */
public class SnapUpListItemEntityPhp {

    private String banner;

    /**
     * Both this and server_time are plain longs; the class does no conversion, so their unit is
     * whatever the server sends.
     */
    private long deadline;

    private long server_time;

    private List<NormGoodsBean> data;

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public long getDeadline() {
        return deadline;
    }

    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    public long getServer_time() {
        return server_time;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public List<NormGoodsBean> getData() {
        return data;
    }

    public void setData(List<NormGoodsBean> data) {
        this.data = data;
    }
}
