package com.normevio.bean;

import android.databinding.BaseObservable;

import java.io.Serializable;

/**
 * Base of the response beans: observable for data binding (subclasses call
 * notifyPropertyChanged) and Serializable. Carries the status code and message of a reply.
 */
public class BaseBean extends BaseObservable implements Serializable {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
