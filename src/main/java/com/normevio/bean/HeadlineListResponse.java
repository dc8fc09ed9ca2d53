/*
 * Carries one page of a headline list reply: a Focus block, typed lists of articles, ads, custom
 * events, topics and tushuo items, one XiBoAd and an fkid string. Setters store references and
 * getters hand them back unchanged, so a list read here is the same object that was set, and edits
 * to it show through. toString joins every field into one line for logging.
 */
package com.normevio.bean;

import java.util.List;

public class HeadlineListResponse extends Response {

    /**
     * fkid is kept as the raw string; nothing here parses or checks it.
     */
    private String fkid;
    /**
     * A single Focus object, unlike HeadlineChannelResponse, which splits focus items into
     * separate lists.
     */
    private Focus focus;
    private List<ListsArticleAd> listsArticleAds;
    private List<ListsArticle> listsArticles;
    private List<ListsCustomEvent> listsCustomEvents;
    private List<ListsTopic> listsTopics;
    private List<ListsTushuo> listsTushuos;
    private List<ListsUrlAd> listsUrlAds;
    private XiBoAd xiBoAd;

    public String getFkid() {
        return fkid;
    }

    public Focus getFocus() {
        return focus;
    }

    public List<ListsArticleAd> getListsArticleAds() {
        return listsArticleAds;
    }

    public List<ListsArticle> getListsArticles() {
        return listsArticles;
    }

    public List<ListsCustomEvent> getListsCustomEvents() {
        return listsCustomEvents;
    }

    public List<ListsTopic> getListsTopics() {
        return listsTopics;
    }

    public List<ListsTushuo> getListsTushuos() {
        return listsTushuos;
    }

    public List<ListsUrlAd> getListsUrlAds() {
        return listsUrlAds;
    }


    public XiBoAd getXiBoAd() {
        return xiBoAd;
    }

    public void setFkid(String fkid) {
        this.fkid = fkid;
    }

    public void setFocus(Focus focus) {
        this.focus = focus;
    }

    public void setListsArticleAds(List<ListsArticleAd> listsArticleAds) {
        this.listsArticleAds = listsArticleAds;
    }

    public void setListsArticles(List<ListsArticle> listsArticles) {
        this.listsArticles = listsArticles;
    }

    public void setListsCustomEvents(List<ListsCustomEvent> listsCustomEvents) {
        this.listsCustomEvents = listsCustomEvents;
    }

    public void setListsTopics(List<ListsTopic> listsTopics) {
        this.listsTopics = listsTopics;
    }

    public void setListsTushuos(List<ListsTushuo> listsTushuos) {
        this.listsTushuos = listsTushuos;
    }

    public void setListsUrlAds(List<ListsUrlAd> listsUrlAds) {
        this.listsUrlAds = listsUrlAds;
    }


    public void setXiBoAd(XiBoAd xiBoAd) {
        this.xiBoAd = xiBoAd;
    }

    /**
     * Builds the text by string concatenation, so a null field prints as null and each list prints
     * through its own toString; for example an unset xiBoAd and an empty ArrayList in listsTopics
     * give ", listsTopics=[]" and ", xiBoAd=null". Only fkid is wrapped in single quotes.
     */
    @Override
    public String toString() {
        return "HeadlineListResponse{" +
                "focus=" + focus +
                ", listsCustomEvents=" + listsCustomEvents +
                ", listsArticles=" + listsArticles +
                ", listsTopics=" + listsTopics +
                ", listsTushuos=" + listsTushuos +
                ", listsArticleAds=" + listsArticleAds +
                ", listsUrlAds=" + listsUrlAds +
                ", xiBoAd=" + xiBoAd +
                ", fkid='" + fkid + '\'' +
                '}';
    }
}
