package com.normevio.uc.bean;

import java.io.Serializable;

/**
 * Error part of an account service answer: the error key, a hint for the user and a message.
 */
public class ErrorMsg implements Serializable {
    private String error;
    private String hint;
    private String msg;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
