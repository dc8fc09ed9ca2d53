/*
 * Holds one column's header fields (id, name, logo, description, flag) and the list of its
 * entries. Each element is a ColumnListEntry, an Entry subclass with a type number and a url
 * alongside the article id, channel, comment count and title.
 */
package com.normevio.data;

import java.util.ArrayList;

public class ColumnListBean {

	/**
	 * Null until set; the getter returns the same list instance.
	 */
	private ArrayList<ColumnListEntry> columnEntryList;
	private String description;
	private String flag;
	private int id;
	private String logo;
	private String name;

	public ArrayList<ColumnListEntry> getColumnEntryList() {
		return columnEntryList;
	}

	public void setColumnEntryList(ArrayList<ColumnListEntry> columnEntryList) {
		this.columnEntryList = columnEntryList;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Non-static, so it needs an enclosing ColumnListBean. Unlike
	 * BusinessListBean.BusinessArticleEntry, it keeps pubtime as raw text and has a setter for
	 * channelId.
	 */
	public class ColumnListEntry extends Entry {

		private int channelId;
		private int comment_count;
		private String icon;
		private int id;
		private String pubtime;
		private String title;
		/**
		 * Int, so it reads 0 when never set.
		 */
		private int type;
		private String url;

		public int getChannelId() {
			return channelId;
		}

		public void setChannelId(int channelId) {
			this.channelId = channelId;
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
