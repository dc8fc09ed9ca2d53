/*
 * Models a page of reply notifications. The outer bean carries the replies plus a string cursor
 * and an end flag. Each reply nests the replier, the member answered, the earlier reply it
 * answers, and the comment the reply belongs to along with that comment's resource. All types are
 * plain holders whose setters only assign, with no change notification and no checks, so unset
 * references read null, unset ints read 0 and is_end reads false.
 */
package com.normevio.bean;

import java.util.List;

public class GetNoticeRepliesBean extends BaseLiveBean {

    /**
     * Stored exactly as set. It is not derived from the replies list, so it can differ from the id
     * of the last reply.
     */
    private String offset_reply;
    /**
     * A boolean here, whereas GetNoticesBean keeps its is_end as an int, so code that handles both
     * pages cannot read the two flags the same way.
     */
    private boolean is_end;
    private List<RepliesBean> replies;

    public String getOffset_reply() {
        return offset_reply;
    }

    public List<RepliesBean> getReplies() {
        return replies;
    }

    /**
     * Named by putting the boolean accessor prefix "is" in front of the field name, which gives
     * the doubled isIs_end.
     */
    public boolean isIs_end() {
        return is_end;
    }

    public void setIs_end(boolean is_end) {
        this.is_end = is_end;
    }

    public void setOffset_reply(String offset_reply) {
        this.offset_reply = offset_reply;
    }

    public void setReplies(List<RepliesBean> replies) {
        this.replies = replies;
    }

    /**
     * One reply notification. It extends Entry, while every class nested inside it is a plain
     * object, so only this level inherits what Entry provides.
     */
    public static class RepliesBean extends Entry{

        /**
         * be_replier names the member who was answered, while be_reply holds the earlier reply
         * itself, including that reply's author typed as ReplierBeanX. Either field is null when
         * it is not set.
         */
        private BeReplierBean be_replier;
        private BeReplyBean be_reply;
        private String cnt;
        private CommentBean comment;
        private String id;
        /**
         * id and reply_id are both Strings, so they must be compared with equals, not ==.
         */
        private String reply_id;
        private ReplierBean replier;
        /**
         * stamp is an int here and in each nested type that has one, so it cannot hold values
         * beyond 2147483647.
         */
        private int stamp;

        public BeReplierBean getBe_replier() {
            return be_replier;
        }

        public BeReplyBean getBe_reply() {
            return be_reply;
        }

        public String getCnt() {
            return cnt;
        }

        public CommentBean getComment() {
            return comment;
        }

        public String getId() {
            return id;
        }

        public String getReply_id() {
            return reply_id;
        }

        public ReplierBean getReplier() {
            return replier;
        }

        public int getStamp() {
            return stamp;
        }

        public void setBe_replier(BeReplierBean be_replier) {
            this.be_replier = be_replier;
        }

        public void setBe_reply(BeReplyBean be_reply) {
            this.be_reply = be_reply;
        }

        public void setCnt(String cnt) {
            this.cnt = cnt;
        }

        public void setComment(CommentBean comment) {
            this.comment = comment;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setReply_id(String reply_id) {
            this.reply_id = reply_id;
        }

        public void setReplier(ReplierBean replier) {
            this.replier = replier;
        }

        public void setStamp(int stamp) {
            this.stamp = stamp;
        }

        /**
         * Has the same fields as ReplierBeanX and CommentBean.CommenterBean but is a separate
         * class, so values move between them only by copying each field.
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
         * Snapshot of the reply that was answered: its text, ids, stamp and author. The author is
         * typed as ReplierBeanX, which keeps it apart from the outer ReplierBean with its extra
         * type field.
         */
        public static class BeReplyBean {

            private String cnt;
            private String id;
            private ReplierBeanX replier;
            private String reply_id;
            private int stamp;

            public String getCnt() {
                return cnt;
            }

            public String getId() {
                return id;
            }

            public ReplierBeanX getReplier() {
                return replier;
            }

            public String getReply_id() {
                return reply_id;
            }

            public int getStamp() {
                return stamp;
            }

            public void setCnt(String cnt) {
                this.cnt = cnt;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setReplier(ReplierBeanX replier) {
                this.replier = replier;
            }

            public void setReply_id(String reply_id) {
                this.reply_id = reply_id;
            }

            public void setStamp(int stamp) {
                this.stamp = stamp;
            }

            /**
             * Lacks the type field of the outer ReplierBean, so the answered reply's author
             * carries no type.
             */
            public static class ReplierBeanX {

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

        /**
         * The comment this reply belongs to, with its author and the resource the comment was
         * posted on.
         */
        public static class CommentBean {

            private String cnt;
            private CommenterBean commenter;
            private String id;
            private ResourceBean resource;
            private int stamp;

            public String getCnt() {
                return cnt;
            }

            public CommenterBean getCommenter() {
                return commenter;
            }

            public String getId() {
                return id;
            }

            public ResourceBean getResource() {
                return resource;
            }

            public int getStamp() {
                return stamp;
            }

            public void setCnt(String cnt) {
                this.cnt = cnt;
            }

            public void setCommenter(CommenterBean commenter) {
                this.commenter = commenter;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setResource(ResourceBean resource) {
                this.resource = resource;
            }

            public void setStamp(int stamp) {
                this.stamp = stamp;
            }

            public static class CommenterBean {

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
             * Identifies the commented resource by an int id plus a string type, with name and url
             * stored unchecked.
             */
            public static class ResourceBean {

                private int caller_resource_id;
                private String caller_resource_type;
                private String name;
                private String url;

                public int getCaller_resource_id() {
                    return caller_resource_id;
                }

                public String getCaller_resource_type() {
                    return caller_resource_type;
                }

                public String getName() {
                    return name;
                }

                public String getUrl() {
                    return url;
                }

                public void setCaller_resource_id(int caller_resource_id) {
                    this.caller_resource_id = caller_resource_id;
                }

                public void setCaller_resource_type(String caller_resource_type) {
                    this.caller_resource_type = caller_resource_type;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }

        /**
         * Author of this reply, and the only member holder in this file besides nothing at deeper
         * levels that has a type field; the type is set and read without notification.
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
