/*
 * Holds four string fields: a comment flag, a comments-form flag, an article id and a data string.
 * All four start as empty strings. getInstatnce lazily creates one shared instance and is
 * synchronized, so concurrent first calls still create just one. The constructor and fields are
 * public, so callers can also build separate instances or skip the accessors.
 */
package com.normevio.tools;

/**
 * 
 * @Description 单例 用来存储有无评论
 *
 */
public class NewsData {
		
	/**
	 *是在确定有没有被评论过 
	 */
	public String isHaveCommentS;
	/**
	 * 是在评论表单步骤二是否提交
	 */
	public String isHaveCommentFromComments;
	/**
	 * 文章ID
	 */
	public String article_idString;
	public String dataString;
	private static NewsData newsData;
		
	public NewsData(){
		dataString="";
		article_idString = "";
		isHaveCommentFromComments="";
		isHaveCommentS="";
	}
	public synchronized static NewsData getInstatnce(){
		if(newsData == null){
			newsData = new NewsData();
		}
		return newsData;
	}
	public String getDataString() {
		return dataString;
	}
	public void setDataString(String dataString) {
		this.dataString = dataString;
	}
	public String getArticle_idString() {
		return article_idString;
	}
	public void setArticle_idString(String article_idString) {
		this.article_idString = article_idString;
	}
	public String getIsHaveCommentFromComments() {
		return isHaveCommentFromComments;
	}
	public void setIsHaveCommentFromComments(String isHaveCommentFromComments) {
		this.isHaveCommentFromComments = isHaveCommentFromComments;
	}
	public String getIsHaveCommentS() {
		return isHaveCommentS;
	}
	public void setIsHaveCommentS(String isHaveCommentS) {
		this.isHaveCommentS = isHaveCommentS;
	}
		

}
