package com.normevio.bean;

import java.util.List;

/**
 * The sign-in codes shown in the banner.
 */
public class SignCodeDataBean extends BaseBean {

    private List<SignCodeData> data;

    public List<SignCodeData> getData() {
        return data;
    }

    public void setData(List<SignCodeData> data) {
        this.data = data;
    }

    public static class SignCodeData extends Entry {
    }
}
