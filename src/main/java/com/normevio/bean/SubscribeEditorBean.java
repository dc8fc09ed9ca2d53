/*
 * Holds one group of the subscribe editor's left list: its id, its name and whether it is
 * selected.
 */
package com.normevio.bean;

/**
 * A group on the subscribe editor's left list.
 */
public class SubscribeEditorBean extends Entry {

    private String id;
    private String name;
    /**
     * Starts false on a new instance; only setSelect changes it.
     */
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
