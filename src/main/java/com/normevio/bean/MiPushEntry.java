/*
 * Plain holder for one pushed article's id, title, description, icon URL and type. Each is a
 * String with a getter and a setter.
 */
package com.normevio.bean;

/**
 * An article push message as tools/MipushClient reads it.
 */
public class MiPushEntry extends Entry {

    /**
     * Kept as a String, not a number. A reader that needs a numeric id must parse it and handle a
     * null or non-numeric value.
     */
    private String articleId;
    private String articleTitle;
    private String articleDescription;
    private String articleIconURL;
    /**
     * Also a String; any mapping of type values is left to the reader.
     */
    private String articleType;

    public String getArticleId() {
        return articleId;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getArticleDescription() {
        return articleDescription;
    }

    public String getArticleIconURL() {
        return articleIconURL;
    }

    public String getArticleType() {
        return articleType;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public void setArticleDescription(String articleDescription) {
        this.articleDescription = articleDescription;
    }

    public void setArticleIconURL(String articleIconURL) {
        this.articleIconURL = articleIconURL;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }
}
