/*
 * Holds a list of job entries and a flag string. JobEntry extends Entry, so it can sit in lists
 * typed on Entry. As a non-static inner class, JobEntry needs an enclosing RecruitmentListBean
 * instance to be created.
 */
package com.normevio.data;

import java.util.ArrayList;

public class RecruitmentListBean {

	/**
	 * Null until set. The getter returns the stored list itself, not a copy.
	 */
	private ArrayList<JobEntry> articleList;
	private String flag;

	public ArrayList<JobEntry> getArticleList() {
		return articleList;
	}

	public void setArticleList(ArrayList<JobEntry> articleList) {
		this.articleList = articleList;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public class JobEntry extends Entry {

		/**
		 * An int rather than a boolean, and nothing here limits it to 0 or 1.
		 */
		private int appliable;
		private String city;
		private String company;
		private int id;
		private String name;
		/**
		 * Kept as text, so a value is stored as received and must be parsed before any arithmetic.
		 */
		private String salary;

		public int getAppliable() {
			return appliable;
		}

		public void setAppliable(int appliable) {
			this.appliable = appliable;
		}

		public String getCity() {
			return city;
		}

		public void setCity(String city) {
			this.city = city;
		}

		public String getCompany() {
			return company;
		}

		public void setCompany(String company) {
			this.company = company;
		}

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getSalary() {
			return salary;
		}

		public void setSalary(String salary) {
			this.salary = salary;
		}
	}
}
