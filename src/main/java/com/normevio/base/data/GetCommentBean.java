/*
 * Models a comment-list result as nested plain holders: the outer bean, which inherits from
 * BaseCommentBean, holds one DataBean; DataBean carries a count and a list of ListBean entries;
 * each ListBean holds one comment's fields plus an embedded CommenterBean. Every accessor just
 * reads or replaces a field with no checks, so unset objects and lists stay null and unset numbers
 * stay 0. Setters store the given references as they are, so a list passed to setList or
 * setEulogists is shared with the caller rather than copied.
 */
package com.normevio.base.data;

import com.normevio.base.data.po.Entry;

import java.util.List;

/**
 * 获取评论
 */
public class GetCommentBean extends BaseCommentBean {

    /**
     * Null until setData is called, so callers reading nested fields must check it first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends Entry {
        /**
         * Set apart from list, so nothing makes it equal the list's size.
         */
        private int count;

        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One entry of the list; like DataBean it extends Entry, while the nested CommenterBean
         * does not.
         */
        public static class ListBean extends Entry {
            private String cnt;

            /**
             * The embedded commenter object and commenter_id are set independently, and no code
             * here keeps them in agreement.
             */
            private CommenterBean commenter;
            private int commenter_id;
            private int criticize;
            /**
             * Held as a String, unlike the int ids elsewhere in this class and in CommenterBean.
             */
            private String id;
            private int praise;
            /**
             * praise and praiseNum are separate ints; neither is derived from the other or from
             * the eulogists list.
             */
            private int praiseNum;
            private int replied;
            private int reply_comment_id;//回复评论的id
            private int reply_commenter_id;//回复评论的评论者id
            private int reported;
            private int resource_id;
            private int stamp;
            private int type;
            /**
             * Null when never set; getEulogists returns the stored list itself, so changes made
             * through it show up in this entry.
             */
            private List<Integer> eulogists;

            public String getCnt() {
                return cnt;
            }

            public CommenterBean getCommenter() {
                return commenter;
            }

            public int getCommenter_id() {
                return commenter_id;
            }

            public int getCriticize() {
                return criticize;
            }

            public List<Integer> getEulogists() {
                return eulogists;
            }

            public String getId() {
                return id;
            }

            public int getPraise() {
                return praise;
            }

            public int getPraiseNum() {
                return praiseNum;
            }

            public int getReplied() {
                return replied;
            }

            public int getReply_comment_id() {
                return reply_comment_id;
            }

            public int getReply_commenter_id() {
                return reply_commenter_id;
            }

            public int getReported() {
                return reported;
            }

            public int getResource_id() {
                return resource_id;
            }

            public int getStamp() {
                return stamp;
            }

            public int getType() {
                return type;
            }

            public void setCnt(String cnt) {
                this.cnt = cnt;
            }

            public void setCommenter(CommenterBean commenter) {
                this.commenter = commenter;
            }

            public void setCommenter_id(int commenter_id) {
                this.commenter_id = commenter_id;
            }

            public void setCriticize(int criticize) {
                this.criticize = criticize;
            }

            public void setEulogists(List<Integer> eulogists) {
                this.eulogists = eulogists;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setPraise(int praise) {
                this.praise = praise;
            }

            public void setPraiseNum(int praiseNum) {
                this.praiseNum = praiseNum;
            }

            public void setReplied(int replied) {
                this.replied = replied;
            }

            public void setReply_comment_id(int reply_comment_id) {
                this.reply_comment_id = reply_comment_id;
            }

            public void setReply_commenter_id(int reply_commenter_id) {
                this.reply_commenter_id = reply_commenter_id;
            }

            public void setReported(int reported) {
                this.reported = reported;
            }

            public void setResource_id(int resource_id) {
                this.resource_id = resource_id;
            }

            public void setStamp(int stamp) {
                this.stamp = stamp;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * Plain holder for the commenter's fields; its id is an int while the enclosing
             * entry's id is a String.
             */
            public static class CommenterBean {
                private String avatar;
                private int id;
                private String nickname;
                private int registry_mode;
                /**
                 * A String here but an int in ListBean, so the two type fields are not
                 * interchangeable.
                 */
                private String type;

                public String getAvatar() {
                    return avatar;
                }

                public int getId() {
                    return id;
                }

                public String getNickname() {
                    return nickname;
                }

                public int getRegistry_mode() {
                    return registry_mode;
                }

                public String getType() {
                    return type;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public void setRegistry_mode(int registry_mode) {
                    this.registry_mode = registry_mode;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }
        }
    }
}
