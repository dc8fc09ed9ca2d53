package com.normevio.bean;

/**
 * The section title (a day) heading a run of live updates.
 */
public class ConferenceLiveSection extends Entry {

    private String section;

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }
}
