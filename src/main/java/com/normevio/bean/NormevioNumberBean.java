/*
 * Holds a page of feeds. Each FeedsBean wraps one FeedBean that holds the title, image and marks.
 */
package com.normevio.bean;

import java.util.List;

/**
 * A page of account feeds.
 */
public class NormevioNumberBean extends BaseBean {

    private List<FeedsBean> feeds;

    public List<FeedsBean> getFeeds() {
        return feeds;
    }

    public void setFeeds(List<FeedsBean> feeds) {
        this.feeds = feeds;
    }

    /**
     * Adds a level of nesting: feed data is read as getFeed().getTitle(), and getFeed returns null
     * when unset.
     */
    public static class FeedsBean extends Entry {

        private FeedBean feed;

        public FeedBean getFeed() {
            return feed;
        }

        public void setFeed(FeedBean feed) {
            this.feed = feed;
        }
    }

    public static class FeedBean extends Entry {

        /**
         * A list of plain strings, null until setMark is called. Title and image have no setters.
         */
        private List<String> mark;
        private String title;
        private String image;

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public List<String> getMark() {
            return mark;
        }

        public void setMark(List<String> mark) {
            this.mark = mark;
        }
    }
}
