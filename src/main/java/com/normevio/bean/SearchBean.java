/*
 * Holds one search result page: a list of ColumnListBean items, an optional LabelBean, an untyped
 * account object and an isEnd flag. Each nested class is static and a plain record. Nothing here
 * checks or copies the fields, or links them to one another.
 */
package com.normevio.bean;

import java.util.List;

/**
 * One page of search results with the matched label or account.
 */
public class SearchBean extends BaseBean {

    /**
     * Null until setColumnList is called. The getter returns the stored list itself, so changes
     * made through it affect this bean.
     */
    private List<ColumnListBean> columnList;
    private LabelBean label;
    /**
     * Typed as Object, so its shape is unknown at compile time. Readers must test its runtime type
     * before using it and may find it null.
     */
    private Object ebrunAccount;
    /**
     * Kept as an int, not a boolean, so readers compare it to a number. It stays 0 if never set.
     */
    private int isEnd;

    public List<ColumnListBean> getColumnList() {
        return columnList;
    }

    public LabelBean getLabel() {
        return label;
    }

    public Object getEbrunAccount() {
        return ebrunAccount;
    }

    public int getIsEnd() {
        return isEnd;
    }

    public void setColumnList(List<ColumnListBean> columnList) {
        this.columnList = columnList;
    }

    public void setLabel(LabelBean label) {
        this.label = label;
    }

    public void setEbrunAccount(Object ebrunAccount) {
        this.ebrunAccount = ebrunAccount;
    }

    public void setIsEnd(int isEnd) {
        this.isEnd = isEnd;
    }

    /**
     * Static nested. If unset, id and type stay 0 and every string stays null.
     */
    public static class ColumnListBean extends Entry {

        private int id;
        private int type;
        private String title;
        private String image;
        private String time;
        private String description;
        private String url;
        /**
         * Stored alongside url as its own field; neither is derived from the other.
         */
        private String wap_url;
        private String wxname;
        private String wxpath;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getTime() {
            return time;
        }

        public String getDescription() {
            return description;
        }

        public String getUrl() {
            return url;
        }

        public String getWap_url() {
            return wap_url;
        }

        public String getWxname() {
            return wxname;
        }

        public String getWxpath() {
            return wxpath;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWap_url(String wap_url) {
            this.wap_url = wap_url;
        }

        public void setWxname(String wxname) {
            this.wxname = wxname;
        }

        public void setWxpath(String wxpath) {
            this.wxpath = wxpath;
        }
    }

    /**
     * Only id has a setter. Type, name and description are read-only here and stay 0 or null
     * unless filled outside these methods.
     */
    public static class LabelBean extends Entry {

        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        private int type;
        private String name;
        private String description;

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }
    }
}
