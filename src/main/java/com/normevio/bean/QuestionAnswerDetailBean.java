/*
 * Holds one page of a question-and-answer listing: counters, a filters string, an end flag and the
 * resource identity, plus a list of entries, each with a commenter and one nested reply that has
 * its own replier. Every level extends BaseBean and uses Android data binding. Getters marked
 * @Bindable have setters that call notifyPropertyChanged with a fixed integer id, so bound views
 * refresh when those setters run. Every other setter changes its field without notifying. The ids
 * repeat for same-named properties across the nested classes: 13 for cnt in both entry and reply,
 * and 7, 79 and 118 for avatar, nickname and type in both commenter and replier.
 */
package com.normevio.bean;

import android.databinding.Bindable;

import java.util.List;

public class QuestionAnswerDetailBean extends BaseBean{

    private int questions;
    private String filters;
    private int resource_id;
    private String resource_type;
    /**
     * Stored as an int flag rather than a boolean; this class gives its values no meaning.
     */
    private int is_end;
    /**
     * The only top-level field whose setter notifies bindings, so replacing the list refreshes
     * bound views, while adding to or removing from the existing list in place sends no
     * notification.
     */
    private List<QaListBean> qa_list;

    public String getFilters() {
        return filters;
    }

    public int getIs_end() {
        return is_end;
    }


    @Bindable
    public List<QaListBean> getQa_list() {
        return qa_list;
    }

    public int getQuestions() {
        return questions;
    }

    /**
     * Returns the field declared just below; like any int field it reads 0 until something assigns
     * it.
     */
    public int getReply_questions() {
        return reply_questions;
    }

    private int reply_questions;

    public int getResource_id() {
        return resource_id;
    }

    public String getResource_type() {
        return resource_type;
    }

    public void setFilters(String filters) {
        this.filters = filters;
    }

    public void setIs_end(int is_end) {
        this.is_end = is_end;
    }

    /**
     * Stores the given list reference without copying it, then notifies with id 91 so that layouts
     * bound to getQa_list rebind.
     */
    public void setQa_list(List<QaListBean> qa_list) {
        this.qa_list = qa_list;
        notifyPropertyChanged(91);
    }

    public void setQuestions(int questions) {
        this.questions = questions;
    }

    public void setReply_questions(int reply_questions) {
        this.reply_questions = reply_questions;
    }

    public void setResource_id(int resource_id) {
        this.resource_id = resource_id;
    }

    public void setResource_type(String resource_type) {
        this.resource_type = resource_type;
    }

   /**
    * One listing entry: its text in cnt, its author held both as commenter_id and as a nested
    * CommenterBean, counters, and a single RepliesBean. Only cnt, commenter and replies notify
    * bindings.
    */
   public static class QaListBean extends BaseBean{

        private String id;
        private String cnt;
        private int reply_num;
        private int commenter_id;
        private CommenterBean commenter;
        private String avatar;
        private int criticize;
        private int praiseNum;
        /**
         * Held as Object, so whatever shape is stored here goes unchecked, and callers must test
         * and cast it before use.
         */
        private Object eulogists;
        private int stamp;
        /**
         * A single RepliesBean rather than a collection, so an entry carries at most one nested
         * reply here.
         */
        private RepliesBean replies;
        /**
         * reply_comment_id is an int, while RepliesBean.comment_id is a String, so comparing the
         * two needs a conversion.
         */
        private int reply_comment_id;
        private int reply_commenter_id;

        public String getAvatar() {
            return avatar;
        }

        @Bindable
        public String getCnt() {
            return cnt;
        }


        @Bindable
        public CommenterBean getCommenter() {
            return commenter;
        }

        public int getCommenter_id() {
            return commenter_id;
        }

        public int getCriticize() {
            return criticize;
        }

        public Object getEulogists() {
            return eulogists;
        }

