/*
 * Holds one page of the user's comments, each with cnt and title strings that can only be read
 * through getters.
 */
package com.normevio.bean;

import java.util.List;

/**
 * A page of the user's comments.
 */
public class NoticeMyCommentBean extends BaseBean {

    private List<CommentsBean> comments;

    public List<CommentsBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentsBean> comments) {
        this.comments = comments;
    }

    /**
     * There are no setters, so cnt and title stay null unless filled outside these methods.
     */
    public static class CommentsBean extends Entry {
        private String cnt;
        private String title;

        public String getCnt() {
            return cnt;
        }

        public String getTitle() {
            return title;
        }
    }
}
