package com.normevio.bean;

import java.util.List;

/**
 * The search start page: accounts and hot articles.
 */
public class SearchInitBean extends BaseBean {

    private List<EbrunAccountListBean> ebrunAccountList;
    private List<HotArticleListBean> hotArticleList;

    public List<EbrunAccountListBean> getEbrunAccountList() {
        return ebrunAccountList;
    }

    public List<HotArticleListBean> getHotArticleList() {
        return hotArticleList;
    }

    public void setEbrunAccountList(List<EbrunAccountListBean> ebrunAccountList) {
        this.ebrunAccountList = ebrunAccountList;
    }

    public void setHotArticleList(List<HotArticleListBean> hotArticleList) {
        this.hotArticleList = hotArticleList;
    }

    public static class EbrunAccountListBean extends Entry {
    }

    public static class HotArticleListBean extends Entry {
    }
}
