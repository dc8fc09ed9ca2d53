/*
 * Plain holder for the login reply's code, message, user name and user id, all kept as strings.
 */
package com.normevio.bean;

/**
 * Login reply, filled by parse/LoginParser.
 */
public class LoginBean {

    /**
     * Kept as a String, so any numeric status must be compared as text or parsed by the reader.
     */
    private String code;
    private String msg;
    private String username;
    private String uid;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getUsername() {
        return username;
    }

    public String getUid() {
        return uid;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
