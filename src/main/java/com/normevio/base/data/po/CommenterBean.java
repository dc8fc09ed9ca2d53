package com.normevio.base.data.po;

/**
 * Row holder for table `tCommenterBean`, mapped by CommenterBean_Table. The id (column `_id`) is
 * the primary key and is not generated.
 */
public class CommenterBean extends Entry {

    private int id;
    private String nickname;
    private String avatar;
    private String type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
