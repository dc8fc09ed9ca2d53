/*
 * Holds one attendee's name and mobile as plain strings, with no checks; null or any text is
 * stored as given.
 */
package com.normevio.base.data;

import com.normevio.base.data.po.Entry;

/**
 * One attendee of a conference order: name and mobile.
 */
public class CanHuiRenTipsBean extends Entry {
    private String name;
    private String mobile;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
