package com.dtk.lib_base.entity;

import java.util.List;

/**
 * The me tab's configured content: its activity picture and its three grids.
 */
public class PersonalTkConfigData {

    /**
     * The picture shown above the grids, together with where a tap on it leads.
     */
    private MeActivity activity;

    /**
     * tk_tools, activities and tools each fill their own grid. All three use the same entry type.
     */
    private List<PersonalTkConfigBean> tk_tools;

    private List<PersonalTkConfigBean> activities;

    private List<PersonalTkConfigBean> tools;

    public MeActivity getActivity() {
        return activity;
    }

    public List<PersonalTkConfigBean> getTkTools() {
        return tk_tools;
    }

    public List<PersonalTkConfigBean> getActivities() {
        return activities;
    }

    public List<PersonalTkConfigBean> getTools() {
        return tools;
    }

    /** A picture that leads where its jump names. */
    public static class MeActivity {

        private String img;

        private JumpBean jump_bean;

        public String getImg() {
            return img;
        }

        public JumpBean getJumpBean() {
            return jump_bean;
        }
    }
}
