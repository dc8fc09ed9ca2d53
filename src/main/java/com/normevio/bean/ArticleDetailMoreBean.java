package com.normevio.bean;

/**
 * The rest of an article's content, filled by parse/ArticleDetailMoreParser.
 */
public class ArticleDetailMoreBean {

    private String id;
    private String content;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
