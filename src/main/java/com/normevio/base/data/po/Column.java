/*
 * Plain holder for one row of the tColumn table: private fields with matching getters and setters,
 * which Column_Table calls to bind each value into SQL and to fill a new instance from a cursor
 * row.
 */
package com.normevio.base.data.po;

public class Column extends Entry {
    /**
     * Primary key of tColumn; Column_Table binds it both as a SET value and as the WHERE key of an
     * update, so changing it on a loaded object makes a later update look for the new id rather
     * than the old row.
     */
    private int id;
    private String name;
    private String logo;
    private String description;
    /**
     * Flags are kept as Strings and stored as TEXT, not as booleans.
     */
    private String isSubscribed;
    private String a_id;
    private String a_title;
    private String a_type;
    private String a_url;
    private String isSynchronous;

    public String getA_id() {
        return a_id;
    }

    public String getA_title() {
        return a_title;
    }

    public String getA_type() {
        return a_type;
    }

    public String getA_url() {
        return a_url;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getIsSubscribed() {
        return isSubscribed;
    }

    public String getIsSynchronous() {
        return isSynchronous;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public void setA_id(String a_id) {
        this.a_id = a_id;
    }

    public void setA_title(String a_title) {
        this.a_title = a_title;
    }

    public void setA_type(String a_type) {
        this.a_type = a_type;
    }

    public void setA_url(String a_url) {
        this.a_url = a_url;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsSubscribed(String isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    public void setIsSynchronous(String isSynchronous) {
        this.isSynchronous = isSynchronous;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }
}
