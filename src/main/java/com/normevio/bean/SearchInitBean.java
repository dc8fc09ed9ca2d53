/*
 * Holds the search start page's data: a list of accounts, a list of hot articles, a list of hot
 * words and a default word, with each account and article an Entry subclass nested here. Only the
 * two lists have setters; hotWordList, defaultWord and every nested field are private with getters
 * alone, so no method in this file fills them.
 */
package com.normevio.bean;

import java.util.List;

/**
 * The search start page: accounts and hot articles.
 */
public class SearchInitBean extends BaseBean {

    private List<EbrunAccountListBean> ebrunAccountList;
    private List<HotArticleListBean> hotArticleList;
    private List<String> hotWordList;
    private String defaultWord;

    public List<String> getHotWordList() {
        return hotWordList;
    }

    public String getDefaultWord() {
        return defaultWord;
    }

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

    /**
     * An account shown on the start page; its type is a String, unlike the int type of
     * HotArticleListBean.
     */
    public static class EbrunAccountListBean extends Entry {
        private int id;
        private String nickname;
        private String avatar;
        private String type;

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * A hot article; its time is kept as a String, not a parsed date, and its type is an int.
     */
    public static class HotArticleListBean extends Entry {
        private int id;
        private int type;
        private String title;
        private String time;
        private String url;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public String getUrl() {
            return url;
        }
    }
}
