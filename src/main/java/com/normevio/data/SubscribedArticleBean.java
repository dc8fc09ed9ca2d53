/*
 * Holds a list of subscribed-article entries. Each entry carries an article's id, title, icon,
 * publication time, comment count and url, along with three int codes: category, sid and type.
 */
package com.normevio.data;

import java.util.ArrayList;

public class SubscribedArticleBean {

	/**
	 * Null until set. The getter returns the stored list, not a copy.
	 */
	private ArrayList<SubscribedArticleEntry> subscribedArticleList;

	public ArrayList<SubscribedArticleEntry> getSubscribedArticleList() {
		return subscribedArticleList;
	}

	public void setSubscribedArticleList(ArrayList<SubscribedArticleEntry> subscribedArticleList) {
		this.subscribedArticleList = subscribedArticleList;
	}

	/**
	 * A non-static inner class that does not extend Entry, so it needs an enclosing
	 * SubscribedArticleBean instance and cannot join lists typed on Entry.
	 */
	public class SubscribedArticleEntry {

		private int category;
		private String icon;
		private int id;
		private String pubtime;
		/**
		 * An int, the same type as SynchronousArticleEntry's sid, so the two can be compared
		 * directly.
		 */
		private int sid;
		private String title;
		/**
		 * An int here, while HeadlineListBean.PicturesayEntry keeps its comment_count as a String.
		 */
		private int comment_count;
		private int type;
		private String url;

		public int getCategory() {
			return category;
		}

		public void setCategory(int category) {
			this.category = category;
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

		public int getSid() {
			return sid;
		}

		public void setSid(int sid) {
			this.sid = sid;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public int getComment_count() {
			return comment_count;
		}

		public void setComment_count(int comment_count) {
			this.comment_count = comment_count;
		}

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}
	}
}
