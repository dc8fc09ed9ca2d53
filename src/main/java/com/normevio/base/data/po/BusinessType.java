package com.normevio.base.data.po;

/**
 * Row holder for table `tBusinessTypes`, mapped by BusinessType_Table. The id (column `_id`) is the
 * primary key; order is stored in `_order`.
 */
public class BusinessType extends Entry {

    private int id;
    private String name;
    private int order;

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

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
