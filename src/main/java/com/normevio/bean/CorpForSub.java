/*
 * Holds one account row for subscription lists (avatar, name, latest title, publish time, a badge
 * number and the subscribed state), stored as parsed and read back through plain accessors, with
 * no conversion or checks.
 */
package com.normevio.bean;

/**
 * 描述：  账号获取   实体类
 */

public class CorpForSub extends Entry {
    
    /* ------------------------------- 成员变量 ---------------------------- */
    private String icon;     //  头像
    private String pubtime;  //  发布时间
    /**
     * pubtimeBadge is kept as the int received; this class gives its values no meaning, and 0 is
     * what remains when the key is absent.
     */
    private int pubtimeBadge;
    private int sid;
    private String sname;    //  名称
    /**
     * Subscription state is a String, not a boolean, so callers compare text and must handle null
     * when the key is absent.
     */
    private String subscribed;  //  是否订阅
    private String title;       //  标题
    /* ------------------------------- END 成员变量 ---------------------------- */

    /* ----------------------------------- getter ------------------------------------- */

    public String getIcon() {
        return icon;
    }

    public String getPubtime() {
        return pubtime;
    }

    public int getPubtimeBadge() {
        return pubtimeBadge;
    }

    public int getSid() {
        return sid;
    }

    public String getSname() {
        return sname;
    }

    public String getSubscribed() {
        return subscribed;
    }

    public String getTitle() {
        return title;
    }

    /* ----------------------------------- END getter ------------------------------------- */


    /* ----------------------------------- setter ---------------------------------------- */
    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setPubtime(String pubtime) {
        this.pubtime = pubtime;
    }

    public void setPubtimeBadge(int pubtimeBadge) {
        this.pubtimeBadge = pubtimeBadge;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public void setSubscribed(String subscribed) {
        this.subscribed = subscribed;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    /* --------------------------------- END setter  ------------------------------------ */
}
