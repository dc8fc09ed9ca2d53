/*
 * Holds an article's detail in two shapes: nine flat String fields, and an article field of the
 * nested ArticleDetailBean.ArticleBean type with int id, style and type plus a title and an image.
 * Each field has a plain getter and setter that only assign, and the two shapes are independent,
 * so setting one never fills the other. The class extends BaseBean, so it also carries the reply's
 * code and msg.
 */
package com.normevio.bean;

/**
 * An article's detail: the old parser fills the flat fields, the new API the article block.
 */
public class ArticleDetailBean extends BaseBean {

    private String id;
    private String title;
    private String url;
    private String pubtime;
    private String from;
    private String sort_id;
    private String content;
    private String ismore;
    /**
     * comment_count and ismore are kept as text, so any count or flag test must parse or compare
     * the string. Both are null until set.
     */
    private String comment_count;
    /**
     * Inside this file ArticleBean names the nested class below, not
     * com.normevio.bean.ArticleBean, so this field cannot hold a top-level ArticleBean row.
     */
    private ArticleBean article;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getPubtime() {
        return pubtime;
    }

    public String getFrom() {
        return from;
    }

    public String getSort_id() {
        return sort_id;
    }

    public String getContent() {
        return content;
    }

    public String getIsmore() {
        return ismore;
    }

    public String getComment_count() {
        return comment_count;
    }

    public ArticleBean getArticle() {
        return article;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPubtime(String pubtime) {
        this.pubtime = pubtime;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setSort_id(String sort_id) {
        this.sort_id = sort_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIsmore(String ismore) {
        this.ismore = ismore;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public void setArticle(ArticleBean article) {
        this.article = article;
    }

    /**
     * Its id is an int while the outer id is a String, so matching the two needs a conversion,
     * e.g. outer "42" against nested 42.
     */
    public static class ArticleBean extends Entry {

        private int id;
        private String title;
        private String image;
        private int style;
        private int type;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public int getStyle() {
            return style;
        }

        public int getType() {
            return type;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setStyle(int style) {
            this.style = style;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
