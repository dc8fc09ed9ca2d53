/*
 * Carries one article row as private fields reached through getters and setters, with a nested
 * MemberBean holding the member's id, expansionType, nickname and avatar, and an empty AtlasBean
 * type. ArticleBean and both nested types extend Entry, so they share its data-binding and
 * Serializable base. The setters only assign and call no change notification, so bound views are
 * not told of updates.
 */
package com.normevio.bean;

import java.util.List;

/**
 * One article row of a headline/tag list (HeadLineListAdapter1, SubTagsListAdapter).
 */
public class ArticleBean extends Entry {

    private int id;
    private String title;
    private int type;
    private int style;
    private String url;
    /**
     * The getter hands back this same list object, not a copy, so a caller that edits it edits the
     * bean. It is null until setMark runs.
     */
    private List<String> mark;
    /**
     * Serialising an ArticleBean also serialises this member, which works because MemberBean
     * extends Entry. A mark list whose class is not Serializable would instead make serialisation
     * fail.
     */
    private MemberBean member;
    private String image;
    private String time;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getStyle() {
        return style;
    }

    public String getUrl() {
        return url;
    }

    public List<String> getMark() {
        return mark;
    }

    public MemberBean getMember() {
        return member;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setMark(List<String> mark) {
        this.mark = mark;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public static class MemberBean extends Entry {

        private int id;
        private int expansionType;
        private String nickname;
        private String avatar;

        public int getId() {
            return id;
        }

        public int getExpansionType() {
            return expansionType;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setExpansionType(int expansionType) {
            this.expansionType = expansionType;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

    /**
     * A picture of an article's atlas (RelationArticleBean lists them).
     */
    public static class AtlasBean extends Entry {
    }
}
