/*
 * Carries one ad row as six strings. Each field is set and read only through its own getter and
 * setter, with no checks or defaults, so every field stays null until it is set.
 */
package com.normevio.base.data.po;

/**
 * Row holder for table `tArticleAds`, mapped by UrlAd_Table. The url is the primary key.
 */
public class UrlAd extends Entry {

    /**
     * Nothing here checks url for null or empty, though it is the key of the row.
     */
    private String url;
    private String title;
    private String description;
    private String icon;
    /**
     * Stored as given, with no parsing.
     */
    private String bi;
    private String viewbi;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getBi() {
        return bi;
    }

    public void setBi(String bi) {
        this.bi = bi;
    }

    public String getViewbi() {
        return viewbi;
    }

    public void setViewbi(String viewbi) {
        this.viewbi = viewbi;
    }
}
