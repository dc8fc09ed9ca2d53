/*
 * Holds a search result: a list of matching articles and a single matching corp. Neither nested
 * class extends Entry, so neither can go into a list typed on Entry. Both are non-static inner
 * classes, so each needs an enclosing SearchEntry instance.
 */
package com.normevio.data;

import java.util.ArrayList;

public class SearchEntry {

	/**
	 * Null until set. The getter returns this same list, so changes made through it change the
	 * bean.
	 */
	private ArrayList<SearchArticleEntry> searchArticleEntryList;
	/**
	 * One corp, not a list; null when none has been set.
	 */
	private SearchCorpEntry searchCorpEntry;

	public ArrayList<SearchArticleEntry> getSearchArticleEntryList() {
		return searchArticleEntryList;
	}

	public void setSearchArticleEntryList(ArrayList<SearchArticleEntry> searchArticleEntryList) {
		this.searchArticleEntryList = searchArticleEntryList;
	}

	public SearchCorpEntry getSearchCorpEntry() {
		return searchCorpEntry;
	}

	public void setSearchCorpEntry(SearchCorpEntry searchCorpEntry) {
		this.searchCorpEntry = searchCorpEntry;
	}

	/**
	 * Uses intro as its text field, where the headline entry classes use description.
	 */
	public class SearchArticleEntry {

		private int id;
		private String intro;
		private String pubtime;
		private String title;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getIntro() {
			return intro;
		}

		public void setIntro(String intro) {
			this.intro = intro;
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

	public class SearchCorpEntry {

		/**
		 * A String here, while HeadlineListBean.CorpsEntry stores cid as an int, so matching the
		 * two needs a conversion.
		 */
		private String cid;
		private String clogo;
		private String cname;
		private String title;

		public String getCid() {
			return cid;
		}

		public void setCid(String cid) {
			this.cid = cid;
		}

		public String getClogo() {
			return clogo;
		}

		public void setClogo(String clogo) {
			this.clogo = clogo;
		}

		public String getCname() {
			return cname;
		}

		public void setCname(String cname) {
			this.cname = cname;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}
}
