/*
 * Holds one batch of synced favourites: an is_end flag and a max_id next to a list of ResourceBean
 * entries, each with id, type, title, description, URL, style, time and icon list. Both flags are
 * plain ints with no meaning enforced here, and the list stays null if the input lacks it, so
 * callers should null-check before iterating. This ResourceBean is a different type from
 * SyncCollect.ResourceBean: it also carries id, type and url, and it stores its time as an int
 * rather than a long.
 */
package com.normevio.bean;

import java.util.List;

/**
 * 同步收藏
 */

public class SyncCollectBean extends BaseBean {

    /**
     * 是否是最后一条
     */
    private int is_end;
    /**
     * 最大id
     */
    private int max_id;

    /**
     * Null unless set or deserialized; with Gson an empty input array yields an empty list rather
     * than null.
     */
    private List<ResourceBean> resource;

    public int getIs_end() {
        return is_end;
    }

    public int getMax_id() {
        return max_id;
    }

    public List<ResourceBean> getResource() {
        return resource;
    }

    public void setIs_end(int is_end) {
        this.is_end = is_end;
    }

    public void setMax_id(int max_id) {
        this.max_id = max_id;
    }

    public void setResource(List<ResourceBean> resource) {
        this.resource = resource;
    }

    /**
     * Static nested, so instances need no outer SyncCollectBean.
     */
    public static class ResourceBean extends BaseBean {

        private String resource_desc;

        private String resource_id;
        private Object resource_style;
        /**
         * 收藏添加时间
         */
        private int resource_time;
        private String resource_title;
        private String resource_type;
        private String resource_url;
        private List<String> resource_icon;

        public String getResource_desc() {
            return resource_desc;
        }

        public List<String> getResource_icon() {
            return resource_icon;
        }

        public String getResource_id() {
            return resource_id;
        }

        /**
         * Typed Object, so the runtime shape is whatever the deserializer produced; check the type
         * before casting.
         */
        public Object getResource_style() {
            return resource_style;
        }

        public int getResource_time() {
            return resource_time;
        }

        public String getResource_title() {
            return resource_title;
        }

        public String getResource_type() {
            return resource_type;
        }

        public String getResource_url() {
            return resource_url;
        }

        public void setResource_desc(String resource_desc) {
            this.resource_desc = resource_desc;
        }

        public void setResource_icon(List<String> resource_icon) {
            this.resource_icon = resource_icon;
        }

        public void setResource_id(String resource_id) {
            this.resource_id = resource_id;
        }

        public void setResource_style(Object resource_style) {
            this.resource_style = resource_style;
        }

        public void setResource_time(int resource_time) {
            this.resource_time = resource_time;
        }

        public void setResource_title(String resource_title) {
            this.resource_title = resource_title;
        }

        public void setResource_type(String resource_type) {
            this.resource_type = resource_type;
        }

        public void setResource_url(String resource_url) {
            this.resource_url = resource_url;
        }

        /**
         * Lists every field for logging; a null string prints as the text null inside the quotes,
         * and the icon list prints through List.toString.
         */
        @Override
        public String toString() {
            return "ResourceBean{" +
                    "resource_id='" + resource_id + '\'' +
                    ", resource_type='" + resource_type + '\'' +
                    ", resource_title='" + resource_title + '\'' +
                    ", resource_desc='" + resource_desc + '\'' +
                    ", resource_url='" + resource_url + '\'' +
                    ", resource_style=" + resource_style +
                    ", resource_time=" + resource_time +
                    ", resource_icon=" + resource_icon +
                    '}';
        }
    }
}
