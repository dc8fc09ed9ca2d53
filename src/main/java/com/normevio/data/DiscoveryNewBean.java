/*
 * Holds three independent lists, for exhibitions, hand-picked items and tags, each with its own
 * nested element type. Each getter returns the stored list itself and each setter replaces it, so
 * a list stays null until it is set. The element types are non-static inner classes and need an
 * enclosing DiscoveryNewBean to be created.
 */
package com.normevio.data;

import java.util.ArrayList;

public class DiscoveryNewBean {

	private ArrayList<ExhibitionEntity> exhibitionList;
	private ArrayList<HandPickEntry> handpickList;
	private ArrayList<TagsEntity> tagsList;

	public ArrayList<ExhibitionEntity> getExhibitionList() {
		return exhibitionList;
	}

	public void setExhibitionList(ArrayList<ExhibitionEntity> exhibitionList) {
		this.exhibitionList = exhibitionList;
	}

	public ArrayList<HandPickEntry> getHandpickList() {
		return handpickList;
	}

	public void setHandpickList(ArrayList<HandPickEntry> handpickList) {
		this.handpickList = handpickList;
	}

	public ArrayList<TagsEntity> getTagsList() {
		return tagsList;
	}

	public void setTagsList(ArrayList<TagsEntity> tagsList) {
		this.tagsList = tagsList;
	}

	/**
	 * type and id are int and read 0 when never set; startdate stays text with no date parsing.
	 */
	public class ExhibitionEntity {

		private String icon;
		private int id;
		private String region;
		private String startdate;
		private String title;
		private int type;
		private String url;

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

		public String getRegion() {
			return region;
		}

		public void setRegion(String region) {
			this.region = region;
		}

		public String getStartdate() {
			return startdate;
		}

		public void setStartdate(String startdate) {
			this.startdate = startdate;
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

	/**
	 * Carries only icon, url, id and type, with no title field.
	 */
	public class HandPickEntry {

		private String icon;
		private int id;
		private int type;
		private String url;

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

	/**
	 * Both tid and tname are text. tid is not converted to a number here, unlike the int ids of
	 * the other two element types.
	 */
	public class TagsEntity {

		private String tid;
		private String tname;

		public String getTid() {
			return tid;
		}

		public void setTid(String tid) {
			this.tid = tid;
		}

		public String getTname() {
			return tname;
		}

		public void setTname(String tname) {
			this.tname = tname;
		}
	}
}
