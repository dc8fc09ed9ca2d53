/*
 * Models one page of comments as a tree of mutable beans. The outer bean holds a list of comments;
 * each comment holds its author, the replies under it and the records of who praised it; each
 * reply holds both the replier and the member answered. Only setData on the outer bean and setType
 * on the commenter publish changes to data binding, so a bound view refreshes by itself only when
 * the whole list is swapped or a commenter's type changes. Everything else is stored as given,
 * unset references stay null and unset numbers read 0.
 */
package com.normevio.bean;

import android.databinding.Bindable;

import com.normevio.base.data.BaseCommentBean;

import java.util.List;

public class GetCommentByPageBean extends BaseCommentBean {

    /**
     * 子数据
     */
    @Bindable
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Replaces the list reference, then fires a change with the fixed id 24 so observers read the
     * new list. Adding or removing comments in the existing list fires nothing, so views bound to
     * data do not refresh until setData is called again.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
        notifyPropertyChanged(24);
    }

    /**
     * One top-level comment: its text in cnt, its author both as an embedded CommenterBean and as
     * commenter_id, and its counters as ints. Its setters only assign, so changing praise or
     * praiseNum on a bound item notifies no one. Nothing here keeps praiseNum in step with the
     * size of praise_member or eulogists.
     */
    public static class DataBean extends Entry{

        private String cnt;

        private CommenterBean commenter;

        /**
         * Sits ahead of the fields but works like the other setters. It swaps the author reference
         * without notifying and without touching commenter_id, so the two can disagree if only one
         * is changed.
         */
        public void setCommenter(CommenterBean commenter) {
            this.commenter = commenter;
        }
        private int commenter_id;
        private int criticize;
        /**
         * The comment id is a String, while commenter_id and resource_id are ints and
         * PraiseMemberBean.comment_id is a long. Matching a praise record to its comment therefore
         * needs a conversion, for example parsing "42" to 42L before comparing.
         */
        private String id;
        private int praise;
        private int praiseNum;
        private int replied;
        private int reported;
        private int resource_id;
        private int stamp;
        /**
         * All three list fields stay null, not empty, until they are set, so code that iterates
         * them must check for null first.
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
         * Author of a comment. Unlike the sibling member types, it extends BaseBean, which
         * supplies the notifyPropertyChanged used by setType.
         */
        public static class CommenterBean extends BaseBean{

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

            @Bindable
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
                notifyPropertyChanged(118);
            }
        }

        /**
         * One praise record, linking a member by eulogist_id to a comment by a long comment_id.
         * created_at and updated_at are kept as unparsed strings, so any time comparison has to
         * parse them first.
         */
        public static class PraiseMemberBean {

            private long comment_id;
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
         * 这条评论的回复
         */
        public static class ApiRepliesBean {

            /**
             * be_replier is the member being answered and replier the one answering. reply_to and
             * replier_id carry ids as plain ints, and nothing here checks them against the ids
             * inside those embedded beans.
             */
            private BeReplierBean be_replier;
            private String cnt;
            /**
             * comment_id is a String, like the parent DataBean.id, so a reply can be matched to
             * its comment by string equality, unlike PraiseMemberBean, whose comment_id is a long.
             */
            private String comment_id;
            private String id;
            private ReplierBean replier;
            private int replier_id;
            private int reply_to;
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
             * Has the same fields as ReplierBean but is a distinct class, so one cannot be
             * assigned to the other and copying between them goes field by field.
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
             * Unlike the top-level CommenterBean, it has no type field, so a replier's type cannot
             * be read from this bean.
             */
            public static class ReplierBean {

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
        }
    }
}
