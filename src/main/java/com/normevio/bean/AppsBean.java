/*
 * Holds a flag string and a list of recommended apps, each with an id, icon, name, intro and durl.
 * The list stays null until it is set, and getApps returns the stored list itself, so changes made
 * to it show here.
 */
package com.normevio.bean;

import java.util.ArrayList;

/**
 * Recommended apps list, filled by parse/AppsParser.
 */
public class AppsBean {

    private String flag;
    private ArrayList<App> apps;

    public String getFlag() {
        return flag;
    }

    public ArrayList<App> getApps() {
        return apps;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setApps(ArrayList<App> apps) {
        this.apps = apps;
    }

    /**
     * App is an inner class, not a static one, so each App is created through an AppsBean
     * instance, as in bean.new App(), and keeps a reference to that instance.
     */
    public class App {

        private int id;
        private String icon;
        private String name;
        private String intro;
        private String durl;

        public int getId() {
            return id;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getIntro() {
            return intro;
        }

        public String getDurl() {
            return durl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setDurl(String durl) {
            this.durl = durl;
        }
    }
}
