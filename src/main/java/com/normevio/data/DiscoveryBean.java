/*
 * Holds four separate lists, for activities, ads, data items and jobs, each with its own nested
 * element type. Every list starts null and is replaced, not merged, by its setter, and each getter
 * returns the stored list itself. All four element types are non-static inner classes, so each
 * element needs an enclosing DiscoveryBean instance to be created.
 */
package com.normevio.data;

import java.util.ArrayList;

public class DiscoveryBean {

	/**
	 * The four lists are independent; setting one leaves the others as they were.
	 */
	private ArrayList<ActivityArticleEntry> activityList;
	private ArrayList<AdArticleEntry> adList;
	private ArrayList<DataArticleEntry> dataList;
	private ArrayList<JobArticleEntry> jobList;

	public ArrayList<ActivityArticleEntry> getActivityList() {
		return activityList;
	}

	public void setActivityList(ArrayList<ActivityArticleEntry> activityList) {
		this.activityList = activityList;
	}

	public ArrayList<AdArticleEntry> getAdList() {
		return adList;
	}

	public void setAdList(ArrayList<AdArticleEntry> adList) {
		this.adList = adList;
	}

	public ArrayList<DataArticleEntry> getDataList() {
		return dataList;
	}

	public void setDataList(ArrayList<DataArticleEntry> dataList) {
		this.dataList = dataList;
	}

	public ArrayList<JobArticleEntry> getJobList() {
		return jobList;
	}

	public void setJobList(ArrayList<JobArticleEntry> jobList) {
		this.jobList = jobList;
	}

	/**
	 * Keeps time and sort_id as text; nothing here parses them.
	 */
	public class ActivityArticleEntry {

		private String city;
		private String icon;
		private int id;
		private String sort_id;
		private String time;
		private String title;

		public String getCity() {
			return city;
		}

		public void setCity(String city) {
			this.city = city;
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

		public String getSort_id() {
			return sort_id;
		}

		public void setSort_id(String sort_id) {
			this.sort_id = sort_id;
		}

		public String getTime() {
			return time;
		}

		public void setTime(String time) {
			this.time = time;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}

	/**
	 * postion is an int here and reads 0 when never set, while CommercialBean.CommercialEntry
	 * keeps a field of the same name as text.
	 */
	public class AdArticleEntry {

		private String img;
		private int postion;
		private String url;

		public String getImg() {
			return img;
		}

		public void setImg(String img) {
			this.img = img;
		}

		public int getPostion() {
			return postion;
		}

		public void setPostion(int postion) {
			this.postion = postion;
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}
	}

	/**
	 * variate is held as text alongside the title, with no format check.
	 */
	public class DataArticleEntry {

		private int id;
		private String sort_id;
		private String title;
		private String variate;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getSort_id() {
			return sort_id;
		}

		public void setSort_id(String sort_id) {
			this.sort_id = sort_id;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getVariate() {
			return variate;
		}

		public void setVariate(String variate) {
			this.variate = variate;
		}
	}

	/**
	 * Unlike the activity and data entries, it has a name in place of a title, along with company
	 * and city.
	 */
	public class JobArticleEntry {

		private String city;
		private String company;
		private String icon;
		private int id;
		private String name;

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

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}
	}
}
