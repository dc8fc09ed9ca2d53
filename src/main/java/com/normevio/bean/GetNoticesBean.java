/*
 * Models a page of notices. The outer bean holds the notices, an int end marker and the id of the
 * last notice as a string. Each notice wraps a DataBean carrying the message, a link, the target
 * resource and the sender. DataBean and SenderBean implement Serializable, so a notice's payload
 * can be written to a stream on its own; the notice wrapper does not itself declare Serializable.
 */
package com.normevio.bean;

import java.io.Serializable;
import java.util.List;

public class GetNoticesBean extends BaseLiveBean {
    /**
     * An int rather than the boolean that GetNoticeRepliesBean uses. Its unset value is 0.
     */
    private int is_end;
    private String last_id;
    private List<NoticesBean> notices;

    public int getIs_end() {
        return is_end;
    }

    public String getLast_id() {
        return last_id;
    }

    public List<NoticesBean> getNotices() {
        return notices;
    }

    public void setIs_end(int is_end) {
        this.is_end = is_end;
    }

    public void setLast_id(String last_id) {
        this.last_id = last_id;
    }

    public void setNotices(List<NoticesBean> notices) {
        this.notices = notices;
    }

    public static class NoticesBean extends Entry{

        private DataBean data;
        private String id;
        /**
         * Read state is a String, not a boolean, so callers compare its text. An unset notice
         * reads null here.
         */
        private String readed;
        private String source_type;
        private String type;

        public DataBean getData() {
            return data;
        }

        public String getId() {
            return id;
        }

        public String getReaded() {
            return readed;
        }

        public String getSource_type() {
            return source_type;
        }

        public String getType() {
            return type;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setReaded(String readed) {
            this.readed = readed;
        }

        public void setSource_type(String source_type) {
            this.source_type = source_type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Declares no serialVersionUID, so Java computes one from the class shape. Adding,
         * removing or retyping a field makes copies serialized earlier fail to read back with
         * InvalidClassException.
         */
        public static class DataBean implements Serializable {

            private String link;
            private String message;
            /**
             * resource_id is a String here, while the comment beans use int resource ids, so
             * linking a notice to a resource needs parsing, for example "7" to 7.
             */
            private String resource_id;
            private String resource_type;
            private SenderBean sender;
            private int stamp;

            public String getLink() {
                return link;
            }

            public String getMessage() {
                return message;
            }

            public String getResource_id() {
                return resource_id;
            }

            public String getResource_type() {
                return resource_type;
            }

            public SenderBean getSender() {
                return sender;
            }

            public int getStamp() {
                return stamp;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public void setResource_id(String resource_id) {
                this.resource_id = resource_id;
            }

            public void setResource_type(String resource_type) {
                this.resource_type = resource_type;
            }

            public void setSender(SenderBean sender) {
                this.sender = sender;
            }

            public void setStamp(int stamp) {
                this.stamp = stamp;
            }

            /**
             * Must stay Serializable because DataBean holds it as a field; a sender that is not
             * serializable would make writing the DataBean throw NotSerializableException.
             */
            public static class SenderBean implements  Serializable {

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
