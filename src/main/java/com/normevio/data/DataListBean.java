/*
 * Holds a flag string and a list of articles. Each article is an Entry subclass with a channel id,
 * comment count, id, icon, publish time and title.
 */
package com.normevio.data;

import java.util.ArrayList;

public class DataListBean {

	/**
	 * Null until setArticleList; the getter returns the same list object.
	 */
	private ArrayList<ArticleEntry> articleList;
	private String flag;

	public ArrayList<ArticleEntry> getArticleList() {
		return articleList;
	}

	public void setArticleList(ArrayList<ArticleEntry> articleList) {
		this.articleList = articleList;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	/**
	 * Non-static inner class, so each article needs an enclosing DataListBean. The int fields read
	 * 0 when never set, and pubtime stays text.
	 */
	public class ArticleEntry extends Entry {

		private int channelId;
		private int commentCount;
		private String icon;
		private int id;
		private String pubtime;
		private String title;

		public int getChannelId() {
			return channelId;
		}

		public void setChannelId(int channelId) {
			this.channelId = channelId;
		}

		public int getCommentCount() {
			return commentCount;
		}

		public void setCommentCount(int commentCount) {
			this.commentCount = commentCount;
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

		public String getPubtime() {
			return pubtime;
		}

		public void setPubtime(String pubtime) {
			this.pubtime = pubtime;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}
}
