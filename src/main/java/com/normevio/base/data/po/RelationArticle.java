/*
 * Holds one row of an int id, several int columns and string columns for title, time, source, url
 * and description. There is no logic beyond getters and setters, and every value is stored as
 * given.
 */
package com.normevio.base.data.po;

/**
 * Row holder for table `tRelatedArticles`, mapped by RelationArticle_Table. The id (column `_id`)
 * is generated on insert.
 */
public class RelationArticle extends Entry {

    /**
     * Stays 0 on a new object until an insert assigns the generated value.
     */
    private int id;
    /**
     * article_id and relatedArticlesId are separate int columns that default to 0. Nothing here
     * checks them against each other or against other tables.
     */
    private int article_id;
    private int relatedArticlesId;
    private String title;
    /**
     * Kept as a string with no parsing, so any ordering by this value depends on its text form.
     */
    private String pubtime;
    private String nid;
    private String from;
    /**
     * type and style default to 0 when unset, so a row saved without them stores 0.
     */
    private int type;
    private int style;
    private String url;
    private String description;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getArticle_id() {
        return article_id;
    }

    public void setArticle_id(int article_id) {
        this.article_id = article_id;
    }

    public int getRelatedArticlesId() {
        return relatedArticlesId;
    }

    public void setRelatedArticlesId(int relatedArticlesId) {
        this.relatedArticlesId = relatedArticlesId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPubtime() {
        return pubtime;
    }

    public void setPubtime(String pubtime) {
        this.pubtime = pubtime;
    }

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
