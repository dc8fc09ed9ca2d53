package com.normevio.bean;

import java.util.List;

/**
 * The user's tasks.
 */
public class MyTaskBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends Entry {

        private List<NewerTasksBean> newerTasks;

        public List<NewerTasksBean> getNewerTasks() {
            return newerTasks;
        }

        public void setNewerTasks(List<NewerTasksBean> newerTasks) {
            this.newerTasks = newerTasks;
        }

        public static class NewerTasksBean extends Entry {
        }
    }
}
