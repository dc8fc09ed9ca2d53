/*
 * Holds one row that ties an int articleId to an int tagId, together with the tag's name, image,
 * description, time and count. There is no logic beyond getters and setters.
 */
package com.normevio.base.data.po;

/**
 * Row holder for table `tArticleTags`, mapped by ArticleTagsToDB_Table. The id (column `_id`) is
 * generated on insert.
 */
public class ArticleTagsToDB extends Entry {

    /**
     * Stays 0 on a new object until an insert assigns the generated value, so it cannot be used as
     * a key before saving.
     */
    private int id;
    /**
     * Nothing here stops the same articleId and tagId pair from being stored in more than one row.
     */
    private int articleId;
    private int tagId;
    /**
     * type and count are ints that default to 0 when unset; time is a string kept without parsing.
     */
    private int type;
    private String name;
    private String image;
    private String description;
    private String time;
    private int count;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getArticleId() {
        return articleId;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
