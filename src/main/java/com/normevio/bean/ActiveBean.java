/*
 * Holds one parsed reply (image url, code and message) in a single instance that every caller
 * shares, so each new parse overwrites the values of the last reply.
 */
package com.normevio.bean;

/**
 * Reply of the activity request, filled by parse/ActiveParser through the shared instance.
 */
public class ActiveBean {

    private static ActiveBean instance;

    /**
     * Synchronized, so concurrent first calls create only one instance. Once created, the instance
     * is never replaced.
     */
    public static synchronized ActiveBean getInstatnce() {
        if (instance == null) {
            instance = new ActiveBean();
        }
        return instance;
    }

    public String img_url;
    public String code;
    public String msg;

    public String getImg_url() {
        return img_url;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
