/*
 * Holds a page of articles as a list of inner News items. Each item has an id, title, icon,
 * publish time and description, all strings.
 */
package com.normevio.bean;

import java.util.ArrayList;

/**
 * A page of articles, filled by parse/NewsParser.
 */
public class NewsBeanListSecond {

    /**
     * Public, and also reachable through the getter and setter, so code may read or replace it
     * directly and bypass both.
     */
    public ArrayList<News> newsList;

    public ArrayList<News> getNewsList() {
        return newsList;
    }

    public void setNewsList(ArrayList<News> newsList) {
        this.newsList = newsList;
    }

    /**
     * Non-static inner class, so each News must be created through an enclosing
     * NewsBeanListSecond, as in page.new News().
     */
    public class News {

        private String id;
        private String title;
        private String icon;
        private String pubtime;
        private String description;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public String getPubtime() {
            return pubtime;
        }

        public String getDescription() {
            return description;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setPubtime(String pubtime) {
            this.pubtime = pubtime;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
