/*
 * Holds one row of an int id plus six string columns, with no logic beyond getters and setters.
 * Every value, including null, is stored exactly as given.
 */
package com.normevio.base.data.po;

/**
 * Row holder for table `tArticleAd`, mapped by ArticleAd_Table. The id is the primary key and is
 * not generated.
 */
public class ArticleAd extends Entry {

    /**
     * Defaults to 0; since the key is not generated, the caller must set a distinct id before
     * saving, or rows left at 0 collide.
     */
    private int id;
    private String title;
    private String description;
    private String icon;
    /**
     * showrecommend, bi and viewbi are strings, so this class does no parsing or checks on them.
     */
    private String showrecommend;
    private String bi;
    private String viewbi;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getShowrecommend() {
        return showrecommend;
    }

    public void setShowrecommend(String showrecommend) {
        this.showrecommend = showrecommend;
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
