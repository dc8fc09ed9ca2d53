package com.normevio.base.data.po;

/**
 * Row holder for table `tSubscribeEditors`, mapped by SubscribeEditor_Table. The id (column `_id`)
 * is the primary key and is not generated; name is stored in `tagName`.
 */
public class SubscribeEditor extends Entry {

    private int id;
    private String name;
    private int index;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
