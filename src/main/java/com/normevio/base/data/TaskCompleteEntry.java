package com.normevio.base.data;

/**
 * Answer of a completed credit task: data.credits is the reward (0 for none).
 */
public class TaskCompleteEntry extends com.normevio.bean.BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int credits;

        public int getCredits() {
            return credits;
        }

        public void setCredits(int credits) {
            this.credits = credits;
        }
    }
}
