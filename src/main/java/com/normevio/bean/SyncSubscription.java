/*
 * Entry subtype that adds five string fields, prior, sicon, sid, sname and stype, each with a
 * plain getter and setter. All five are held as String, so any numeric use needs parsing by the
 * caller, and each stays null until set.
 */
package com.normevio.bean;

public class SyncSubscription extends Entry {



    private String prior;
    private String sicon;

    private String sid;
    private String sname;
    private String stype;

    public String getPrior() {
        return prior;
    }

    public String getSicon() {
        return sicon;
    }

    public String getSid() {
        return sid;
    }

    public String getSname() {
        return sname;
    }

    public String getStype() {
        return stype;
    }

    public void setPrior(String prior) {
        this.prior = prior;
    }

    public void setSicon(String sicon) {
        this.sicon = sicon;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public void setStype(String stype) {
        this.stype = stype;
    }
}
