/*
 * Has the same shape as EventListBean: an article list, a flag and one recommended module. Its
 * ArticleEntry adds five fields: articletype, level, url, urlflag and type. The nested classes
 * here are separate types from EventListBean's classes of the same names, so an
 * EventListBean.ArticleEntry cannot be added to this bean's list, and the two are not
 * interchangeable without copying field by field.
 */
package com.normevio.data;

import java.util.ArrayList;

public class EventListBean2 {

	/**
	 * Null until set. The getter returns the stored list itself, so changes made through it change
	 * the bean.
	 */
	private ArrayList<ArticleEntry> articleList;
	private String flag;
	private ModuleRecommendEntry moduleRecommendEntry;

	public ArrayList<ArticleEntry> getArticleList() {
		return articleList;
	}

	public void setArticleList(ArrayList<ArticleEntry> articleList) {
		this.articleList = articleList;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public ModuleRecommendEntry getModuleRecommendEntry() {
		return moduleRecommendEntry;
	}

	public void setModuleRecommendEntry(ModuleRecommendEntry moduleRecommendEntry) {
		this.moduleRecommendEntry = moduleRecommendEntry;
	}

	/**
	 * A non-static inner class, so it needs an enclosing EventListBean2 instance. Because it
	 * extends Entry, it can be stored in lists typed on Entry. Unset int fields read as 0 and
	 * unset Strings read as null.
	 */
	public class ArticleEntry extends Entry {

		/**
		 * An int, while the type field below is a String. The two are separate values, and nothing
		 * here keeps them in step.
		 */
		private int articletype;
		private int channelId;
		private String city;
		private int coupon;
		private String description;
		private String endtime;
		private int free;
		private String icon;
		private int id;
		private int level;
		private int recommend;
		private String theme;
		private String time;
		private String title;
		private String url;
		/**
		 * Stored as an int next to the url String. Nothing in this class links the two or checks
		 * the range of urlflag.
		 */
		private int urlflag;
		/**
		 * A String with only a setter, so code outside this class can write it but has no accessor
		 * to read it.
		 */
		private String type;

		public int getArticletype() {
			return articletype;
		}

		public void setArticletype(int articletype) {
			this.articletype = articletype;
		}

		public int getChannelId() {
			return channelId;
		}

		public void setChannelId(int channelId) {
			this.channelId = channelId;
		}

		public String getCity() {
			return city;
		}

		public void setCity(String city) {
			this.city = city;
		}

		public int getCoupon() {
			return coupon;
		}

		public void setCoupon(int coupon) {
			this.coupon = coupon;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public String getEndtime() {
			return endtime;
		}

		public void setEndtime(String endtime) {
			this.endtime = endtime;
		}

		public int getFree() {
			return free;
		}

		public void setFree(int free) {
			this.free = free;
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

		public int getLevel() {
			return level;
		}

		public void setLevel(int level) {
			this.level = level;
		}

		public int getRecommend() {
			return recommend;
		}

		public void setRecommend(int recommend) {
			this.recommend = recommend;
		}

		public String getTheme() {
			return theme;
		}

		public void setTheme(String theme) {
			this.theme = theme;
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

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public int getUrlflag() {
			return urlflag;
		}

		public void setUrlflag(int urlflag) {
			this.urlflag = urlflag;
		}

		public void setType(String type) {
			this.type = type;
		}
	}

	/**
	 * Holds the same three fields as EventListBean.ModuleRecommendEntry but is a separate class,
	 * so the two cannot be assigned to each other.
	 */
	public class ModuleRecommendEntry {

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
