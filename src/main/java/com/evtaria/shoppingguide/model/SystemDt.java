package com.evtaria.shoppingguide.model;

import java.util.List;

/**
 * The app config that the server hands the app at its start.
 */
public class SystemDt {

    public static class DataEntity {

        /**
         * Null when the server sends no colours; check it before calling getColor().
         */
        private CustomColorEntity custom_color;

        /**
         * Stays 0 until the server answers, since the default config is empty.
         */
        private int login_tip;

        private int login_tip_mode;

        public CustomColorEntity getCustomColor() {
            return custom_color;
        }

        public int getLogin_tip() {
            return login_tip;
        }

        public int getLogin_tip_mode() {
            return login_tip_mode;
        }

        /** The app's own colours, "#rrggbb" each. */
        public static class CustomColorEntity {

            private List<String> color;

            public List<String> getColor() {
                return color;
            }
        }
    }
}
