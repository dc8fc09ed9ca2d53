/*
 * Models the reply page for a single comment. Unlike the comment page, data is one DataBean rather
 * than a list, and that comment carries its author, its replies and its praise records. No setter
 * here fires a change notification, setData included, so views bound to these values refresh only
 * when rebound. Values are stored as given, unset references read null and unset counters read 0.
 */
package com.normevio.bean;

import com.normevio.base.data.BaseCommentBean;

import java.util.List;

/**
 * function:回复页对应的实体类
 */

public class GetReplyByPageBean extends BaseCommentBean {

    /**
     * Holds exactly one comment and is null until setData is called, so getData() must be
     * null-checked before its replies are read.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Only assigns. GetCommentByPageBean.setData also notifies binding, but this one does not.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Has the same fields as GetCommentByPageBean.DataBean but is a separate class with its own
     * nested types, so a comment from one page cannot be passed where the other is expected
     * without copying it field by field.
     */
    public static class DataBean extends Entry{

        private String cnt;
        private CommenterBean commenter;
        private int commenter_id;
        private int criticize;
        private String id;
        private int praise;
        /**
         * praise, praiseNum, eulogists and praise_member are set independently, and nothing
         * recomputes praiseNum from the lists. For example, after a third praise record is added
         * locally, praiseNum still reads 2 until setPraiseNum(3) is called.
         */
        private int praiseNum;
        private int replied;
        /**
         * replied, reported and criticize are ints with no range checks, so any int, negative
         * values included, is stored.
         */
        private int reported;
        private int resource_id;
        private int stamp;
        /**
         * Each list stays null, not empty, until it is set, so iterating needs a null check.
         */
        private List<ApiRepliesBean> api_replies;
        private List<Integer> eulogists;
        private List<PraiseMemberBean> praise_member;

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

        public int getReported() {
            return reported;
        }

        public int getResource_id() {
            return resource_id;
        }

        public int getStamp() {
            return stamp;
        }

        public List<ApiRepliesBean> getApi_replies() {
            return api_replies;
        }

        public List<Integer> getEulogists() {
            return eulogists;
        }

        public List<PraiseMemberBean> getPraise_member() {
            return praise_member;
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

        public void setReported(int reported) {
            this.reported = reported;
        }

        public void setResource_id(int resource_id) {
            this.resource_id = resource_id;
        }

        public void setStamp(int stamp) {
            this.stamp = stamp;
        }

        public void setApi_replies(List<ApiRepliesBean> api_replies) {
            this.api_replies = api_replies;
        }

        public void setEulogists(List<Integer> eulogists) {
            this.eulogists = eulogists;
        }

        public void setPraise_member(List<PraiseMemberBean> praise_member) {
            this.praise_member = praise_member;
        }

        /**
         * A plain holder, unlike the bindable CommenterBean on the comment page, so setType here
         * notifies nothing.
         */
        public static class CommenterBean {

            private String avatar;
            private int id;
            private String nickname;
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

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * comment_id is a long while DataBean.id is a String, so matching a praise record to its
         * comment needs a conversion, for example Long.parseLong("42") == 42L.
         */
        public static class PraiseMemberBean {

            private long comment_id;
            /**
             * Timestamps are kept as raw strings. Ordering them as text gives the right result
             * only if every value uses the same fixed-width format.
             */
            private String created_at;
            private int eulogist_id;
            private int id;
            private String updated_at;

            public long getComment_id() {
                return comment_id;
            }

            public String getCreated_at() {
                return created_at;
            }

            public int getEulogist_id() {
                return eulogist_id;
            }

            public int getId() {
                return id;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public void setComment_id(long comment_id) {
                this.comment_id = comment_id;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setEulogist_id(int eulogist_id) {
                this.eulogist_id = eulogist_id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }
        }

        /**
         * Extends Entry here, whereas the reply type on the comment page does not, so only these
         * replies inherit what Entry provides, such as notifyPropertyChanged. Its own setters
         * never call it.
         */
        public static class ApiRepliesBean extends Entry {

            private BeReplierBean be_replier;
            private String cnt;
            /**
             * comment_id as a String matches DataBean.id by string equality. reply_to and
             * replier_id are ints and are not checked against the ids inside be_replier and
             * replier.
             */
            private String comment_id;
            private String id;
            private ReplierBean replier;
            private int replier_id;
            private int reply_to;
            /**
             * stamp is an int, so it holds values only up to 2147483647, and it is read and
             * written as is.
             */
            private int stamp;

            public BeReplierBean getBe_replier() {
                return be_replier;
            }

            public String getCnt() {
                return cnt;
            }

            public String getComment_id() {
                return comment_id;
            }

            public String getId() {
                return id;
            }

            public ReplierBean getReplier() {
                return replier;
            }

            public int getReplier_id() {
                return replier_id;
            }

            public int getReply_to() {
                return reply_to;
            }

            public int getStamp() {
                return stamp;
            }

            public void setBe_replier(BeReplierBean be_replier) {
                this.be_replier = be_replier;
            }

            public void setCnt(String cnt) {
                this.cnt = cnt;
            }

            public void setComment_id(String comment_id) {
                this.comment_id = comment_id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setReplier(ReplierBean replier) {
                this.replier = replier;
            }

            public void setReplier_id(int replier_id) {
                this.replier_id = replier_id;
            }

            public void setReply_to(int reply_to) {
                this.reply_to = reply_to;
            }

            public void setStamp(int stamp) {
                this.stamp = stamp;
            }

            /**
             * Has no type field, while ReplierBean does, so a reply exposes a type only for the
             * member who answered.
             */
            public static class BeReplierBean {

                private String avatar;
                private int id;
                private String nickname;

                public String getAvatar() {
                    return avatar;
                }

                public int getId() {
                    return id;
                }

                public String getNickname() {
                    return nickname;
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
            }

            /**
             * Has the same shape as the outer CommenterBean but is a distinct class, so values
             * move between the two only by copying.
             */
            public static class ReplierBean {

                private String avatar;
                private int id;
                private String nickname;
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

                public void setType(String type) {
                    this.type = type;
                }
            }
        }
    }


}
