/*
 * Holds one business record with its counts, vote, links and description, plus a list of its
 * articles. The article elements are BusinessArticleEntry objects, an Entry subclass whose
 * setPubtime parses text into a long. Only the article list has a getter here; the other fields
 * are just stored.
 */
package com.normevio.data;

import java.util.ArrayList;

public class BusinessListBean {

	/**
	 * Null until set; the getter returns the same list instance.
	 */
	private ArrayList<BusinessArticleEntry> businessArticleList;
	private int badcnt;
	private String description;
	private String flag;
	private int goodcnt;
	private int id;
	private String logo;
	private String name;
	private String originator;
	private String url;
	private int vote;
	private String website;

	public ArrayList<BusinessArticleEntry> getBusinessArticleList() {
		return businessArticleList;
	}

	public void setBusinessArticleList(ArrayList<BusinessArticleEntry> businessArticleList) {
		this.businessArticleList = businessArticleList;
	}

	public void setBadcnt(int badcnt) {
		this.badcnt = badcnt;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setGoodcnt(int goodcnt) {
		this.goodcnt = goodcnt;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOriginator(String originator) {
		this.originator = originator;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setVote(int vote) {
		this.vote = vote;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	/**
	 * Non-static inner class, so it needs an enclosing BusinessListBean. channelId has a getter
	 * but no setter in this class, so code here never changes it from 0.
	 */
	public class BusinessArticleEntry extends Entry {

		private int channelId;
		private int comment_count;
		private String icon;
		private int id;
		private long pubtime;
		private String title;

		public int getChannelId() {
			return channelId;
		}

		public int getComment_count() {
			return comment_count;
		}

		public void setComment_count(int comment_count) {
			this.comment_count = comment_count;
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

		public long getPubtime() {
			return pubtime;
		}

		/**
		 * The reply gives the publishing time as epoch milliseconds in text; empty text gives 0.
		 */
		public void setPubtime(String pubtime) {
			// A null argument throws NullPointerException at length(). Text that is not a whole
			// number in long range, such as "12a", throws NumberFormatException. "1500" is stored
			// as 1500.
			this.pubtime = pubtime.length() == 0 ? 0 : Long.parseLong(pubtime);
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}
}
