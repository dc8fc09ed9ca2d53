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

    /**
     * An attendee's code: who it is for, the code, and its picture to scan at the entrance.
     */
    public static class SignCodeData extends Entry {

        private String name;
        private String sign_code;
        private String wx_lite_sign_url;

        public String getName() {
            return name;
        }

        public String getSign_code() {
            return sign_code;
        }

        public String getWx_lite_sign_url() {
            return wx_lite_sign_url;
        }
    }
}
