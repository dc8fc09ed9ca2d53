/*
 * Holds one article record as private mutable fields, set and read through plain getters and
 * setters with no validation or defaults beyond Java's own. HeadlineArticles_Table copies each
 * field to and from a column of the same name, except that id maps to the `_id` key column.
 * Adding, renaming or retyping a field therefore needs matching edits in that adapter's binding,
 * cursor loading, SQL strings and column properties. toString gives a readable dump for logging.
 */
package com.normevio.base.data.po;

/**
 * A fresh instance has null strings and zero ints, and the adapter's exists check treats that zero
 * id as a row not yet stored.
 */
public class HeadlineArticles extends Entry {
    /**
     * Row key held in the auto-increment `_id` column. After an insert the adapter writes the
     * generated value back through setId.
     */
    private int id;

    private String articleId;
    private String title;
    private String description;
    private String icon;
    /**
     * Kept as text, like picCount, and stored in a TEXT column, so callers that need a number must
     * parse it and handle null.
     */
    private String commentCount;
    /**
     * Stored as-is in a TEXT column; no date format is checked or enforced here.
     */
    private String pubtime;
    /**
     * channelId, position and open are ints stored in INTEGER columns. A null column reads back as
     * 0, so 0 cannot be told apart from an absent value.
     */
    private int channelId;
    private String fkid;
    private String type;
    private String flag;
    private String url;
    private String pushType;
    private int position;
    private String showrecommend;
    private String articleType;
    private String picCount;
    private String icon2;
    private String icon3;
    private String extend;
    private int open;
    private String extendId;
    private String extendType;

    public String getArticleId() {
        return articleId;
    }

    public String getArticleType() {
        return articleType;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getDescription() {
        return description;
    }

    public String getExtend() {
        return extend;
    }

    public String getExtendId() {
        return extendId;
    }

    public String getExtendType() {
        return extendType;
    }

    public String getFkid() {
        return fkid;
    }

    public String getFlag() {
        return flag;
    }

    public String getIcon() {
        return icon;
    }

    public String getIcon2() {
        return icon2;
    }

    public String getIcon3() {
        return icon3;
    }

    public int getId() {
        return id;
    }

    public int getOpen() {
        return open;
    }

    public String getPicCount() {
        return picCount;
    }

    public int getPosition() {
        return position;
    }

    public String getPubtime() {
        return pubtime;
    }

    public String getPushType() {
        return pushType;
    }

    public String getShowrecommend() {
        return showrecommend;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public void setExtendId(String extendId) {
        this.extendId = extendId;
    }

    public void setExtendType(String extendType) {
        this.extendType = extendType;
    }

    public void setFkid(String fkid) {
        this.fkid = fkid;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIcon2(String icon2) {
        this.icon2 = icon2;
    }

    public void setIcon3(String icon3) {
        this.icon3 = icon3;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public void setPicCount(String picCount) {
        this.picCount = picCount;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPubtime(String pubtime) {
        this.pubtime = pubtime;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public void setShowrecommend(String showrecommend) {
        this.showrecommend = showrecommend;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Prints id and the fields through extend. open, extendId and extendType are not part of the
     * output. articleId is printed without quotes, unlike the other strings.
     */
    @Override
    public String toString() {
        return "HeadlineArticles{" +
                "id=" + id +
                ", articleId=" + articleId +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", icon='" + icon + '\'' +
                ", commentCount='" + commentCount + '\'' +
                ", pubtime='" + pubtime + '\'' +
                ", channelId=" + channelId +
                ", fkid='" + fkid + '\'' +
                ", type='" + type + '\'' +
                ", flag='" + flag + '\'' +
                ", url='" + url + '\'' +
                ", pushType='" + pushType + '\'' +
                ", position=" + position +
                ", showrecommend='" + showrecommend + '\'' +
                ", articleType='" + articleType + '\'' +
                ", picCount='" + picCount + '\'' +
                ", icon2='" + icon2 + '\'' +
                ", icon3='" + icon3 + '\'' +
                ", extend='" + extend + '\'' +
                '}';
    }
}
