/*
 * Holds one page of an article listing: a main article list, a separate focus list and an fkid
 * string. Both lists are typed as Entry, so each can hold any mix of the four Entry subclasses
 * declared here: plain articles, focus articles, focus article ads and focus URL ads. A reader has
 * to test or cast each element to its concrete subclass to reach the getters declared below. The
 * getters return the stored lists directly, so changes made through them affect this bean.
 */
package com.normevio.data;

import java.util.ArrayList;

public class ArticleListBean {

	/**
	 * Null until set. Nothing here stops this list from holding focus-type entries, or the focus
	 * list from holding plain ones.
	 */
	private ArrayList<Entry> articleList;
	private String fkid;
	private ArrayList<Entry> focusArticleList;

	public ArrayList<Entry> getArticleList() {
		return articleList;
	}

	public void setArticleList(ArrayList<Entry> articleList) {
		this.articleList = articleList;
	}

	public String getFkid() {
		return fkid;
	}

	public void setFkid(String fkid) {
		this.fkid = fkid;
	}

	public ArrayList<Entry> getFocusArticleList() {
		return focusArticleList;
	}

	public void setFocusArticleList(ArrayList<Entry> focusArticleList) {
		this.focusArticleList = focusArticleList;
	}

	/**
	 * Non-static inner class, so each instance needs an enclosing ArticleListBean. The comment
	 * count and id are int and read 0 when never set.
	 */
	public class ArticleEntry extends Entry {

		private int commentCount;
		private String icon;
		private int id;
		private String pubtime;
		private String title;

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

	/**
	 * Unlike FocusArticleEntry it has no pubtime, but it adds bi, viewbi and showreCommend, all as
	 * text.
	 */
	public class FocusArticleAdEntry extends Entry {

		private String bi;
		private String icon;
		private int id;
		private String showreCommend;
		private String title;
		private String viewbi;

		public String getBi() {
			return bi;
		}

		public void setBi(String bi) {
			this.bi = bi;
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

		public String getShowreCommend() {
			return showreCommend;
		}

		public void setShowreCommend(String showreCommend) {
			this.showreCommend = showreCommend;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getViewbi() {
			return viewbi;
		}

		public void setViewbi(String viewbi) {
			this.viewbi = viewbi;
		}
	}

	/**
	 * Same fields as ArticleEntry minus the comment count.
	 */
	public class FocusArticleEntry extends Entry {

		private String icon;
		private int id;
		private String pubtime;
		private String title;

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

	/**
	 * The only Entry subclass here that has a url and has no id.
	 */
	public class FocusUrlAdEntry extends Entry {

		private String bi;
		private String icon;
		private String title;
		private String url;
		private String viewbi;

		public String getBi() {
			return bi;
		}

		public void setBi(String bi) {
			this.bi = bi;
		}

		public String getIcon() {
			return icon;
		}

		public void setIcon(String icon) {
			this.icon = icon;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public String getViewbi() {
			return viewbi;
		}

		public void setViewbi(String viewbi) {
			this.viewbi = viewbi;
		}
	}
}
