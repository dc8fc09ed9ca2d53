/*
 * Holds one label as search and the label page show it; every field is read-only except subscribe.
 */
package com.normevio.bean;

/**
 * A label (tag) as search and the label page show it.
 */
public class SubTagBean extends Entry {
    private int id;
    private String name;
    private int type;
    private String description;
    private String image;
    private int articleCount;
    private int subscribe;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public int getArticleCount() {
        return articleCount;
    }

    public int getSubscribe() {
        return subscribe;
    }

    /**
     * The only setter here, so subscribe is the one field outside code can change on an existing
     * label; the int is stored as given, with no range check.
     */
    public void setSubscribe(int subscribe) {
        this.subscribe = subscribe;
    }
}
