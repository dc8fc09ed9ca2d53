/*
 * Holds one article comment as plain fields with getters and setters; ArticleCommentTODB_Table
 * stores it in `tArticleComment`. The accessors do no checks, so null strings and any int values
 * pass straight through to the database columns.
 */
package com.normevio.base.data.po;

import java.util.List;

public class ArticleCommentTODB extends Entry{
	
	/**
	 * local data db column :_id
	 */
	private int id;
	
	/**
	 * 评论唯一标识id
	 */
	private String idComment;
	
	/**
	 * 文章唯一标识ID
	 */
	private int resource_id;
	
	/**
	 * 评论者唯一标识ID
	 */
	private int commenter_id;
	
	/**
	 * 评论对应文章ID
	 */
	private int article_id;
	
	/**
	 *	评论是否已举报 
	 *	0：未举报；1：已举报；
	 */
	private int reported;
	
	/**
	 * 评论是否已被回复
	 * 0 :评论未被回复 ; 1 :评论已被回复
	 */
	private int replied;
	
	/**
	 * 评论“赞”数量
	 */
	private int praise; 
	
	/**
	 * 评论“踩”数量
	 */
	private int criticize;
	
	/**
	 * 评论内容
	 */
	private String cnt;
	
	/**
	 * 评论“赞”数量
	 */
	private int praiseNum;
	
	/**
	 * 评论时间戳
	 */
	private int stamp;
	
	/**
	 * 评论数量
	 */
	private int count;
	
	/**
	 * Kept apart from commenter_id; each has its own column and setter, so setting one leaves the
	 * other unchanged.
	 */
	private int commenterId;
	
	private String commenterNickname;
	
	private String commenterAvatar;
	

	
	/**
	 * Not among the table adapter's columns, so it is never written to or read back from the
	 * database. A comment the adapter builds from a cursor keeps it null.
	 */
	private List<Integer> eulogists;

	
	
	public int getArticle_id() {
	
		return article_id;
	}

	
	public void setArticle_id(int article_id) {
	
		this.article_id = article_id;
	}

	
	public int getCriticize() {
	
		return criticize;
	}

	
	public void setCriticize(int criticize) {
	
		this.criticize = criticize;
	}

	
	public int getReplied() {
	
		return replied;
	}

	
	public void setReplied(int replied) {
	
		this.replied = replied;
	}

	
	public int getReported() {
	
		return reported;
	}

	
	public void setReported(int reported) {
	
		this.reported = reported;
	}

	/**
	 * Stored in the `_id` column. It stays 0 until the adapter writes back the generated row key
	 * after an insert, and the adapter treats any value not above 0 as not yet saved.
	 */
	public int getId() {
	
		return id;
	}

	
	public void setId(int id) {
	
		this.id = id;
	}

	
	public String getIdComment() {
	
		return idComment;
	}

	
	public void setIdComment(String idComment) {
	
		this.idComment = idComment;
	}

	
	public int getResource_id() {
	
		return resource_id;
	}

	
	public void setResource_id(int resource_id) {
	
		this.resource_id = resource_id;
	}

	
	public int getCommenter_id() {
	
		return commenter_id;
	}

	
	public void setCommenter_id(int commenter_id) {
	
		this.commenter_id = commenter_id;
	}

	
	public int getPraise() {
	
		return praise;
	}

	
	public void setPraise(int praise) {
	
		this.praise = praise;
	}

	
	public String getCnt() {
	
		return cnt;
	}

	
	public void setCnt(String cnt) {
	
		this.cnt = cnt;
	}

	
	/**
	 * Separate from praise; each is stored in its own column.
	 */
	public int getPraiseNum() {
	
		return praiseNum;
	}

	
	public void setPraiseNum(int praiseNum) {
	
		this.praiseNum = praiseNum;
	}

	
	public int getStamp() {
	
		return stamp;
	}

	
	public void setStamp(int stamp) {
	
		this.stamp = stamp;
	}

	
	public int getCount() {
	
		return count;
	}

	
	public void setCount(int count) {
	
		this.count = count;
	}

	
	public int getCommenterId() {
	
		return commenterId;
	}

	
	public void setCommenterId(int commenterId) {
	
		this.commenterId = commenterId;
	}

	
	public String getCommenterNickname() {
	
		return commenterNickname;
	}

	
	public void setCommenterNickname(String commenterNickname) {
	
		this.commenterNickname = commenterNickname;
	}

	
	public String getCommenterAvatar() {
	
		return commenterAvatar;
	}

	
	public void setCommenterAvatar(String commenterAvatar) {
	
		this.commenterAvatar = commenterAvatar;
	}


	public List<Integer> getEulogists() {
		return eulogists;
	}


	public void setEulogists(List<Integer> eulogists) {
		this.eulogists = eulogists;
	}

	
	
}
