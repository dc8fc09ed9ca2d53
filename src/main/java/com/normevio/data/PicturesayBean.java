/*
 * Holds one picture story: its image list, a list of recommended items, and scalar fields for id,
 * articleid, title, url, icon, description and two counts. Both nested classes are non-static
 * inner classes, so each needs an enclosing PicturesayBean instance. All scalar fields have
 * setters only, while the two lists have getters too.
 */
package com.normevio.data;

import java.util.ArrayList;

public class PicturesayBean {

	/**
	 * Null until set. The getter returns the stored list, so changes made through it change the
	 * bean, and images stay in the order the list was built.
	 */
	private ArrayList<PicturesayImage> imageList;
	private ArrayList<Recommends> recoList;
	private int articleid;
	/**
	 * An int here, while HeadlineListBean.PicturesayEntry stores comment_count as a String.
	 */
	private int comment_count;
	private String description;
	private int goodcnt;
	private String icon;
	private int id;
	private String title;
	private String url;

	public ArrayList<PicturesayImage> getImageList() {
		return imageList;
	}

	public void setImageList(ArrayList<PicturesayImage> imageList) {
		this.imageList = imageList;
	}

	public ArrayList<Recommends> getRecoList() {
		return recoList;
	}

	public void setRecoList(ArrayList<Recommends> recoList) {
		this.recoList = recoList;
	}

	public void setArticleid(int articleid) {
		this.articleid = articleid;
	}

	public void setComment_count(int comment_count) {
		this.comment_count = comment_count;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setGoodcnt(int goodcnt) {
		this.goodcnt = goodcnt;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public class PicturesayImage {

		private String description;
		/**
		 * An int kept with each image. Nothing in this class sorts imageList by it.
		 */
		private int priority;
		/**
		 * Public as well as settable, so callers read the image address directly from this field.
		 */
		public String url;

		public void setDescription(String description) {
			this.description = description;
		}

		public void setPriority(int priority) {
			this.priority = priority;
		}

		public void setUrl(String url) {
			this.url = url;
		}
	}

	/**
	 * Holds id, icon and title, each with a getter and a setter, for one recommended item.
	 */
	public class Recommends {

		private String icon;
		private int id;
		private String title;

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

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}
}
