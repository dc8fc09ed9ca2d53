/*
 * Holds one recommended tag as plain fields with getters and setters, and extends Entry.
 * RecommendTags_Table copies every field to and from a tRecommendTags row. The tid field is that
 * table's autoincrement key, while id is stored as an ordinary _id column. The adapter reads and
 * writes isSynchronous directly because the field is public.
 */
package com.normevio.base.data.po;

public class RecommendTags extends Entry {
    /**
     * Table key, 0 until an insert writes the generated row id back; the adapter treats 0 or less
     * as "not stored".
     */
    private int tid;
    /**
     * Stored in the _id column, which has no unique constraint, so several rows may share a value.
     */
    private int id;
    private int type;
    private int order;
    private String name;
    private String time;
    /**
     * Kept as a long and stored in an INTEGER column, unlike time, which is kept as text.
     */
    private long newTime;
    private String image;
    private int isSubscribed;
    private int flag;
    private String kind;
    private String tagArticleTitle;
    /**
     * Public field, accessed as a field by RecommendTags_Table rather than through its getter and
     * setter.
     */
    public String isSynchronous;

    public int getFlag() {
        return flag;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getIsSubscribed() {
        return isSubscribed;
    }

    public String getKind() {
        return kind;
    }

    public String getName() {
        return name;
    }

    public long getNewTime() {
        return newTime;
    }

    public int getOrder() {
        return order;
    }

    public String getTagArticleTitle() {
        return tagArticleTitle;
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

    public String getIsSynchronous() {
        return isSynchronous;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsSubscribed(int isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewTime(long newTime) {
        this.newTime = newTime;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setTagArticleTitle(String tagArticleTitle) {
        this.tagArticleTitle = tagArticleTitle;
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
    public void setIsSynchronous(String isSynchronous) {
        this.isSynchronous= isSynchronous;
    }

    @Override
    public String toString() {
        // Prints only id, type, name, time, image and tagArticleTitle; tid and the remaining
        // fields are left out.
        return "{" +
                "id=" + id +
                ", type=" + type +
                ", name='" + name + '\'' +
                ", time='" + time + '\'' +
                ", image='" + image + '\'' +
                ", tagArticleTitle='" + tagArticleTitle + '\'' +
                '}';
    }
}
