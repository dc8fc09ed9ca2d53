package com.normevio.base.data.po;

/**
 * Row holder for table `tCommercials`, mapped by Commercial_Table. The id is generated on insert.
 */
public class Commercial extends Entry {

    private int id;
    private String icon;
    private String isread;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIsread() {
        return isread;
    }

    public void setIsread(String isread) {
        this.isread = isread;
    }
}
