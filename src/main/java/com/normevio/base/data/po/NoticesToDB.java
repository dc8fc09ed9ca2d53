/*
 * Holds one row of the notices table as plain fields with getters and setters; NoticesToDB_Table
 * reads and fills them when saving and loading.
 */
package com.normevio.base.data.po;

public class NoticesToDB extends Entry {

    /**
     * Mirrors the auto-increment `_id` column; it stays 0 until the adapter writes back the key
     * SQLite generated on insert.
     */
    private int id;

    private String idNotices;

    private String typeNotices;

    private String messageData;

    /**
     * Stored in an INTEGER column and read back with getIntOrDefault, so a NULL in the database
     * loads as 0.
     */
    private int stampData;

    private String linkData;

    private String resourceIdData;

    private String resourceTypeData;

    /**
     * A NULL or missing value in the database loads as 0 here, the same as stampData.
     */
    private int idSender;

    private String nicknameSender;

    private String avatarSender;

    public String getAvatarSender() {
        return avatarSender;
    }

    public int getId() {
        return id;
    }

    public String getIdNotices() {
        return idNotices;
    }

    public int getIdSender() {
        return idSender;
    }

    public String getLinkData() {
        return linkData;
    }

    public String getMessageData() {
        return messageData;
    }

    public String getNicknameSender() {
        return nicknameSender;
    }

    public String getResourceIdData() {
        return resourceIdData;
    }

    public String getResourceTypeData() {
        return resourceTypeData;
    }

    public int getStampData() {
        return stampData;
    }

    public String getTypeNotices() {
        return typeNotices;
    }

    public void setAvatarSender(String avatarSender) {
        this.avatarSender = avatarSender;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdNotices(String idNotices) {
        this.idNotices = idNotices;
    }

    public void setIdSender(int idSender) {
        this.idSender = idSender;
    }

    public void setLinkData(String linkData) {
        this.linkData = linkData;
    }

    public void setMessageData(String messageData) {
        this.messageData = messageData;
    }

    public void setNicknameSender(String nicknameSender) {
        this.nicknameSender = nicknameSender;
    }

    public void setResourceIdData(String resourceIdData) {
        this.resourceIdData = resourceIdData;
    }

    public void setResourceTypeData(String resourceTypeData) {
        this.resourceTypeData = resourceTypeData;
    }

    public void setStampData(int stampData) {
        this.stampData = stampData;
    }

    public void setTypeNotices(String typeNotices) {
        this.typeNotices = typeNotices;
    }
}
