/*
 * Holds a single tag subscription entry of tag_id, tag_type and time, the same shape as
 * SyncTagsBean.TagsBean but as a top-level type. The SerializedName keys equal the field names, so
 * Gson binds them exactly as it would without the annotations; toString prints all three for
 * logging.
 */
package com.normevio.bean;

import com.google.gson.annotations.SerializedName;

public class SyncsubscribeBean extends BaseBean {

    /**
     * tag_id
     */
    @SerializedName("tag_id")
    private int tag_id;
    /**
     * tag_type
     */
    @SerializedName("tag_type")
    private String tag_type;
    /**
     * time
     */
    @SerializedName("time")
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

    @Override
    public String toString() {
        return "SyncsubscribeBean{" +
                "tag_id=" + tag_id +
                ", tag_type='" + tag_type + '\'' +
                ", time=" + time +
                '}';
    }
}
