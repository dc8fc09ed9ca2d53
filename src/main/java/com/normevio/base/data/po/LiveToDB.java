/*
 * Holds the values of one live-feed item, such as its text, image, link and sticky header name, as
 * plain mutable fields. There is one getter and one setter per field and no validation, so nulls
 * and any int values are kept exactly as set.
 */
package com.normevio.base.data.po;

public class LiveToDB extends Entry {
    /**
     * id and liveId are separate fields, and no code here keeps them related.
     */
    private int id;
    /**
     * time is a long while liveTime is a String. The two are independent and never converted into
     * each other.
     */
    private long time;
    private String liveTime;
    //文字直播内容
    private String liveContent;
    private int liveItemType;
    private int liveId;
    private String liveImage;
    //图集查看列表
    private String imageList;
    private int linkId;
    private int linkType;
    private String liveStickyHeadName;
    /**
     * isEnd is an int rather than a boolean, so callers must agree on which values mean ended.
     */
    private int isEnd;
    private int grade;
    private String linkUrl;

    public int getGrade() {
        return grade;
    }

    public int getId() {
        return id;
    }

    public String getImageList() {
        return imageList;
    }

    public int getIsEnd() {
        return isEnd;
    }

    public int getLinkId() {
        return linkId;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getLiveContent() {
        return liveContent;
    }

    public int getLiveId() {
        return liveId;
    }

    public String getLiveImage() {
        return liveImage;
    }

    public int getLiveItemType() {
        return liveItemType;
    }

    public String getLiveStickyHeadName() {
        return liveStickyHeadName;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public long getTime() {
        return time;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageList(String imageList) {
        this.imageList = imageList;
    }

    public void setIsEnd(int isEnd) {
        this.isEnd = isEnd;
    }

    public void setLinkId(int linkId) {
        this.linkId = linkId;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setLiveContent(String liveContent) {
        this.liveContent = liveContent;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public void setLiveImage(String liveImage) {
        this.liveImage = liveImage;
    }

    public void setLiveItemType(int liveItemType) {
        this.liveItemType = liveItemType;
    }

    public void setLiveStickyHeadName(String liveStickyHeadName) {
        this.liveStickyHeadName = liveStickyHeadName;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
