package com.normevio.bean;

/**
 * A group on the subscribe editor's left list.
 */
public class SubscribeEditorBean extends Entry {

    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
