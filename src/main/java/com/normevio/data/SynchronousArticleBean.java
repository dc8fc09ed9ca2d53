/*
 * Holds a list of entries, each with sid, sname, sicon, stype and an int prior value. The entry
 * class is a non-static inner class, so it needs an enclosing SynchronousArticleBean instance.
 */
package com.normevio.data;

import java.util.ArrayList;

public class SynchronousArticleBean {

	/**
	 * Null until set. The getter returns the stored list itself.
	 */
	private ArrayList<SynchronousArticleEntry> synchronousArticleList;

	public ArrayList<SynchronousArticleEntry> getSynchronousArticleList() {
		return synchronousArticleList;
	}

	public void setSynchronousArticleList(ArrayList<SynchronousArticleEntry> synchronousArticleList) {
		this.synchronousArticleList = synchronousArticleList;
	}

	public class SynchronousArticleEntry {

		/**
		 * An int stored as given that has only a setter. Nothing here orders the list by it.
		 */
		private int prior;
		private String sicon;
		private int sid;
		private String sname;
		private int stype;

		public void setPrior(int prior) {
			this.prior = prior;
		}

		public String getSicon() {
			return sicon;
		}

		public void setSicon(String sicon) {
			this.sicon = sicon;
		}

		public int getSid() {
			return sid;
		}

		public void setSid(int sid) {
			this.sid = sid;
		}

		public String getSname() {
			return sname;
		}

		public void setSname(String sname) {
			this.sname = sname;
		}

		public int getStype() {
			return stype;
		}

		public void setStype(int stype) {
			this.stype = stype;
		}
	}
}
