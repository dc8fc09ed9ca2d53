/*
 * Plain holder built on Entry, with private int and String fields and a getter and setter for
 * each. There is no constructor, validation or conversion, so an unset int reads 0 and an unset
 * String reads null. Fields fall into groups by suffix (Replier, BeReplier or BeReply, ReplierX,
 * Commenter, Resource, Comment), each holding ids, nicknames, avatars and similar values. The
 * class does not override the toString(StringBuffer) hook, so the inherited toString returns an
 * empty string, and clear() does nothing.
 */
package com.normevio.base.data.po;

public class GetNoticeRepliesToDB extends Entry {
    /**
     * Stored as int, so an object that was never filled reports 0 here. A caller cannot tell that
     * apart from a real 0.
     */
    private int id;
    private int is_end;
    /**
     * Kept as text, unlike the int fields around it. Any numeric use needs parsing by the caller,
     * and it may be null.
     */
    private String offset_reply;
    private String uid;
    /**
     * The Replier group mixes an int id with String nickname and avatar. The BeReplier, ReplierX
     * and Commenter groups below repeat the same int-plus-String pattern.
     */
    private int idReplier;
    private String nicknameReplier;
    private String avatarReplier;
    /**
     * In this group the count, id and reply_id are Strings while the stamp is an int. Callers
     * comparing ids across groups must convert between the two kinds, for example idReplier (int)
     * against idReplies (String).
     */
    private String cntReplies;
    private String idReplies;
    /**
     * An int stamp holds values only up to 2147483647. Anything larger must be narrowed before
     * calling the setter.
     */
    private int stampReplies;
    private String reply_idReplies;
    private int idBeReplier;
    private String nicknameBeReplier;
    private String reply_idBeReply;
    private String idBeReply;
    private String cntBeReply;
    private int stampBeReply;
    private String avatarBeReplier;
    private int idReplierX;
    private String nicknameReplierX;
    private String avatarReplierX;
    private int idCommenter;
    private String nicknameCommenter;
    private String avatarCommenter;
    /**
     * The resource id is an int while its type is a String. These two, together with nameResource
     * and urlResource, describe one resource.
     */
    private int caller_resource_idResource;
    private String caller_resource_typeResource;
    private String nameResource;
    private String cntComment;
    private String idComment;
    private int stampComment;
    /**
     * Like every String field here, it stays null until its setter is called.
     */
    private String urlResource;

    /**
     * Getters hand back the stored value directly. The String fields can return null, so callers
     * should check before dereferencing.
     */
    public String getAvatarBeReplier() {
        return avatarBeReplier;
    }

    public String getAvatarCommenter() {
        return avatarCommenter;
    }

    public String getAvatarReplier() {
        return avatarReplier;
    }

    public String getAvatarReplierX() {
        return avatarReplierX;
    }

    public int getCaller_resource_idResource() {
        return caller_resource_idResource;
    }

    public String getCaller_resource_typeResource() {
        return caller_resource_typeResource;
    }

    public String getCntBeReply() {
        return cntBeReply;
    }

    public String getCntComment() {
        return cntComment;
    }

    public String getCntReplies() {
        return cntReplies;
    }

    /**
     * Returns the int id as stored, 0 if setId was never called.
     */
    public int getId() {
        return id;
    }

    public int getIdBeReplier() {
        return idBeReplier;
    }

    public String getIdBeReply() {
        return idBeReply;
    }

    public String getIdComment() {
        return idComment;
    }

    public int getIdCommenter() {
        return idCommenter;
    }

    public int getIdReplier() {
        return idReplier;
    }

    public int getIdReplierX() {
        return idReplierX;
    }

    public String getIdReplies() {
        return idReplies;
    }

    /**
     * Returns the raw int. The class assigns no meaning to particular values.
     */
    public int getIs_end() {
        return is_end;
    }

    public String getNameResource() {
        return nameResource;
    }

    public String getNicknameBeReplier() {
        return nicknameBeReplier;
    }

    public String getNicknameCommenter() {
        return nicknameCommenter;
    }

