/*
 * Holds one article's fields as public members with matching getters and setters, so callers may
 * read or write either way. No method checks or converts values, and every field except the id is
 * a String.
 */
package com.normevio.bean;

public class CollectData {
	public String article_url;
	public String article_second_id;
	public String getArticle_second_id() {
		return article_second_id;
	}
	public void setArticle_second_id(String article_second_id) {
		this.article_second_id = article_second_id;
	}
	public String getArticle_url() {
		return article_url;
	}
	public void setArticle_url(String article_url) {
		this.article_url = article_url;
	}
	/**
	 * The count is kept as text, not as a number, so callers must parse it themselves.
	 */
	public String article_count ;
	public String getArticle_count() {
		return article_count;
	}
	public void setArticle_count(String article_count) {
		this.article_count = article_count;
	}
	/**
	 * The only numeric field; it defaults to 0 rather than null.
	 */
	public long article_id;
	public long getArticle_id() {
		return article_id;
	}
	public void setArticle_id(long article_id) {
		this.article_id = article_id;
	}
	public String article_icon ;// 图片名
	public String article_content;
	public String article_ismore;
	public String article_time;
	public String article_from;
	public String article_title;
	public String article_product;
	/**
	 * Leaves every String field null and article_id at 0 until a setter or a direct assignment
	 * fills them.
	 */
	public CollectData(){
		
	}
	
	public String getArticle_title() {
		return article_title;
	}
	public void setArticle_title(String article_title) {
		this.article_title = article_title;
	}
	public String getArticle_product() {
		return article_product;
	}
	public void setArticle_product(String article_product) {
		this.article_product = article_product;
	}
	public String getArticle_icon() {
		return article_icon;
	}
	public void setArticle_icon(String article_icon) {
		this.article_icon = article_icon;
	}
	public String getArticle_content() {
		return article_content;
	}
	public void setArticle_content(String article_content) {
		this.article_content = article_content;
	}
	public String getArticle_ismore() {
		return article_ismore;
	}
	public void setArticle_ismore(String article_ismore) {
		this.article_ismore = article_ismore;
	}
	public String getArticle_time() {
		return article_time;
	}
	public void setArticle_time(String article_time) {
		this.article_time = article_time;
	}
	public String getArticle_from() {
		return article_from;
	}
	public void setArticle_from(String article_from) {
		this.article_from = article_from;
	}
}
