/*
 * Wraps one page of a company tab as BaseBean's code and msg plus data, whose list holds ListBean
 * rows with an int id and type, a title and a list of labels. Reaching a row takes
 * getData().getList(), and either step can return null when that part was never set.
 */
package com.normevio.bean;

import java.util.List;

/**
 * One page of a company tab's list.
 */
public class CorpDetailTabBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends Entry {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean extends Entry {

            private int id;
            private String title;
            private int type;
            /**
             * Returned as the same list object. It may be null, which differs from an empty label
             * list.
             */
            private List<String> labels;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public List<String> getLabels() {
                return labels;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setLabels(List<String> labels) {
                this.labels = labels;
            }
        }
    }
}