    public String getNicknameReplier() {
        return nicknameReplier;
    }

    public String getNicknameReplierX() {
        return nicknameReplierX;
    }

    public String getOffset_reply() {
        return offset_reply;
    }

    public String getReply_idBeReply() {
        return reply_idBeReply;
    }

    public String getReply_idReplies() {
        return reply_idReplies;
    }

    public int getStampBeReply() {
        return stampBeReply;
    }

    public int getStampComment() {
        return stampComment;
    }

    public int getStampReplies() {
        return stampReplies;
    }

    public String getUid() {
        return uid;
    }

    public String getUrlResource() {
        return urlResource;
    }

    /**
     * Setters store whatever they receive, including null or empty Strings. Nothing is trimmed or
     * checked.
     */
    public void setAvatarBeReplier(String avatarBeReplier) {
        this.avatarBeReplier = avatarBeReplier;
    }

    public void setAvatarCommenter(String avatarCommenter) {
        this.avatarCommenter = avatarCommenter;
    }

    public void setAvatarReplier(String avatarReplier) {
        this.avatarReplier = avatarReplier;
    }

    public void setAvatarReplierX(String avatarReplierX) {
        this.avatarReplierX = avatarReplierX;
    }

    public void setCaller_resource_idResource(int caller_resource_idResource) {
        this.caller_resource_idResource = caller_resource_idResource;
    }

    public void setCaller_resource_typeResource(String caller_resource_typeResource) {
        this.caller_resource_typeResource = caller_resource_typeResource;
    }

    public void setCntBeReply(String cntBeReply) {
        this.cntBeReply = cntBeReply;
    }

    public void setCntComment(String cntComment) {
        this.cntComment = cntComment;
    }

    public void setCntReplies(String cntReplies) {
        this.cntReplies = cntReplies;
    }

    /**
     * Overwrites the id without affecting any other field. No two fields here are kept in step by
     * the class.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setIdBeReplier(int idBeReplier) {
        this.idBeReplier = idBeReplier;
    }

    public void setIdBeReply(String idBeReply) {
        this.idBeReply = idBeReply;
    }

    public void setIdComment(String idComment) {
        this.idComment = idComment;
    }

    public void setIdCommenter(int idCommenter) {
        this.idCommenter = idCommenter;
    }

    public void setIdReplier(int idReplier) {
        this.idReplier = idReplier;
    }

    public void setIdReplierX(int idReplierX) {
        this.idReplierX = idReplierX;
    }

    public void setIdReplies(String idReplies) {
        this.idReplies = idReplies;
    }

    /**
     * Any int is accepted, with no range check.
     */
    public void setIs_end(int is_end) {
        this.is_end = is_end;
    }

    public void setNameResource(String nameResource) {
        this.nameResource = nameResource;
    }

    public void setNicknameBeReplier(String nicknameBeReplier) {
        this.nicknameBeReplier = nicknameBeReplier;
    }

    public void setNicknameCommenter(String nicknameCommenter) {
        this.nicknameCommenter = nicknameCommenter;
    }

    public void setNicknameReplier(String nicknameReplier) {
        this.nicknameReplier = nicknameReplier;
    }

    public void setNicknameReplierX(String nicknameReplierX) {
        this.nicknameReplierX = nicknameReplierX;
    }

    public void setOffset_reply(String offset_reply) {
        this.offset_reply = offset_reply;
    }

    public void setReply_idBeReply(String reply_idBeReply) {
        this.reply_idBeReply = reply_idBeReply;
    }

    public void setReply_idReplies(String reply_idReplies) {
        this.reply_idReplies = reply_idReplies;
    }

    public void setStampBeReply(int stampBeReply) {
        this.stampBeReply = stampBeReply;
    }

    public void setStampComment(int stampComment) {
        this.stampComment = stampComment;
    }

    public void setStampReplies(int stampReplies) {
        this.stampReplies = stampReplies;
    }

    /**
     * uid is held as a String here, while the other ids in this class are ints.
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUrlResource(String urlResource) {
        this.urlResource = urlResource;
    }
}
