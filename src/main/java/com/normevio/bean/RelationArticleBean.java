/*
 * Holds related-article data: an expiry time string and two lists of the same item type. One list
 * is filled from the JSON key "relatedReadingList" through @SerializedName, the other from
 * "app_list". Each item extends Entry and carries display fields (title, description, images, url,
 * time), the numeric fields style, type, id and open, an atlas list and marks. Only commentCount
 * is observable: its setter notifies data binding with id 14, while the other setters change
 * fields without notifying.
 */
package com.normevio.bean;

import android.databinding.Bindable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RelationArticleBean extends BaseBean{

    /**
     * Kept as an unparsed string; nothing in this class compares it with the current time.
     */
    private String expire_time;
    private List<RelationArticleListBean> app_list;
    @SerializedName("relatedReadingList")
    private List<RelationArticleListBean> relationArticleList;

    public List<RelationArticleListBean> getApp_list() {
        return app_list;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public List<RelationArticleListBean> getRelationArticleList() {
        return relationArticleList;
    }

    public void setApp_list(List<RelationArticleListBean> app_list) {
        this.app_list = app_list;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public void setRelationArticleList(List<RelationArticleListBean> relationArticleList) {
        this.relationArticleList = relationArticleList;
    }

    /**
     * Extends Entry, unlike the outer class, yet calls notifyPropertyChanged, so it depends on
     * Entry supplying that method.
     */
    public static class RelationArticleListBean extends Entry {

        private int style;
        private int type;
        private int id;
        private int commentCount;

        @Bindable
        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
            // Lets views bound to getCommentCount update when the count changes after the item is
            // built.
            notifyPropertyChanged(14);
        }

        /**
         * These declarations follow commentCount's accessors. Their position has no effect on
         * Gson, which maps fields by name.
         */
        private String itemId;
        private String title;
        private String context;
        private String url;
        private int open;
        private String time;
        private String description;
        private String image;
        /**
         * The JSON key "altersList" fills atlas, a list of ArticleBean.AtlasBean, so any change to
         * AtlasBean affects this item as well as the article type.
         */
        @SerializedName("altersList")
        private List<ArticleBean.AtlasBean> atlas;
        private String image2x1;
        /**
         * The annotation repeats the field name, so it does not change mapping now but keeps the
         * key "mark" fixed if the field is renamed.
         */
        @SerializedName("mark")
        private List<String> mark;

        public List<ArticleBean.AtlasBean> getAtlas() {
            return atlas;
        }

        public void setAtlas(List<ArticleBean.AtlasBean> atlas) {
            this.atlas = atlas;
        }

        public int getStyle() {
            return style;
        }

        public int getType() {
            return type;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContext() {
            return context;
        }

        public String getUrl() {
            return url;
        }

        public int getOpen() {
            return open;
        }

        public String getTime() {
            return time;
        }

        public String getDescription() {
            return description;
        }

        public String getImage() {
            return image;
        }

        public String getImage2x1() {
            return image2x1;
        }

        public List<String> getMark() {
            return mark;
        }

        public void setStyle(int style) {
            this.style = style;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setOpen(int open) {
            this.open = open;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setImage2x1(String image2x1) {
            this.image2x1 = image2x1;
        }

        public void setMark(List<String> mark) {
            this.mark = mark;
        }
    }
}
