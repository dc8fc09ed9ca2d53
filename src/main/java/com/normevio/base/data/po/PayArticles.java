/*
 * Plain mutable holder for one row of the tPayArticles table. PayArticles_Table reads each field
 * through these getters when it binds statements, and fills them through the setters when it loads
 * a cursor row.
 */
package com.normevio.base.data.po;

public class PayArticles extends Entry {

    /**
     * Boxed Long so that it can be null before the row is saved. The adapter's updateAutoIncrement
     * stores the generated key here, and its exists check treats null differently from a
     * non-positive value.
     */
    private Long id;

    private int articleId;

    private int type;

    /**
     * Stored as an INTEGER column; when that column is NULL, loading sets it to 0.
     */
    private int isPay;

    /**
     * Maps to a TEXT column and may be null; null is bound as SQL NULL.
     */
    private String uid;


    public int getArticleId() {
        return articleId;
    }

    public Long getId() {
        return id;
    }

    public int getIsPay() {
        return isPay;
    }

    public int getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "PayArticles{" +
                "id=" + id +
                ", articleId='" + articleId + '\'' +
                ", type=" + type +
                ", isPay=" + isPay +
                ", uid='" + uid + '\'' +
                '}';
    }
}
