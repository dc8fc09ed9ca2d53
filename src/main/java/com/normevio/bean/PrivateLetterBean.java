/*
 * Holds one page of private letters, each a PrivatesBean with a message string and a link string.
 */
package com.normevio.bean;

import java.util.List;

/**
 * A page of private letters.
 */
public class PrivateLetterBean extends BaseBean {

    private List<PrivatesBean> privates;

    public List<PrivatesBean> getPrivates() {
        return privates;
    }

    public void setPrivates(List<PrivatesBean> privates) {
        this.privates = privates;
    }

    /**
     * Static nested, with a getter and a setter per field. Message and link start as null and are
     * stored as given.
     */
    public static class PrivatesBean extends Entry {

        private String message;
        private String link;

        public String getMessage() {
            return message;
        }

        public String getLink() {
            return link;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
