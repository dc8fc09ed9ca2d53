/*
 * Holds one row of an int id plus eight string columns. It has no logic beyond getters and
 * setters, and every value, including null, is stored as given.
 */
package com.normevio.base.data.po;

/**
 * Row holder for table `tBusinessDetail`, mapped by BusinessDetailResponse_Table. The id (column
 * `_id`) is the primary key and is not generated.
 */
public class BusinessDetailResponse extends Entry {

    /**
     * Defaults to 0 and is never generated, so the caller must set it before saving, or rows left
     * at 0 share a key.
     */
    private int id;
    private String name;
    private String logo;
    /**
     * goodcnt, badcnt and vote are kept as strings, so a caller that needs numbers must parse them
     * and handle null or non-numeric text itself.
     */
    private String goodcnt;
    private String badcnt;
    private String vote;
    private String description;
    /**
     * flag and url are plain strings with no checks here.
     */
    private String flag;
    private String url;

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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getGoodcnt() {
        return goodcnt;
    }

    public void setGoodcnt(String goodcnt) {
        this.goodcnt = goodcnt;
    }

    public String getBadcnt() {
        return badcnt;
    }

    public void setBadcnt(String badcnt) {
        this.badcnt = badcnt;
    }

    public String getVote() {
        return vote;
    }

    public void setVote(String vote) {
        this.vote = vote;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
