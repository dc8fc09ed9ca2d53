/*
 * Plain mutable holder for a reading record: a numeric id, a long readId, readUrl and an int type,
 * each with a getter and setter.
 */
package com.normevio.base.data.po;

public class ReadingRecordDB extends Entry {

    private int id;

    private long readId;

    private String readUrl;

    private int type;

    public int getId() {
        return id;
    }

    public long getReadId() {
        return readId;
    }

    public String getReadUrl() {
        return readUrl;
    }

    public int getType() {
        return type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setReadId(long readId) {
        this.readId = readId;
    }

    public void setReadUrl(String readUrl) {
        this.readUrl = readUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Prints all four fields on one line; only readUrl is wrapped in quotes, so a null URL appears
     * as 'null'.
     */
    @Override
    public String toString() {
        return "ReadingRecordDB{" +
                "id=" + id +
                ", readId=" + readId +
                ", readUrl='" + readUrl + '\'' +
                ", type=" + type +
                '}';
    }

}
