/*
 * Holds one tag's data as plain mutable fields. Each getter and setter stores and returns values
 * as given, with no validation, copying or defaults beyond Java's zero and null.
 */
package com.normevio.base.data.po;

public class EditTag extends Entry {

    private String image;
    /**
     * 标签的id
     */
    private int id;
    /**
     * 是否更多
     */
    private int isEnd;

    /**
     * 标签名
     */
    private String name;

    private String kind;
    /**
     * 顺序
     */
    private int order;
    /**
     * 更新时间
     */
    private String tagTime;

    private int tid;
    /**
     * 更多的更新时间
     */
    private long moreTime;

    private int type;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * isEnd is a plain int, so any value is stored and returned, not only 0 or 1.
     */
    public int getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(int isEnd) {
        this.isEnd = isEnd;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getTagTime() {
        return tagTime;
    }

    /**
     * tagTime is kept as a String while moreTime is a long, so the two update times cannot be
     * compared without converting one of them.
     */
    public void setTagTime(String tagTime) {
        this.tagTime = tagTime;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public long getMoreTime() {
        return moreTime;
    }

    public void setMoreTime(long moreTime) {
        this.moreTime = moreTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
