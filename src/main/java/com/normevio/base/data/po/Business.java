/*
 * Holds one source entry (address, logo, name, status flags, developer) together with fields of
 * one of its articles (ids, title, address, publication times, type and vote counts). It extends
 * Entry and exposes each field only through a plain getter and setter, with no checks or
 * conversion. Every flag and count is a String, so which values mean yes or no, and any parsing,
 * are left to the code that fills and reads the object.
 */
package com.normevio.base.data.po;

public class Business extends Entry {
    /**
     * The only primitive field, so a new object holds 0 here until setId is called. All the other
     * fields start as null.
     */
    private int id;
    private String url;// 地址
    private String insertTime;// 插入节点的时间
    /**
     * Kept apart from isSubscribed. Each has its own accessor pair, and setting one never updates
     * the other.
     */
    private String isSynchronous;// 是否订阅状态
    private String isRead;// 是否阅读过
    private String isSubscribed;// 是否订阅过
    private String logo;// logo地址
    private String name;// 名称
    /**
     * article_id and a_id are two independent strings, and nothing here keeps them related.
     */
    private String article_id;// 文章id
    private String a_title;// 文章标题
    private String a_url;// 文章地址
    private String a_id;// 内部文章id号
    /**
     * a_pubtime, a_pubtime_format and a_pubtimebadge are set separately, so changing one leaves
     * the other two as they were. Callers must keep them consistent.
     */
    private String a_pubtime;// 文章发表时间
    private String a_pubtime_format;// 文章发表时间格式化
    private String a_pubtimebadge;// 文章发表时间-角标
    /**
     * Carries no format rule and stays null unless setDescription is called.
     */
    private String description;
    private String a_type;// 文章类型
    private String flag;// 标识
    /**
     * Counts are held as text, so they must be parsed before any arithmetic. Compared as strings,
     * "10" sorts before "9".
     */
    private String goodNum;// 文章点赞次数
    private String badNum;// 文章差评次数
    private String isBad;// 是否差评过
    private String founder;// 开发商
    /**
     * isGood and isBad are separate fields, and nothing here prevents both from being set at once.
     */
    private String isGood;// 是否点赞过

    public String getA_pubtime() {
        return a_pubtime;
    }

    public void setA_pubtime(String a_pubtime) {
        this.a_pubtime = a_pubtime;
    }

    public String getA_pubtime_format() {
        return a_pubtime_format;
    }

    public void setA_pubtime_format(String a_pubtime_format) {
        this.a_pubtime_format = a_pubtime_format;
    }

    public String getA_pubtimebadge() {
        return a_pubtimebadge;
    }

    public void setA_pubtimebadge(String a_pubtimebadge) {
        this.a_pubtimebadge = a_pubtimebadge;
    }

    public String getA_type() {
        return a_type;
    }

    public void setA_type(String a_type) {
        this.a_type = a_type;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getGoodNum() {
        return goodNum;
    }

    public void setGoodNum(String goodNum) {
        this.goodNum = goodNum;
    }

    public String getBadNum() {
        return badNum;
    }

    public void setBadNum(String badNum) {
        this.badNum = badNum;
    }

    public String getFounder() {
        return founder;
    }

    public void setFounder(String founder) {
        this.founder = founder;
    }

    public String getIsGood() {
        return isGood;
    }

    public void setIsGood(String isGood) {
        this.isGood = isGood;
    }

    public String getIsBad() {
        return isBad;
    }

    public void setIsBad(String isBad) {
        this.isBad = isBad;
    }

    public String getA_id() {
        return a_id;
    }

    public void setA_id(String a_id) {
        this.a_id = a_id;
    }

    public String getA_title() {
        return a_title;
    }

    public void setA_title(String a_title) {
        this.a_title = a_title;
    }

    public String getA_url() {
        return a_url;
    }

    public void setA_url(String a_url) {
        this.a_url = a_url;
    }

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getIsSubscribed() {
        return isSubscribed;
    }

    public void setIsSubscribed(String isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public String getIsSynchronous() {
        return isSynchronous;
    }

    public void setIsSynchronous(String isSynchronous) {
        this.isSynchronous = isSynchronous;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
