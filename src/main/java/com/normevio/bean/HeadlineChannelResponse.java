/*
 * Carries the lists of one headline channel reply: separate focus lists for articles, custom
 * events and several ad kinds, plus the plain article list. Each field is only set and read back;
 * no method checks, copies or merges the lists, so a getter returns the very list its setter
 * stored, or null if none was set.
 */
package com.normevio.bean;

import java.util.List;

public class HeadlineChannelResponse extends Response {

    /**
     * Focus items are kept per item type, so a caller that wants one combined focus row must read
     * every focus getter and handle each null itself.
     */
    private List<FocusArticle> focusArticles;
    private List<FocusCustomEvent> focusCustomEvents;
    private List<FocusPicTopicAd> focusPicTopicAds;
    private List<FocusTuShuoAd> focusTuShuoAds;
    private List<FocusArticleAd> focusarticleAds;
    private List<FocusUrlAd> focusurlAds;
    /**
     * Non-focus article list; the same ListsArticle type also appears in HeadlineListResponse.
     */
    private List<ListsArticle> listsArticles;

    public List<FocusArticle> getFocusArticles() {
        return focusArticles;
    }

    public List<FocusCustomEvent> getFocusCustomEvents() {
        return focusCustomEvents;
    }

    public List<FocusPicTopicAd> getFocusPicTopicAds() {
        return focusPicTopicAds;
    }

    public List<FocusTuShuoAd> getFocusTuShuoAds() {
        return focusTuShuoAds;
    }

    public List<FocusArticleAd> getFocusarticleAds() {
        return focusarticleAds;
    }

    public List<FocusUrlAd> getFocusurlAds() {
        return focusurlAds;
    }

    public List<ListsArticle> getListsArticles() {
        return listsArticles;
    }

    public void setFocusArticles(List<FocusArticle> focusArticles) {
        this.focusArticles = focusArticles;
    }

    public void setFocusCustomEvents(List<FocusCustomEvent> focusCustomEvents) {
        this.focusCustomEvents = focusCustomEvents;
    }

    public void setFocusPicTopicAds(List<FocusPicTopicAd> focusPicTopicAds) {
        this.focusPicTopicAds = focusPicTopicAds;
    }

    public void setFocusTuShuoAds(List<FocusTuShuoAd> focusTuShuoAds) {
        this.focusTuShuoAds = focusTuShuoAds;
    }

    public void setFocusarticleAds(List<FocusArticleAd> focusarticleAds) {
        this.focusarticleAds = focusarticleAds;
    }

    public void setFocusurlAds(List<FocusUrlAd> focusurlAds) {
        this.focusurlAds = focusurlAds;
    }

    public void setListsArticles(List<ListsArticle> listsArticles) {
        this.listsArticles = listsArticles;
    }

}
