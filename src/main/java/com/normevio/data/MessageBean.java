/*
 * Holds one message's avatar, content, creation time and topic title and URL. It extends Entry, so
 * it can sit in lists typed on Entry.
 */
package com.normevio.data;

public class MessageBean extends Entry {

	/**
	 * The fields are public and also have getters and setters. A direct write and a setter call
	 * change the same field.
	 */
	public String avatar;
	public String content;
	/**
	 * Kept as text as received; nothing here parses it as a time.
	 */
	public String create_time;
	public String topic_title;
	public String topic_url;

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getTopic_title() {
		return topic_title;
	}

	public void setTopic_title(String topic_title) {
		this.topic_title = topic_title;
	}

	public String getTopic_url() {
		return topic_url;
	}

	public void setTopic_url(String topic_url) {
		this.topic_url = topic_url;
	}
}
