/*
 * Holds one saved article record: an id, category and comment count as int, text fields for
 * content, source, times and links, a sync marker and a public check flag. Getters and setters
 * pass values through unchanged, so pubtime and insertTime stay as the text they were given.
 */
package com.normevio.data;

public class CollectEntry {

	private int category;
	private int commentCount;
	private String content;
	private String description;
	private String from;
	private String icon;
	private int id;
	private String insertTime;
	/**
	 * Kept as text; nothing here converts it to a boolean.
	 */
	private String isMore;
	private String pubtime;
	private String sort_id;
	private String title;
	private String url;
	/**
	 * Has a setter only, and reads 0 when never set.
	 */
	private int isSynchronous;
	/**
	 * Public and outside the getter and setter pairs. It starts false and is read or written
	 * directly on the instance.
	 */
	public boolean isCheck;

	public int getCategory() {
		return category;
	}

	public void setCategory(int category) {
		this.category = category;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getInsertTime() {
		return insertTime;
	}

	public void setInsertTime(String insertTime) {
		this.insertTime = insertTime;
	}

	public String getIsMore() {
		return isMore;
	}

	public void setIsMore(String isMore) {
		this.isMore = isMore;
	}

	public String getPubtime() {
		return pubtime;
	}

	public void setPubtime(String pubtime) {
		this.pubtime = pubtime;
	}

	public String getSort_id() {
		return sort_id;
	}

	public void setSort_id(String sort_id) {
		this.sort_id = sort_id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setIsSynchronous(int isSynchronous) {
		this.isSynchronous = isSynchronous;
	}
}
