/*
 * Plain data holder for one article entry tied to a channel. It has an integer id and channelId,
 * string fields for the article id, title, description, icon, comment count, publish time, type,
 * flag and extend, and a toString that prints them all.
 */
package com.normevio.base.data.po;

public class ChannelArticles extends Entry{
    /**
     * An int, independent of the String articleId below; nothing in this class links the two.
     */
    private int id;
    private String articleId;
    private String title;
    private String description;
    private String icon;
    /**
     * Held as a String, so any numeric use needs parsing; pubtime is likewise a String.
     */
    private String commentCount;
    private String pubtime;
    private int channelId;
    private String type;
    private String flag;
    private String extend;

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPubtime() {
        return pubtime;
    }

    public void setPubtime(String pubtime) {
        this.pubtime = pubtime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order. id, articleId and channelId appear without
        // quotes and the other strings in single quotes, and a null string prints as the text
        // null, so a missing title gives title='null'.
        return "ChannelArticles{" +
                "id=" + id +
                ", articleId=" + articleId +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", icon='" + icon + '\'' +
                ", commentCount='" + commentCount + '\'' +
                ", pubtime='" + pubtime + '\'' +
                ", channelId=" + channelId +
                ", type='" + type + '\'' +
                ", flag='" + flag + '\'' +
                ", extend='" + extend + '\'' +
                '}';
    }
}
