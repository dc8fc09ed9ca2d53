/*
 * Plain holder for a list of AppEntry items and a flag string, read and written only through
 * getters and setters.
 */
package com.normevio.data;

import java.util.ArrayList;

public class AppsBean {

	/**
	 * Null until setApps is called.
	 */
	private ArrayList<AppEntry> apps;
	private String flag;

	public ArrayList<AppEntry> getApps() {
		return apps;
	}

	public void setApps(ArrayList<AppEntry> apps) {
		this.apps = apps;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	/**
	 * A non-static inner class, so each AppEntry needs an enclosing AppsBean instance.
	 */
	public class AppEntry {

		private String durl;
		private String icon;
		/**
		 * The only numeric field; the others are strings.
		 */
		private int id;
		private String intro;
		private String name;

		public String getDurl() {
			return durl;
		}

		public void setDurl(String durl) {
			this.durl = durl;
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

		public String getIntro() {
			return intro;
		}

		public void setIntro(String intro) {
			this.intro = intro;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}
	}
}
