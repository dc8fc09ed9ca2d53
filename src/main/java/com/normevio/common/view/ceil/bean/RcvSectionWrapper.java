package com.normevio.common.view.ceil.bean;

/**
 * One row of a sectioned list: either a section label (section set) or a data item.
 */
public class RcvSectionWrapper<S, D> {

    private S section;
    private D data;

    public RcvSectionWrapper(S section, D data) {
        this.section = section;
        this.data = data;
    }

    public boolean isSection() {
        return section != null;
    }

    public S getSection() {
        return section;
    }

    public D getData() {
        return data;
    }
}
