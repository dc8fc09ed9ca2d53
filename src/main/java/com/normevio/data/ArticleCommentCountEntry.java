/*
 * Holds an int comment count and three string fields; it has setters only, so none of its values
 * can be read back here.
 */
package com.normevio.data;

public class ArticleCommentCountEntry {

	private int commentCount;
	private String goodcnt;
	private String id;
	private String publicLevel;

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public void setGoodcnt(String goodcnt) {
		this.goodcnt = goodcnt;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPublicLevel(String publicLevel) {
		this.publicLevel = publicLevel;
	}
}
