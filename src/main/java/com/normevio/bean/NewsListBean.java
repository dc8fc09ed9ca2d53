/*
 * Holds one page of ArticleBean items under columnList, together with the SubTagBean label they
 * belong to.
 */
package com.normevio.bean;

import java.util.List;

/**
 * A page of a label's articles with the label itself.
 */
public class NewsListBean extends BaseBean {

    private List<ArticleBean> columnList;
    /**
     * Null until setLabel is called. No link is kept between it and the list.
     */
    private SubTagBean label;

    public List<ArticleBean> getColumnList() {
        return columnList;
    }

    public SubTagBean getLabel() {
        return label;
    }

    public void setColumnList(List<ArticleBean> columnList) {
        this.columnList = columnList;
    }

    public void setLabel(SubTagBean label) {
        this.label = label;
    }
}
