/*
 * Holds one reply page of hot articles as a list of HotArticleListBean items, each a plain record
 * with one getter and one setter per field. Nothing here validates, copies or orders the values.
 */
package com.normevio.bean;

import java.util.List;

/**
 * A page of the hot article list.
 */
public class FindHotArticleBean extends BaseBean {

    /**
     * Null until setHotArticleList is called. The getter returns this same list object, so changes
     * made through it change this bean.
     */
    private List<HotArticleListBean> hotArticleList;

    public List<HotArticleListBean> getHotArticleList() {
        return hotArticleList;
    }

    public void setHotArticleList(List<HotArticleListBean> hotArticleList) {
        this.hotArticleList = hotArticleList;
    }

    /**
     * Static nested, so it can be built without an outer FindHotArticleBean. Numeric fields start
     * at 0 and strings at null.
     */
    public static class HotArticleListBean extends Entry {
        private int id;
        private String title;
        private String image;
        private String time;
        private int pv;
        private int type;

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

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getPv() {
            return pv;
        }

        public void setPv(int pv) {
            this.pv = pv;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
