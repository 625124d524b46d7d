/*
 * Holds the media row's data: the resources that become the pager's video and picture pages, the
 * title, and the recent buyers.
 */
package com.evtaria.shoppingguide.page.detail0715.model;

import com.dtk.lib_base.entity.DetailOthersBuyBean;
import com.dtk.lib_base.entity.LocalGoodsResourceBean;

import java.util.List;

/**
 * The top of a goods' detail: its pictures and video, title, allowance and who bought it lately.
 */
public class DetailMediaInfo {

    /**
     * The adapter rebuilds the pager only when this list instance changes, so to refresh the
     * pages, replace the list rather than edit it in place.
     */
    private List<LocalGoodsResourceBean> resources;

    private String title;

    private String allowance;

    /**
     * Only the first entry is shown; a null or empty list hides that line.
     */
    private List<DetailOthersBuyBean> othersBuyList;

    public List<LocalGoodsResourceBean> getResources() {
        return resources;
    }

    public void setResources(List<LocalGoodsResourceBean> resources) {
        this.resources = resources;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAllowance() {
        return allowance;
    }

    public void setAllowance(String allowance) {
        this.allowance = allowance;
    }

    public List<DetailOthersBuyBean> getOthersBuyList() {
        return othersBuyList;
    }

    public void setOthersBuyList(List<DetailOthersBuyBean> othersBuyList) {
        this.othersBuyList = othersBuyList;
    }
}
