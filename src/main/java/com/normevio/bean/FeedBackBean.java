package com.normevio.bean;

/**
 * Status reply (code and message), filled by parse/FeedBackParser.
 */
public class FeedBackBean {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
