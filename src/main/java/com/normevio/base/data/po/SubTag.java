package com.normevio.base.data.po;

/**
 * Row holder for table `tSubTag`, mapped by SubTag_Table. The tid is generated on insert; id
 * (column `_id`) and type identify the tag.
 */
public class SubTag extends Entry {

    private int tid;
    private int id;
    private int type;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getSubTime() {
        return subTime;
    }

    public void setSubTime(long subTime) {
        this.subTime = subTime;
    }
}
