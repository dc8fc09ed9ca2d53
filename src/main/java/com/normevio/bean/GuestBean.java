/*
 * Holds one guest's id, avatar, name and position; the three @Bindable getters feed data-binding
 * views, and each matching setter stores the value then calls the inherited notifyPropertyChanged
 * with a fixed id so those views refresh.
 */
package com.normevio.bean;

import android.databinding.Bindable;

public class GuestBean extends Entry {
    private int id;
    private String avatar;
    private String name;
    private String position;

    @Bindable
    public String getAvatar() {
        return avatar;
    }

    public int getId() {
        return id;
    }

    @Bindable
    public String getName() {
        return name;
    }

    @Bindable
    public String getPosition() {
        return position;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
        notifyPropertyChanged(7);
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(75);
    }

    public void setPosition(String position) {
        this.position = position;
        notifyPropertyChanged(90);
    }
}
