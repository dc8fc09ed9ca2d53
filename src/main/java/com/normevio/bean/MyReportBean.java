/*
 * Holds one page of the user's reports as ReportsBean items, each with a detail URL, a title and a
 * time.
 */
package com.normevio.bean;

import java.util.List;

/**
 * A page of the user's reports.
 */
public class MyReportBean extends BaseBean {

    private List<ReportsBean> reports;

    public List<ReportsBean> getReports() {
        return reports;
    }

    public void setReports(List<ReportsBean> reports) {
        this.reports = reports;
    }

    /**
     * Only detail_url has a setter. Title and time are read-only here and stay null unless filled
     * outside these methods.
     */
    public static class ReportsBean extends Entry {

        private String detail_url;
        private String title;
        private String time;

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public String getDetail_url() {
            return detail_url;
        }

        public void setDetail_url(String detail_url) {
            this.detail_url = detail_url;
        }
    }
}
