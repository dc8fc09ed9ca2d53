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
    }
}
