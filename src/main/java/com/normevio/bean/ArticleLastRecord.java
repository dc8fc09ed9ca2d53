/*
 * Stores one article's id, title, style, sort_id, type and image as a Serializable value with
 * plain getters and setters. It extends neither Entry nor BaseBean, so it has no data-binding
 * support.
 */
package com.normevio.bean;

import java.io.Serializable;

/**
 * The last article read, kept by ArticleDetailActivity through CacheUtils.
 */
public class ArticleLastRecord implements Serializable {

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding,
     * removing or retyping a field makes earlier serialised copies fail to read back.
     */
    private int id;
    private String title;
    private int style;
    private String sort_id;
    private int type;
    private String image;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getStyle() {
        return style;
    }

    public String getSort_id() {
        return sort_id;
    }

    public int getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setSort_id(String sort_id) {
        this.sort_id = sort_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
