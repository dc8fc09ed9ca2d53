/*
 * Describes one index ad entry: image URLs at five fixed sizes, a link, title, type and position,
 * start and end time strings, and the bi and viewbi strings. Every value is stored exactly as set,
 * with no parsing of the time strings and no choosing among image sizes, so callers must pick the
 * size and check the time window themselves. toString prints only a subset for logging.
 */
package com.normevio.bean;

public class IndexAd extends Entry {

    private String bi;
    private String endtime;
    /**
     * Each img field holds one size variant; none falls back to another, so a size that was never
     * set reads null.
     */
    private String img1080x1570;
    private String img480x700;
    private String img640x800;
    private String img720x1050;
    private String img800x1050;
    /**
     * isad, postion and type are ints and stay 0 when never set, so here a value of 0 cannot be
     * told apart from a missing one.
     */
    private int isad;
    public String isread;
    private int postion;
    private String starttime;
    private String title;
    private int type;
    private String url;
    private String viewbi;

    public String getBi() {
        return bi;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getImg1080x1570() {
        return img1080x1570;
    }

    public String getImg480x700() {
        return img480x700;
    }

    public String getImg640x800() {
        return img640x800;
    }

    public String getImg720x1050() {
        return img720x1050;
    }

    public String getImg800x1050() {
        return img800x1050;
    }

    public int getIsad() {
        return isad;
    }

    public String getIsread() {
        return isread;
    }

    public int getPostion() {
        return postion;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getViewbi() {
        return viewbi;
    }

    public void setBi(String bi) {
        this.bi = bi;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setImg1080x1570(String img1080x1570) {
        this.img1080x1570 = img1080x1570;
    }

    public void setImg480x700(String img480x700) {
        this.img480x700 = img480x700;
    }

    public void setImg640x800(String img640x800) {
        this.img640x800 = img640x800;
    }

    public void setImg720x1050(String img720x1050) {
        this.img720x1050 = img720x1050;
    }

    public void setImg800x1050(String img800x1050) {
        this.img800x1050 = img800x1050;
    }

    public void setIsad(int isad) {
        this.isad = isad;
    }

    public void setIsread(String isread) {
        this.isread = isread;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setViewbi(String viewbi) {
        this.viewbi = viewbi;
    }

    /**
     * Prints the four image sizes other than 640x800, plus url, postion, title and type; bi,
     * viewbi, isad, isread and both times are left out, so logs never show them.
     */
    @Override
    public String toString() {
        return "IndexAd{" +
                "img480x700='" + img480x700 + '\'' +
                ", img720x1050='" + img720x1050 + '\'' +
                ", img800x1050='" + img800x1050 + '\'' +
                ", img1080x1570='" + img1080x1570 + '\'' +
                ", url='" + url + '\'' +
                ", postion=" + postion +
                ", title='" + title + '\'' +
                ", type=" + type +
                '}';
    }
}
