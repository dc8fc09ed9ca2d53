/*
 * Holds the user's task data under a single DataBean: two task lists that share the NewerTasksBean
 * type, plus a points total.
 */
package com.normevio.bean;

import java.util.List;

/**
 * The user's tasks.
 */
public class MyTaskBean extends BaseBean {

    /**
     * Null until setData is called, so readers must check it before reaching the lists.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends Entry {

        private List<NewerTasksBean> newerTasks;
        /**
         * Shares the NewerTasksBean item type with newerTasks but, unlike it, has no setter here.
         */
        private List<NewerTasksBean> dayTasks;
        /**
         * This points total is a separate field from each task's own points. Nothing here sums one
         * into the other.
         */
        private int points;

        public List<NewerTasksBean> getDayTasks() {
            return dayTasks;
        }

        public int getPoints() {
            return points;
        }

        public List<NewerTasksBean> getNewerTasks() {
            return newerTasks;
        }

        public void setNewerTasks(List<NewerTasksBean> newerTasks) {
            this.newerTasks = newerTasks;
        }

        /**
         * A task: its name, what to do, the points it gives and whether it is done (status 1).
         */
        public static class NewerTasksBean extends Entry {
            private int id;
            private String name;
            private String desc;
            private int points;
            private int status;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getDesc() {
                return desc;
            }

            public int getPoints() {
                return points;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
