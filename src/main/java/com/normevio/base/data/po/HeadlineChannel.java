/*
 * Holds one channel entry as mutable fields with getters and setters. Equality and hashing are
 * based on a subset of those fields, and toString prints only id and name.
 */
package com.normevio.base.data.po;

public class HeadlineChannel extends Entry{

    private int id;

    private String name;
    /**
     * Starts at 3 instead of 0, and type starts at 1. A new instance only equals another that
     * keeps these same defaults.
     */
    private int status = 3;
    private int position; // 索引
    private int subPosition;
    private int isnew;
    private int type = 1;
    private String image;
    private int tid;
    private String link;
    private String time;
    private int tagStatus;
    private String dataType;
    private String subListJson;
    private String subShow;

    /**
     * Not compared in equals, not hashed, and not printed by toString, so two channels that differ
     * only in fixed are equal.
     */
    private boolean fixed = false;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        HeadlineChannel that = (HeadlineChannel) o;

        // Compares the int fields first, and the name string last.
        if (id != that.id) return false;
        if (tid != that.tid) return false;
        if (status != that.status) return false;
        if (position != that.position) return false;
        if (subPosition != that.subPosition) return false;
        if (isnew != that.isnew) return false;
        if (type != that.type) return false;
        if (tagStatus != that.tagStatus) return false;
        // Two null names count as equal. A null name never equals a non-null one.
        return name != null ? name.equals(that.name) : that.name == null;
    }

    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + status;
        result = 31 * result + position;
        result = 31 * result + subPosition;
        result = 31 * result + isnew;
        result = 31 * result + type;
        return result;
    }

    public String getDataType() {
        return dataType;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getIsnew() {
        return isnew;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public int getStatus() {
        return status;
    }

    public String getSubListJson() {
        return subListJson;
    }

    public int getSubPosition() {
        return subPosition;
    }

    public String getSubShow() {
        return subShow;
    }

    public int getTagStatus() {
        return tagStatus;
    }

    public int getTid() {
        return tid;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public boolean isFixed() {
        return fixed;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsnew(int isnew) {
        this.isnew = isnew;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubListJson(String subListJson) {
        this.subListJson = subListJson;
    }

    public void setSubPosition(int subPosition) {
        this.subPosition = subPosition;
    }

    public void setSubShow(String subShow) {
        this.subShow = subShow;
    }

    public void setTagStatus(int tagStatus) {
        this.tagStatus = tagStatus;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "HeadlineChannel{" +
                "id=" + id +
                ", name='" + name + '\'' +
                '}';
    }
}
