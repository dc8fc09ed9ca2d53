/*
 * Holds a list of DataBean activity rows, each with an int id and title, image, time, address and
 * url strings, alongside BaseBean's code and msg.
 */
package com.normevio.bean;

import java.util.List;

/**
 * A page of the activity list.
 */
public class FindActivityBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends Entry {
        /**
         * DataBean has getters only, so its fields can be filled only through field access such as
         * reflection, and id reads 0 when absent.
         */
        private int id;
        private String title;
        private String image;
        private String time;
        private String address;
        private String url;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getTime() {
            return time;
        }

        public String getAddress() {
            return address;
        }

        public String getUrl() {
            return url;
        }
    }
}
