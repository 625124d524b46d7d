package com.dtk.lib_base.entity;

import java.util.List;

/**
 * The brand column: its title, top picture and brand categories.
 */
public class BrandColumnBean {

    private String title;

    private String top_img;

    private List<Category> categories;

    public String getTitle() {
        return title;
    }

    /**
     * Address of the picture shown above the categories.
     */
    public String getTop_img() {
        return top_img;
    }

    public List<Category> getCategories() {
        return categories;
    }

    /** A brand category: its id, name, two parameters of its list and its cover picture. */
    public static class Category {

        /**
         * The id is numeric, while param1 and param2 stay strings as received.
         */
        private int id;

        private String name;

        /**
         * param1 and param2 go together as the two parameters of the category's list.
         */
        private String param1;

        private String param2;

        private String cover;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getParam1() {
            return param1;
        }

        public String getParam2() {
            return param2;
        }

        public String getCover() {
            return cover;
        }
    }
}
