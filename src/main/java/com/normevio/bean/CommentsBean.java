/*
 * Holds a list of Comments items and lets a further page be appended with addAll, and each
 * Comments item carries ten String fields. The list field is public and starts as null, so
 * setCommentsList must run before addAll, which otherwise throws NullPointerException.
 */
package com.normevio.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of comments, filled by parse/CommentsParser.
 */
public class CommentsBean {

    public ArrayList<Comments> commentsList;

    public ArrayList<Comments> getCommentsList() {
        return commentsList;
    }

    public void setCommentsList(ArrayList<Comments> commentsList) {
        this.commentsList = commentsList;
    }

    /**
     * Appends a further page to this one.
     */
    public void addAll(List<Comments> more) {
        commentsList.addAll(more);
    }

    /**
     * An inner, non-static class, so each Comments needs an enclosing CommentsBean, e.g. bean.new
     * Comments(). Neither class is Serializable.
     */
    public class Comments {

        private String id;
        private String uid;
        private String content;
        private String username;
        private String time;
        /**
         * pusername, pcontent, ptime, pid and puid form a second set beside username, content,
         * time, id and uid. Each is its own String, null unless its setter runs, so a row filled
         * with only the plain set has all five p-fields null.
         */
        private String pusername;
        private String pcontent;
        private String ptime;
        private String pid;
        private String puid;

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getContent() {
            return content;
        }

        public String getUsername() {
            return username;
        }

        public String getTime() {
            return time;
        }

        public String getPusername() {
            return pusername;
        }

        public String getPcontent() {
            return pcontent;
        }

        public String getPtime() {
            return ptime;
        }

        public String getPid() {
            return pid;
        }

        public String getPuid() {
            return puid;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setPusername(String pusername) {
            this.pusername = pusername;
        }

        public void setPcontent(String pcontent) {
            this.pcontent = pcontent;
        }

        public void setPtime(String ptime) {
            this.ptime = ptime;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setPuid(String puid) {
            this.puid = puid;
        }
    }
}
