/*
 * Holds an official account's profile (avatar, name, nickname, introduction, type, contact and
 * operator details) as an observable bean for Android data binding. Getters marked @Bindable are
 * the properties that layouts can observe. Most setters store the value and then call
 * notifyPropertyChanged with a fixed property id, so bound views refresh.
 */
package com.normevio.bean;

import android.databinding.Bindable;

/**
 * 描述：  公众号信息实体类
 */

public class EbNumberUserInfoBean extends BaseBean {

    /* ------------------------------- 成员变量 ---------------------------- */
    @Bindable
    private String avatar;          //   300*300像素             头像
    @Bindable
    private String email;
    @Bindable
    private int id;
    @Bindable
    private  String introduction;       //  描述
    @Bindable
    private String name;            //  操作员的姓名
    private String nickname;
    @Bindable
    private String operator_email;
    @Bindable
    private String operator_mobile;
    @Bindable
    private String operator_name;
    @Bindable
    private String phone;
    @Bindable
    private String type;            //  认证方式
    /* ------------------------------- END 成员变量 ---------------------------- */


    /* ----------------------------------- getter ------------------------------------- */

    @Bindable
    public String getAvatar() {
        return avatar;
    }

    public String getEmail() {
        return email;
    }

    @Bindable
    public int getId() {
        return id;
    }

    @Bindable
    public String getIntroduction() {
        return introduction;
    }

    @Bindable
    public String getName() {
        return name;
    }

    @Bindable
    public String getNickname() {
        return nickname;
    }

    public String getOperator_email() {
        return operator_email;
    }

    public String getOperator_mobile() {
        return operator_mobile;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public String getPhone() {
        return phone;
    }

    @Bindable
    public String getType() {
        return type;
    }

    /* ----------------------------------- END getter ------------------------------------- */


    /* ----------------------------------- setter ---------------------------------------- */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
        // The field is written before the event, so observers re-reading getAvatar see the new
        // value; the literal is a data-binding property id, passed as given.
        notifyPropertyChanged(7);
    }

    public void setEmail(String email) {
        this.email = email;
        notifyPropertyChanged(30);
    }

    public void setId(int id) {
        this.id = id;
        notifyPropertyChanged(49);
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
        notifyPropertyChanged(57);
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(75);
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
        notifyPropertyChanged(79);
    }

    /**
     * The three operator setters only store the value and raise no change event.
     */
    public void setOperator_email(String operator_email) {
        this.operator_email = operator_email;
    }

    public void setOperator_mobile(String operator_mobile) {
        this.operator_mobile = operator_mobile;
    }

    public void setOperator_name(String operator_name) {
        this.operator_name = operator_name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyPropertyChanged(88);
    }

    public void setType(String type) {
        this.type = type;
        notifyPropertyChanged(118);
    }
    /* --------------------------------- END setter  ------------------------------------ */
}
