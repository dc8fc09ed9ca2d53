/*
 * Describes one article ad inside a list: id, title, intro, icon, a showrecommend int, the bi and
 * viewbi strings, and index and position ints. Values are stored as given and read back unchanged,
 * and toString prints most of them for logging.
 */
package com.normevio.bean;

public class ListsArticleAd extends Entry {

    private String bi;
    private String icon;
    private String id;
    /**
     * index and position are separate ints that stay 0 when unset; nothing here ties one to the
     * other.
     */
    private int index;
    private String intro;
    private int position;
    private int showrecommend;
    private String title;
    private String viewbi;

    public String getBi() {
        return bi;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public String getIntro() {
        return intro;
    }

    public int getPosition() {
        return position;
    }

    public int getShowrecommend() {
        return showrecommend;
    }

    public String getTitle() {
        return title;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setShowrecommend(int showrecommend) {
        this.showrecommend = showrecommend;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViewbi(String viewbi) {
        this.viewbi = viewbi;
    }

    /**
     * Omits position, so two entries that differ only there log the same text. id prints without
     * quotes, while the other strings are quoted.
     */
    @Override
    public String toString() {
        return "ListsArticleAd{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", intro='" + intro + '\'' +
                ", icon='" + icon + '\'' +
                ", showrecommend=" + showrecommend +
                ", bi='" + bi + '\'' +
                ", viewbi='" + viewbi + '\'' +
                ", index=" + index +
                '}';
    }
}
