/*
 * Wraps a list of DataBean rows, each pairing a tag_id and tag_type with a label_id and
 * label_type, all ints. Both types implement Serializable, which Java serialization requires of
 * the outer object and of every element in its list. toString nests each DataBean's own toString
 * through the list's, so logging shows every row.
 */
package com.normevio.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 标签转换id
 */

public class TagsConversionLabelsEntry implements Serializable {


    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "TagsConversionLabelsEntry{" +
                "data=" + data +
                '}';
    }

    /**
     * Static nested, so it serializes without an outer instance; its int fields default to 0 when
     * a key is missing.
     */
    public static class DataBean implements Serializable {

        private int label_id;
        private int label_type;
        private int tag_id;
        private int tag_type;


        public int getLabel_id() {
            return label_id;
        }

        public int getLabel_type() {
            return label_type;
        }

        public int getTag_id() {
            return tag_id;
        }

        public int getTag_type() {
            return tag_type;
        }

        public void setLabel_id(int label_id) {
            this.label_id = label_id;
        }

        public void setLabel_type(int label_type) {
            this.label_type = label_type;
        }

        public void setTag_id(int tag_id) {
            this.tag_id = tag_id;
        }

        public void setTag_type(int tag_type) {
            this.tag_type = tag_type;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "tag_id=" + tag_id +
                    ", tag_type=" + tag_type +
                    ", label_id=" + label_id +
                    ", label_type=" + label_type +
                    '}';
        }
    }
}
