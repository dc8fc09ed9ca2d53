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

    public static class VoteListBean extends Entry {
    }
}
