package com.normevio.base.data.po;

/**
 * Row holder for table `tSettings`, mapped by Settings_Table: one name/value pair of
 * base.data.Settings. The id (column `_id`) is generated on insert.
 */
public class Settings extends Entry {

    private int id;
    private String name;
    private String value;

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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
