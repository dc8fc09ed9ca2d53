/*
 * Holds one carousel ad as plain mutable state: a link, a title, an icon, a position and two bi
 * strings. Each field has its own getter and setter with no checks, so any field stays null until
 * it is set.
 */
package com.normevio.bean;

/**
 * function:轮播图广告
 */

public class FocusUrlAd extends  Entry{

    private String url;
    private String title;
    private String icon;
    private String bi;
    private String viewbi;
    private String position;

    public String getBi() {
        return bi;
    }

    public String getIcon() {
        return icon;
    }

    public String getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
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

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setViewbi(String viewbi) {
        this.viewbi = viewbi;
    }

    /**
     * Builds a readable dump for logging. Position is left out, so two ads that differ only in
     * position print the same text.
     */
    @Override
    public String toString() {
        return "FocusUrlAd{" +
                "url='" + url + '\'' +
                ", title='" + title + '\'' +
                ", icon='" + icon + '\'' +
                ", bi='" + bi + '\'' +
                ", viewbi='" + viewbi + '\'' +
                '}';
    }
}
