/*
 * Serializable container for two lists of StyleBean entries, kept under js and css, where each
 * entry carries a url, a position string and a last-update time.
 */
package com.normevio.base.data;

import java.io.Serializable;
import java.util.List;

public class ArticleRes implements Serializable{

    /**
     * Both lists are null until set; nothing in this class creates them.
     */
    private List<StyleBean> js;
    private List<StyleBean> css;

    public List<StyleBean> getCss() {
        return css;
    }

    public List<StyleBean> getJs() {
        return js;
    }

    public void setCss(List<StyleBean> css) {
        this.css = css;
    }

    public void setJs(List<StyleBean> js) {
        this.js = js;
    }

    public static class StyleBean implements Serializable{

        private String url;
        private long lastUpdateTime;
        private String position;

        public long getLastUpdateTime() {
            return lastUpdateTime;
        }

        public String getPosition() {
            return position;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Takes an int that widens into the long field, so only values in int range can be set
         * here while the getter returns a long.
         */
        public void setLastUpdateTime(int lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
