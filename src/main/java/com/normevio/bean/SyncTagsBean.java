/*
 * Holds one batch of synced tags: an is_end flag and max_id next to a list of TagsBean entries,
 * each a tag_id, tag_type and time. The nested TagsBean is a different type from the top-level
 * com.normevio.bean.TagsBean despite the shared simple name, so imports must pick the right one.
 */
package com.normevio.bean;

import java.util.List;

/**
 * 同步标签
 */

public class SyncTagsBean extends BaseBean {

    /**
     * 是否是最后一条
     */
    private int is_end;
    /**
     * 最大id
     */
    private int max_id;
    /**
     * Null until set or deserialized, so check it before iterating.
     */
    private List<TagsBean> tags;

    public int getIs_end() {
        return is_end;
    }

    public int getMax_id() {
        return max_id;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public void setIs_end(int is_end) {
        this.is_end = is_end;
    }

    public void setMax_id(int max_id) {
        this.max_id = max_id;
    }

    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }

    public static class TagsBean extends BaseBean {

        /**
         * tag_id
         */
        private int tag_id;
        /**
         * tag_type
         */
        private String tag_type;
        /**
         * time
         */
        private long time;

        public int getTag_id() {
            return tag_id;
        }

        public String getTag_type() {
            return tag_type;
        }

        public long getTime() {
            return time;
        }

        public void setTag_id(int tag_id) {
            this.tag_id = tag_id;
        }

        public void setTag_type(String tag_type) {
            this.tag_type = tag_type;
        }

        public void setTime(long time) {
            this.time = time;
        }

        /**
         * Quotes only tag_type, since it is the one String field.
         */
        @Override
        public String toString() {
            return "TagsBean{" +
                    "tag_id=" + tag_id +
                    ", tag_type='" + tag_type + '\'' +
                    ", time=" + time +
                    '}';
        }
    }
}
