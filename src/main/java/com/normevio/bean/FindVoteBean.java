/*
 * Holds one page of votes. Unlike the other list beans, its VoteListBean items expose getters
 * only.
 */
package com.normevio.bean;

import java.util.List;

/**
 * A page of the vote list.
 */
public class FindVoteBean extends BaseBean {

    private List<VoteListBean> voteList;

    public List<VoteListBean> getVoteList() {
        return voteList;
    }

    public void setVoteList(List<VoteListBean> voteList) {
        this.voteList = voteList;
    }

    /**
     * With private fields and no setters, these values can only be changed inside this class or by
     * reflection. Otherwise id and count stay 0 and the strings stay null.
     */
    public static class VoteListBean extends Entry {
        private int id;
        private String title;
        private String image;
        private String time;
        private int count;
        private String url;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getTime() {
            return time;
        }

        public int getCount() {
            return count;
        }

        public String getUrl() {
            return url;
        }
    }
}
