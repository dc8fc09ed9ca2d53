/*
 * Holds an account page as a GodInfoBean with the account's details and a list of FeedsBean items.
 * Its FeedsBean is a different class from NormevioNumberBean.FeedsBean despite the shared simple
 * name. It has a String id, a long stamp and a comment count, so code using both classes must
 * qualify the name.
 */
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

        private int id;
        private String nickname;
        private String avatar;
        /**
         * A String here, while other beans in this package hold type as an int.
         */
        private String type;
        /**
         * An int, and together with introduction the only GodInfoBean field with a setter.
         */
        private int followed;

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

        public int getFollowed() {
            return followed;
        }

        public void setFollowed(int followed) {
            this.followed = followed;
        }
    }

    public static class FeedsBean extends Entry {
        private String id;
        private String title;
        private String image;
        /**
         * A long, so it can hold values beyond the int range. This class does not say which time
         * unit it uses.
         */
        private long stamp;
        private int commentNum;
        private String url;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public long getStamp() {
            return stamp;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public String getUrl() {
            return url;
        }
    }
}
