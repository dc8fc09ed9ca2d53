/*
 * Holds one channel's int id, its name and its list of article entries, each with a getter and a
 * setter. The nested ArticleEntry is a separate class from the ArticleEntry classes in the other
 * beans.
 */
package com.normevio.data;

import java.util.ArrayList;

public class SubHomeListEntry {

	/**
	 * Null until set. The getter returns the stored list itself.
	 */
	private ArrayList<ArticleEntry> articleList;
	private int channelId;
	private String channelName;

	public ArrayList<ArticleEntry> getArticleList() {
		return articleList;
	}

	public void setArticleList(ArrayList<ArticleEntry> articleList) {
		this.articleList = articleList;
	}

	public int getChannelId() {
		return channelId;
	}

	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	/**
	 * Does not extend Entry, unlike the ArticleEntry classes in the other beans, so it cannot be
	 * put in a list typed on Entry. It is non-static, so it needs an enclosing SubHomeListEntry
	 * instance.
	 */
	public class ArticleEntry {

		private int commentCount;
		private String icon;
		private int id;
		private String pubtime;
		private String title;
		/**
		 * A second title string stored apart from title; either can be null.
		 */
		private String title2;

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

		public String getTitle2() {
			return title2;
		}

		public void setTitle2(String title2) {
			this.title2 = title2;
		}
	}
}