        public String getId() {
            return id;
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        @Bindable
        public RepliesBean getReplies() {
            return replies;
        }

        public int getReply_comment_id() {
            return reply_comment_id;
        }

        public int getReply_commenter_id() {
            return reply_commenter_id;
        }

        public int getReply_num() {
            return reply_num;
        }

        public int getStamp() {
            return stamp;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCnt(String cnt) {
            this.cnt = cnt;
            // Uses id 13, the same id that RepliesBean.setCnt sends.
            notifyPropertyChanged(13);
        }

        public void setCommenter(CommenterBean commenter) {
            this.commenter = commenter;
            notifyPropertyChanged(19);
        }

        public void setCommenter_id(int commenter_id) {
            this.commenter_id = commenter_id;
        }

        public void setCriticize(int criticize) {
            this.criticize = criticize;
        }

        public void setEulogists(Object eulogists) {
            this.eulogists = eulogists;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }

        /**
         * Replacing the reply object notifies observers of this entry. Edits made through the old
         * or new RepliesBean's own setters notify only observers of that reply object.
         */
        public void setReplies(RepliesBean replies) {
            this.replies = replies;
            notifyPropertyChanged(95);
        }

        public void setReply_comment_id(int reply_comment_id) {
            this.reply_comment_id = reply_comment_id;
        }

        public void setReply_commenter_id(int reply_commenter_id) {
            this.reply_commenter_id = reply_commenter_id;
        }

        public void setReply_num(int reply_num) {
            this.reply_num = reply_num;
        }

        public void setStamp(int stamp) {
            this.stamp = stamp;
        }

        /**
         * The entry author's profile. It has the same fields and notification ids as ReplierBean
         * below, but it is a separate type, so neither can be passed where the other is expected.
         */
        public static class CommenterBean extends BaseBean{

            private int id;
            private String nickname;
            private String avatar;
            private String type;
            private String introduction;

            @Bindable
            public String getAvatar() {
                return avatar;
            }

            public int getId() {
                return id;
            }

            public String getIntroduction() {
                return introduction;
            }

            @Bindable
            public String getNickname() {
                return nickname;
            }

            @Bindable
            public String getType() {
                return type;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
                notifyPropertyChanged(7);
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
                notifyPropertyChanged(79);
            }

            public void setType(String type) {
                this.type = type;
                notifyPropertyChanged(118);
            }
        }

        /**
         * One reply. Its author is held both as replier_id and as a nested ReplierBean. The
         * setters never copy one into the other, so the two can disagree if only one is updated.
         */
        public static class RepliesBean extends BaseBean{

            private String id;
            private int replier_id;
            private int reply_to;
            private ReplierBean replier;
            private String cnt;
            private String comment_id;
            private int stamp;

            @Bindable
            public String getCnt() {
                return cnt;
            }

            public String getComment_id() {
                return comment_id;
            }

            public String getId() {
                return id;
            }

            @Bindable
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

            public void setCnt(String cnt) {
                this.cnt = cnt;
                notifyPropertyChanged(13);
            }

            public void setComment_id(String comment_id) {
                this.comment_id = comment_id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Notifies with id 94 so views bound to getReplier rebind. Changes to the replier's
             * own fields notify through that object's setters instead.
             */
            public void setReplier(ReplierBean replier) {
                this.replier = replier;
                notifyPropertyChanged(94);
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
             * The reply author's profile, nested inside RepliesBean. Its fields and notify ids
             * mirror those of CommenterBean.
             */
            public static class ReplierBean extends BaseBean{

                private int id;
                private String nickname;
                private String avatar;
                private String type;
                private String introduction;

                @Bindable
                public String getAvatar() {
                    return avatar;
                }

                public int getId() {
                    return id;
                }

                public String getIntroduction() {
                    return introduction;
                }

                @Bindable
                public String getNickname() {
                    return nickname;
                }

                @Bindable
                public String getType() {
                    return type;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                    notifyPropertyChanged(7);
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setIntroduction(String introduction) {
                    this.introduction = introduction;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                    notifyPropertyChanged(79);
                }

                public void setType(String type) {
                    this.type = type;
                    notifyPropertyChanged(118);
                }
            }
        }
    }
}
