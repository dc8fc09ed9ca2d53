/*
 * Carries one business-list article as plain fields with getters and setters.
 * ArticleForBusinessDetail_Table reads the getters to bind SQL statements and calls the setters to
 * rebuild an object from a cursor row, after creating it through the implicit no-argument
 * constructor.
 */
package com.normevio.base.data.po;

public class ArticleForBusinessDetail  extends Entry{
	/**
	 * Stored in the table's `_id` primary key column, so two objects with the same id map to the
	 * same row.
	 */
	private String id;
	private String title;
	private String type;//类型
	private String url;
	private String pubtime;
	private String title_new;
	private String icon;
	private String comment_count;
	/**
	 * The only numeric field; it is bound as an INTEGER while the rest are bound as TEXT.
	 */
	private int channelId;
	private String time;
	
	
	public int getChannelId() {
		return channelId;
	}
	public String getComment_count() {
		return comment_count;
	}
	public String getIcon() {
		return icon;
	}
	public String getId() {
		return id;
	}
	public String getPubtime() {
		return pubtime;
	}
	public String getTime() {
		return time;
	}
	public String getTitle() {
		return title;
	}
	public String getTitle_new() {
		return title_new;
	}
	public String getType() {
		return type;
	}
	public String getUrl() {
		return url;
	}
	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}
	public void setComment_count(String comment_count) {
		this.comment_count = comment_count;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setPubtime(String pubtime) {
		this.pubtime = pubtime;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setTitle_new(String title_new) {
		this.title_new = title_new;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setUrl(String url) {
		this.url = url;
	}




}
