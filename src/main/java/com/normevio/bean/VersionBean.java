/*
 * Carries the version check reply as five strings, stored and returned without any parsing or
 * checks.
 */
package com.normevio.bean;

/**
 * Version check reply, filled by parse/CheckVersionParser; SetActivity reads the fields.
 */
public class VersionBean {

    /**
     * The fields are public as well as wrapped by getters and setters, so a direct write and a
     * setter change the same value.
     */
    public String version;
    public String description;
    public String url;
    public String size;
    public String update_mode;

    public String getVersion() {
        return version;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getSize() {
        return size;
    }

    public String getUpdate_mode() {
        return update_mode;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setUpdate_mode(String update_mode) {
        this.update_mode = update_mode;
    }
}
