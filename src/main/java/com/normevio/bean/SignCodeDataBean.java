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

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setSign_code(String sign_code) {
            this.sign_code = sign_code;
        }

        public String getSign_code() {
            return sign_code;
        }

        public void setWx_lite_sign_url(String wx_lite_sign_url) {
            this.wx_lite_sign_url = wx_lite_sign_url;
        }

        public String getWx_lite_sign_url() {
            return wx_lite_sign_url;
        }
    }
}
