/*
 * Holds a member profile that a list can bind to, with only the follow state observable.
 * setFollowed assigns and then notifies with the fixed id 38, which pairs with the @Bindable
 * getFollowed. The other setters only assign, so a bound view shows a changed nickname or avatar
 * only after a rebind.
 */
package com.normevio.bean;

import android.databinding.Bindable;

public class GodsBean extends Entry {

    private String avatar;
    private int followed;
    private int id;
    private String introduction;
    private String nickname;
    private String type;

    @Bindable
    public int getFollowed() {
        return followed;
    }

    public void setFollowed(int followed) {
        this.followed = followed;
        notifyPropertyChanged(38);
    }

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
