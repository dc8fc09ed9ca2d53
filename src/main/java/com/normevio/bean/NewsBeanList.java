/*
 * Holds a feed with two lists, a picture strip of NewsPic items and an untyped newsList, plus an
 * fkid string. The three item classes are inner classes, not static ones, so each instance is tied
 * to an enclosing NewsBeanList and must be created through one, as in list.new News(). Every field
 * is a String with a plain getter and setter and no checks.
 */
package com.normevio.bean;

import java.util.ArrayList;

/**
 * Recommend feed: a picture list and a mixed list of News and Topic entries, filled by parse/RecommendParser.
 */
public class NewsBeanList {

    private ArrayList<NewsPic> picList;
    /**
     * Typed as Object, so the compiler checks nothing. Readers must test each element with
     * instanceof before casting, and anything else put in here is accepted.
     */
    private ArrayList<Object> newsList;
    /**
     * Stored and returned as given; nothing in this class reads or checks it.
     */
    private String fkid;

    public ArrayList<NewsPic> getPicList() {
        return picList;
    }

    public ArrayList<Object> getNewsList() {
        return newsList;
    }

    public String getFkid() {
        return fkid;
    }

    public void setPicList(ArrayList<NewsPic> picList) {
        this.picList = picList;
    }

    public void setNewsList(ArrayList<Object> newsList) {
        this.newsList = newsList;
    }

    public void setFkid(String fkid) {
        this.fkid = fkid;
    }

    /**
     * Non-static inner class, so a NewsPic holds a hidden reference to its NewsBeanList. Code
     * outside an instance of the outer class cannot write new NewsPic() on its own.
     */
    public class NewsPic {

        private String id;
        private String sort_id;
        private String title;
        private String icon;
        private String pubtime;

        public String getId() {
            return id;
        }

        public String getSort_id() {
            return sort_id;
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

        public void setId(String id) {
            this.id = id;
        }

        public void setSort_id(String sort_id) {
            this.sort_id = sort_id;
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
    }

    /**
     * Has the same fields as NewsPic plus description, but it is a separate type, so a NewsPic
     * cannot be used where a News is expected.
     */
    public class News {

        private String id;
        private String sort_id;
        private String title;
        private String icon;
        private String pubtime;
        /**
         * Only News and Topic carry a description; NewsPic has none.
         */
        private String description;

        public String getId() {
            return id;
        }

        public String getSort_id() {
            return sort_id;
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

        public void setSort_id(String sort_id) {
            this.sort_id = sort_id;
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

    /**
     * Unlike News it has no sort_id. An element of newsList that is a Topic must be cast to Topic,
     * not News, to reach its fields.
     */
    public class Topic {

        private String id;
        private String title;
        private String description;
        private String icon;
        private String pubtime;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getIcon() {
            return icon;
        }

        public String getPubtime() {
            return pubtime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setPubtime(String pubtime) {
            this.pubtime = pubtime;
        }
    }
}
