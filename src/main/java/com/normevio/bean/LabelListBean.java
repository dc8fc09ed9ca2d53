/*
 * Adapts a label record to ILabel, so views can read it through that interface.
 */
package com.normevio.bean;

import com.normevio.common.view.label.ILabel;

/**
 * A label under a recommended group; NotSubAdapter shows it in a LabelLayout.
 */
public class LabelListBean extends Entry implements ILabel {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Both ILabel methods return the same fields as getId and getName, so setId or setName changes
     * what a label view shows.
     */
    @Override
    public String getLableId() {
        return id;
    }

    @Override
    public String getLableName() {
        return name;
    }
}
