/*
 * Carries one channel answer: navigation entries with a title, image and jump, plus the tabs. The
 * nine presenter shows the navigation as a row and makes one goods page per tab. It treats null or
 * empty tabs as an empty channel.
 */
package com.evtaria.shoppingguide.page.index.nine.bean;

import com.dtk.lib_base.entity.JumpBean;
import com.evtaria.shoppingguide.page.index.home.obj.HomeCategoryData;

import java.util.List;

/**
 * The nine channel: its navigation row, each entry leading where its jump names, and its tabs.
 */
public class NineChannelBean {

    private List<Navigation> navigation;

    private List<HomeCategoryData> tabs;

    public List<Navigation> getNavigation() {
        return navigation;
    }

    public List<HomeCategoryData> getTabs() {
        return tabs;
    }

    public static class Navigation {

        private String title;

        private String image;

        private JumpBean jump_bean;

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public JumpBean getJumpBean() {
            return jump_bean;
        }
    }
}
