/*
 * Holds a goods' comments and their keyword tags as two separate lists, each read through its own
 * getter; the nested Keyword and Comment types carry the entries, and the class only exposes what
 * was filled in from outside.
 */
package com.dtk.lib_base.entity;

import java.util.List;

/**
 * The comments of a goods with their keyword tags.
 */
public class GoodsDCommentsResponse {

    private List<Keyword> keywords;

    private List<Comment> comments;

    public List<Keyword> getKeywords() {
        return keywords;
    }

    public List<Comment> getComments() {
        return comments;
    }

    /**
     * A keyword tag: its word and an int count sent with it.
     */
    public static class Keyword {

        private String word;

        private int count;

        public String getWord() {
            return word;
        }

        public int getCount() {
            return count;
        }
    }

    /**
     * One comment: who wrote it, its text, and its date, kept as the string it arrives as.
     */
    public static class Comment {

        private String userName;

        private String content;

        private String date;

        public String getUserName() {
            return userName;
        }

        public String getContent() {
            return content;
        }

        public String getDate() {
            return date;
        }
    }
}
