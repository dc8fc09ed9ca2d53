/*
 * Describes one channel by an int channelId plus six String fields (channelName, type, dataType,
 * link, subListJson, subShow), each with a getter and setter that only assign. Extending Entry
 * makes it Serializable, so it can be passed as one value.
 */
package com.normevio.bean;

/**
 * One headline channel as ChannelPagerAdapter builds its pages from it.
 */
public class Channel extends Entry {

    private int channelId;
    private String channelName;
    /**
     * type, dataType and subShow are Strings, not enums or ints, so tests on them must use equals,
     * and all are null until set.
     */
    private String type;
    private String dataType;
    private String link;
    private String subListJson;
    private String subShow;

    public int getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getType() {
        return type;
    }

    public String getDataType() {
        return dataType;
    }

    public String getLink() {
        return link;
    }

    public String getSubListJson() {
        return subListJson;
    }

    public String getSubShow() {
        return subShow;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setSubListJson(String subListJson) {
        this.subListJson = subListJson;
    }

    public void setSubShow(String subShow) {
        this.subShow = subShow;
    }
}
