package com.normevio.uc.bean;

import java.io.Serializable;

/**
 * Answer of a login or registration: code, msg and the url to go on to; posted with the
 * "LOGIN_SUC" event.
 */
public class RegisterBean implements Serializable {
    private String code;
    private String msg;
    private String url;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
