/*
 * Holds one page of specials as a list of SpecialListBean items. The outer bean only carries the
 * list, and each item is a plain record with getter and setter pairs and no checks.
 */
package com.normevio.bean;

import java.util.List;

/**
 * A page of the special list.
 */
public class FindSpecialBean extends BaseBean {

    /**
     * Null until set. The getter and setter pass the same list reference through without copying.
     */
    private List<SpecialListBean> specialList;

    public List<SpecialListBean> getSpecialList() {
        return specialList;
    }

    public void setSpecialList(List<SpecialListBean> specialList) {
        this.specialList = specialList;
    }

    /**
     * Static nested. If a field is never set, id stays 0 and the four strings stay null.
     */
    public static class SpecialListBean extends Entry {
        private int id;
        private String title;
        private String image;
        private String description;
        private String url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
