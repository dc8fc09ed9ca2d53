/*
 * Holds a list of business entries and a flag string. Each entry carries an id, name and logo, an
 * attached item given by a_id, a_title, a_type and a_url, two counts kept as text, and read and
 * subscribed flags.
 */
package com.normevio.data;

import java.util.ArrayList;

public class BusinessBean {

	/**
	 * Null until setCorpList; the getter returns the same list object.
	 */
	private ArrayList<BusinessEntry> corpList;
	private String flag;

	public ArrayList<BusinessEntry> getCorpList() {
		return corpList;
	}

	public void setCorpList(ArrayList<BusinessEntry> corpList) {
		this.corpList = corpList;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public class BusinessEntry {

		/**
		 * The int fields read 0 and the booleans read false when their setters never ran.
		 */
		private int a_id;
		private String a_title;
		private int a_type;
		private String a_url;
		private int id;
		private String logo;
		private String name;
		private boolean read;
		/**
		 * Backs isSub() and setSub(). It is a different value from the public isSub field below,
		 * so setting one leaves the other unchanged.
		 */
		private boolean sub;
		private String badNum;
		private String founder;
		private String goodNum;
		private String url;
		/**
		 * Public field, read and written directly. It starts false and is not tied to sub or to
		 * isSub().
		 */
		public boolean isSub;

		public int getA_id() {
			return a_id;
		}

		public void setA_id(int a_id) {
			this.a_id = a_id;
		}

		public String getA_title() {
			return a_title;
		}

		public void setA_title(String a_title) {
			this.a_title = a_title;
		}

		public int getA_type() {
			return a_type;
		}

		public void setA_type(int a_type) {
			this.a_type = a_type;
		}

		public String getA_url() {
			return a_url;
		}

		public void setA_url(String a_url) {
			this.a_url = a_url;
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

		public boolean isRead() {
			return read;
		}

		public void setRead(boolean read) {
			this.read = read;
		}

		public boolean isSub() {
			return sub;
		}

		public void setSub(boolean sub) {
			this.sub = sub;
		}

		public void setBadNum(String badNum) {
			this.badNum = badNum;
		}

		public void setFounder(String founder) {
			this.founder = founder;
		}

		public void setGoodNum(String goodNum) {
			this.goodNum = goodNum;
		}

		public void setUrl(String url) {
			this.url = url;
		}
	}
}
