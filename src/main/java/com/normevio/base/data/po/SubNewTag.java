package com.normevio.base.data.po;

/**
 * Row holder for table `tSubNewTag`, mapped by SubNewTag_Table. The tid is generated on insert; id
 * (column `_id`) is the tag's own id.
 */
public class SubNewTag extends Entry {

    private int tid;
    private int id;
    private long subTime;
    public String isSynchronous;

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getSubTime() {
        return subTime;
    }

    public void setSubTime(long subTime) {
        this.subTime = subTime;
    }
}
