/*
 * Gson target for banner lists; its snake_case fields are filled from the JSON keys of the same
 * names and read through the getters.
 */
package com.evtaria.shoppingguide.page.index.home.obj;

import com.dtk.lib_base.entity.JumpBean;

import java.util.List;

/**
 * Banner pictures, each leading where its jump names.
 */
public class MTopBannerData {

    /**
     * Null when the JSON has no such key, so callers check it before use.
     */
    private List<BannerItem> banner_item_list;

    public List<BannerItem> getBannerItemList() {
        return banner_item_list;
    }

    public static class BannerItem {

        private String banner_img_url;

        private JumpBean jump_bean;

        public String getBannerImgUrl() {
            return banner_img_url;
        }

        public JumpBean getJumpBean() {
            return jump_bean;
        }
    }
}
