/*
 * Carries a pushed article's description, icon URL, id, title and type as Strings, each with a
 * getter only. It extends Entry2 rather than Entry, so it cannot be stored in lists typed on
 * Entry.
 */
package com.normevio.data;

public class MiPushEntry extends Entry2 {

	private String articleDescription;
	private String articleIconURL;
	/**
	 * A String, so it must be parsed before it can be compared with int article ids.
	 */
	private String articleId;
	private String articleTitle;
	private String articleType;

	public String getArticleDescription() {
		return articleDescription;
	}

	public String getArticleIconURL() {
		return articleIconURL;
	}

	public String getArticleId() {
		return articleId;
	}

	public String getArticleTitle() {
		return articleTitle;
	}

	public String getArticleType() {
		return articleType;
	}
}
