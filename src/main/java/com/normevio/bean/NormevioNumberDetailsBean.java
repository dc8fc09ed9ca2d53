package com.normevio.bean;

import java.util.List;

/**
 * An account's page: its info and feeds.
 */
public class NormevioNumberDetailsBean extends BaseBean {

    private GodInfoBean godInfo;
    private List<FeedsBean> feeds;

    public GodInfoBean getGodInfo() {
        return godInfo;
    }

    public List<FeedsBean> getFeeds() {
        return feeds;
    }

    public void setGodInfo(GodInfoBean godInfo) {
        this.godInfo = godInfo;
    }

    public void setFeeds(List<FeedsBean> feeds) {
        this.feeds = feeds;
    }

    public static class GodInfoBean extends Entry {

        private String introduction;

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }
    }

    public static class FeedsBean extends Entry {
    }
}
