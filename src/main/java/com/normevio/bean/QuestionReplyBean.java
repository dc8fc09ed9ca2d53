/*
 * Represents one question: its text, commenter, filters, end flag and stamp, with its replies
 * split across three lists named myreplies, guestreplies and otherreplies. Gson fills the fields,
 * and @SerializedName maps the hyphenated JSON keys onto the two camel-case fields, because a
 * hyphen cannot appear in a Java identifier. If a key is missing from the JSON, its list stays
 * null, so callers must check each list before iterating.
 */
package com.normevio.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuestionReplyBean extends BaseBean {

    /**
     * Has no annotation, so Gson matches the JSON key "myreplies" exactly.
     */
    private List<QuestionReplierBean> myreplies;
    @SerializedName("guest-replies")
    private List<QuestionReplierBean> guestreplies;
    @SerializedName("other-replies")
    private List<QuestionReplierBean> otherreplies;
    private String id;
    private String cnt;
    /**
     * Refers to this class's own nested CommenterBean, not the one inside
     * QuestionAnswerDetailBean. The two are unrelated types despite having identical fields.
     */
    private CommenterBean commenter;
    private String filters;
    private int is_end;
    private int stamp;

    public String getCnt() {
        return cnt;
    }

    public CommenterBean getCommenter() {
        return commenter;
    }

    public String getFilters() {
        return filters;
    }

    public List<QuestionReplierBean> getGuestreplies() {
        return guestreplies;
    }

    public String getId() {
        return id;
    }

    public int getIs_end() {
        return is_end;
    }

    public List<QuestionReplierBean> getMyreplies() {
        return myreplies;
    }

    public List<QuestionReplierBean> getOtherreplies() {
        return otherreplies;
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

    public void setFilters(String filters) {
        this.filters = filters;
    }

    public void setGuestreplies(List<QuestionReplierBean> guestreplies) {
        this.guestreplies = guestreplies;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_end(int is_end) {
        this.is_end = is_end;
    }

    public void setMyreplies(List<QuestionReplierBean> myreplies) {
        this.myreplies = myreplies;
    }

    public void setOtherreplies(List<QuestionReplierBean> otherreplies) {
        this.otherreplies = otherreplies;
    }

    public void setStamp(int stamp) {
        this.stamp = stamp;
    }

    /**
     * Extends Entry rather than BaseBean, and its setters do not notify, so changes reach no
     * data-binding observers.
     */
    public static class CommenterBean extends Entry{

        private int id;
        private String nickname;
        private String avatar;
        private String type;
        private String introduction;

        public String getAvatar() {
            return avatar;
        }

        public int getId() {
            return id;
        }

        public String getIntroduction() {
            return introduction;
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

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setType(String type) {
            this.type = type;
        }
    }


}
