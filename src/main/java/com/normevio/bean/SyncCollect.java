/*
 * Holds one synced favourite: the top-level record carries the resource id, type, a time and a
 * timestamp, and nests a ResourceBean with the display fields (description, icon list, style,
 * title and its own time). Values arrive only through the setters or a deserializer, and nothing
 * is validated, so any field may be null or zero when the input lacks it. Under Gson the
 * SerializedName keys equal the field names, so annotated and unannotated fields bind the same
 * way.
 */
package com.normevio.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 同步收藏
 */

public class SyncCollect extends BaseBean {

    /**
     * 收藏内容
     */
    @SerializedName("resource")
    private ResourceBean resource;
    /**
     * 资源id
     */
    @SerializedName("resource_id")
    private String resource_id;
    /**
     * 收藏时间
     */
    private long resource_time;

    /**
     * 类型
     */
    @SerializedName("resource_type")
    private String resource_type;

    /**
     * timestamp
     */
    private long timestamp;


    public ResourceBean getResource() {
        return resource;
    }

    public String getResource_id() {
        return resource_id;
    }

    public long getResource_time() {
        return resource_time;
    }

    public String getResource_type() {
        return resource_type;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setResource(ResourceBean resource) {
        this.resource = resource;
    }

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }

    public void setResource_time(long resource_time) {
        this.resource_time = resource_time;
    }

    public void setResource_type(String resource_type) {
        this.resource_type = resource_type;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Static nested, so it can be built without an outer SyncCollect instance; its resource_time
     * is separate from the outer one, and no code here copies one into the other.
     */
    public static class ResourceBean {
        /**
         * 描述
         */
        private String resource_desc;
        /**
         * 图标
         */
        private List<String> resource_icon;
        /**
         * 图标样式
         */
        private Object resource_style;

        /**
         * 收藏时间
         */
        private long resource_time;
        /**
         * 标题
         */
        private String resource_title;

        public String getResource_desc() {
            return resource_desc;
        }

        public List<String> getResource_icon() {
            return resource_icon;
        }

        /**
         * resource_style is typed Object, so its runtime type depends on the deserializer (with
         * Gson a map, list, string, number or boolean), and callers must check it before casting.
         */
        public Object getResource_style() {
            return resource_style;
        }

        public long getResource_time() {
            return resource_time;
        }

        public String getResource_title() {
            return resource_title;
        }

        public void setResource_desc(String resource_desc) {
            this.resource_desc = resource_desc;
        }

        public void setResource_icon(List<String> resource_icon) {
            this.resource_icon = resource_icon;
        }

        public void setResource_style(Object resource_style) {
            this.resource_style = resource_style;
        }

        public void setResource_time(long resource_time) {
            this.resource_time = resource_time;
        }

        public void setResource_title(String resource_title) {
            this.resource_title = resource_title;
        }
    }
}
