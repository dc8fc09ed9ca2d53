/*
 * Pairs a trade name with a selection flag.
 */
package com.normevio.bean;

/**
 * A trade the user can pick on NewsTradeActivity.
 */
public class NewsTradeBean extends Entry {

    private String tradeName;
    /**
     * Defaults to false, so a new item starts unselected until setSelected(true) is called.
     */
    private boolean selected;

    public String getTradeName() {
        return tradeName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setTradeName(String tradeName) {
        this.tradeName = tradeName;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
