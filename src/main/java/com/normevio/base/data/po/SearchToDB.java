package com.normevio.base.data.po;

/**
 * Row holder for table `tSearchHistory`, mapped by SearchToDB_Table: one search history entry. The
 * id (column `_id`) is generated on insert; name and type are stored in `t_name` and `t_type`.
 */
public class SearchToDB extends Entry {

    private int id;
    private String name;
    private int type;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
