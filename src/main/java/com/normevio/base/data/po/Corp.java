package com.normevio.base.data.po;

/**
 * Row holder for table `tCorps`, mapped by Corp_Table. The cid is the primary key and is not
 * generated.
 */
public class Corp extends Entry {

    private int cid;
    private String cname;
    private String clogo;
    private String title;
    private String tid;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getClogo() {
        return clogo;
    }

    public void setClogo(String clogo) {
        this.clogo = clogo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
}
