/*
 * Keeps one process-wide CateBeanList holding a list of CateBean sort entries, a VersionBean and a
 * time string. getInstatnce creates it lazily on the first call and returns the same object
 * afterwards, so every caller reads and writes one shared set of fields. A setList or
 * setVersionBean by one caller replaces the value for all others. The nested CateBean and
 * VersionBean classes hold only String fields.
 */
package com.normevio.bean;

import java.util.ArrayList;

/**
 * Sort list with its version block, filled by parse/CateParser through the shared instance.
 */
public class CateBeanList {

    private static CateBeanList instance;

    /**
     * synchronized lets only one thread run the null check and creation at a time, so two threads
     * racing on the first call get the same instance.
     */
    public static synchronized CateBeanList getInstatnce() {
        if (instance == null) {
            instance = new CateBeanList();
        }
        return instance;
    }

    /**
     * list and versionBean are public and null until set, so callers must check them before use.
     */
    public ArrayList<CateBean> list;
    public VersionBean versionBean;
    private String timeString;

    public ArrayList<CateBean> getList() {
        return list;
    }

    public VersionBean getVersionBean() {
        return versionBean;
    }

    public String getTimeString() {
        return timeString;
    }

    public void setList(ArrayList<CateBean> list) {
        this.list = list;
    }

    public void setVersionBean(VersionBean versionBean) {
        this.versionBean = versionBean;
    }

    public void setTimeString(String timeString) {
        this.timeString = timeString;
    }

    /**
     * CateBean and VersionBean are inner, non-static classes, so creating one needs an enclosing
     * CateBeanList, e.g. CateBeanList.getInstatnce().new CateBean().
     */
    public class CateBean {

        private String id;
        private String parent_id;
        private String name;
        private String status;
        private String icon;

        public String getId() {
            return id;
        }

        public String getParent_id() {
            return parent_id;
        }

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }

        public String getIcon() {
            return icon;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }

    public class VersionBean {

        private String version;
        private String description;
        private String url;
        private String size;
        private String update_mode;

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
}
