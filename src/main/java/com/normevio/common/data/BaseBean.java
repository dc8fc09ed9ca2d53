package com.normevio.common.data;

import java.io.Serializable;

/**
 * Common head of the JSON answers read through HttpDataSource: a code and a message.
 */
public class BaseBean implements Serializable {
    private String code;
    private String msg;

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
}
