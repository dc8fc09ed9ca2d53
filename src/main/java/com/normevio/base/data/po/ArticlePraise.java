package com.normevio.base.data.po;

/**
 * Row holder for table `tArticlePraise`, mapped by ArticlePraise_Table: the id of an article the
 * user praised.
 */
public class ArticlePraise extends Entry {

    private int articleId;

    public int getArticleId() {
        return articleId;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }
}
