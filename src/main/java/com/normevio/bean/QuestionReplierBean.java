/*
 * Describes one reply in a question thread: its text, the replier's profile, the reply and target
 * ids, a stamp, and two booleans, isGuest and isFirst. It extends Entry and makes no data-binding
 * calls, so its setters only store values. QuestionReplyBean holds three lists of this type.
 */
package com.normevio.bean;

public class QuestionReplierBean extends Entry {

    private ReplierBean replier;
    private String cnt;
    private int reply_to;
    private String reply_id;
    private int stamp;
    /**
     * isGuest and isFirst start as false. Their accessors drop the "is" prefix (isGuest/setGuest,
     * isFirst/setFirst), so bean-property tools see "guest" and "first". Gson reads fields by name
     * by default and would match the JSON keys "isGuest" and "isFirst".
     */
    private boolean isGuest;

    public boolean isFirst() {
        return isFirst;
    }


    public void setFirst(boolean first) {
        isFirst = first;
    }

    private boolean isFirst;

    public String getCnt() {
        return cnt;
    }

    public ReplierBean getReplier() {
        return replier;
    }

    public String getReply_id() {
        return reply_id;
    }

    public int getReply_to() {
        return reply_to;
    }

    public int getStamp() {
        return stamp;
    }

    public void setCnt(String cnt) {
        this.cnt = cnt;
    }

    public void setReplier(ReplierBean replier) {
        this.replier = replier;
    }

    public void setReply_id(String reply_id) {
        this.reply_id = reply_id;
    }

    public void setReply_to(int reply_to) {
        this.reply_to = reply_to;
    }

    public void setStamp(int stamp) {
        this.stamp = stamp;
    }

    public boolean isGuest() {
        return isGuest;
    }

    public void setGuest(boolean guest) {
        isGuest = guest;
    }

    /**
     * The replier's profile as a plain Entry subtype with no notifications. It is distinct from
     * the ReplierBean nested in QuestionAnswerDetailBean even though the fields are the same.
     */
    public static class ReplierBean extends Entry{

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
