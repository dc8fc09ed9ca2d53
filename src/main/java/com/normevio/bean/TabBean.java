/*
 * Pairs a tabId with a goFramId, both given to the only constructor and changeable afterwards
 * through setters; neither is checked for null.
 */
package com.normevio.bean;

public class TabBean {
    private String tabId;
    private String goFramId;

    public TabBean(String tabId, String goFramId) {
        this.tabId = tabId;
        this.goFramId = goFramId;
    }

    public String getGoFramId() {
        return goFramId;
    }

    public String getTabId() {
        return tabId;
    }

    public void setGoFramId(String goFramId) {
        this.goFramId = goFramId;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }
}
