/*
 * Holds a list of column entries. Each entry has an id, name, logo, description, a subscription
 * flag and an attached item given by a_id, a_title, a_type and a_url.
 */
package com.normevio.data;

import java.util.ArrayList;

public class ColumnBean {

	/**
	 * Null until setColumnList. The getter returns the same list object, so edits made through it
	 * change this bean.
	 */
	private ArrayList<ColumnEntry> columnList;

	public ArrayList<ColumnEntry> getColumnList() {
		return columnList;
	}

	public void setColumnList(ArrayList<ColumnEntry> columnList) {
		this.columnList = columnList;
	}

	/**
	 * Non-static inner class, so each entry needs an enclosing ColumnBean instance.
	 */
	public class ColumnEntry {

		private int a_id;
		private String a_title;
		private int a_type;
		private String a_url;
		private String description;
		private int id;
		private boolean isSubscribed;
		private String logo;
		private String name;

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

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		/**
		 * The boolean getter is named getIsSubscribed, not isSubscribed, and returns false when
		 * never set.
		 */
		public boolean getIsSubscribed() {
			return isSubscribed;
		}

		public void setIsSubscribed(boolean isSubscribed) {
			this.isSubscribed = isSubscribed;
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
	}
}
