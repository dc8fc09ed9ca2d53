package com.normevio.bean;

import java.util.List;

/**
 * A page of the hot article list.
 */
public class FindHotArticleBean extends BaseBean {

    private List<HotArticleListBean> hotArticleList;

    public List<HotArticleListBean> getHotArticleList() {
        return hotArticleList;
    }

    public void setHotArticleList(List<HotArticleListBean> hotArticleList) {
        this.hotArticleList = hotArticleList;
    }

    public static class HotArticleListBean extends Entry {
    }
}
