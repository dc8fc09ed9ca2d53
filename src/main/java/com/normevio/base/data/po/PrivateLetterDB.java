/*
 * Plain mutable holder for one row of the tPrivateLetters table. PrivateLetterDB_Table maps the
 * field id to the _id key column and every other field to a column of the same name. The adapter
 * reads these getters to bind statements and calls the setters to load cursor rows.
 */
package com.normevio.base.data.po;

public class PrivateLetterDB extends Entry{

    /**
     * Primitive int, so an unsaved letter has 0 rather than null. The adapter's exists check
     * treats 0 as not yet stored, and updateAutoIncrement writes the generated _id here.
     */
    private int id;
    /**
     * A text column of its own, separate from the numeric _id key.
     */
    private String idPrivate;
    private int IdSender;
    private String nameSender;
    private String avatarSender;
    private String typeSender;
    private String message;
    private String link;
    /**
     * Stored in an INTEGER column; bound and loaded as a long.
     */
    private long stamp;
    private String uid;

    public String getAvatarSender() {
        return avatarSender;
    }

    public int getId() {
        return id;
    }

    public String getIdPrivate() {
        return idPrivate;
    }

    public int getIdSender() {
        return IdSender;
    }

    public String getLink() {
        return link;
    }

    public String getMessage() {
        return message;
    }

    public String getNameSender() {
        return nameSender;
    }

    public long getStamp() {
        return stamp;
    }

    public String getTypeSender() {
        return typeSender;
    }

    public String getUid() {
        return uid;
    }

    public void setAvatarSender(String avatarSender) {
        this.avatarSender = avatarSender;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdPrivate(String idPrivate) {
        this.idPrivate = idPrivate;
    }

    public void setIdSender(int idSender) {
        IdSender = idSender;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNameSender(String nameSender) {
        this.nameSender = nameSender;
    }

    public void setStamp(long stamp) {
        this.stamp = stamp;
    }

    public void setTypeSender(String typeSender) {
        this.typeSender = typeSender;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
