/*
 * Holds commercial content as one shared object: an article recommendation, a topic banner and a
 * list of commercial image entries. getInstatnce creates the single instance on its first call and
 * returns that same object afterwards, so values set through it are visible to every later caller.
 * Only creation runs under the class lock; the getters and setters take no lock. The constructor
 * stays public, so a CommercialBean created directly holds its own values, not the shared ones.
 */
package com.normevio.data;

import java.util.List;

public class CommercialBean {

	private ArticleRecommendEntry articleRecommendEntry;
	private TopicEntry topicEntry;
	private List<CommercialEntry> mCommercialEntryList;

	public ArticleRecommendEntry getArticleRecommendEntry() {
		return articleRecommendEntry;
	}

	public void setArticleRecommendEntry(ArticleRecommendEntry articleRecommendEntry) {
		this.articleRecommendEntry = articleRecommendEntry;
	}

	/**
	 * Null until the first getInstatnce call; after that it is never reset here.
	 */
	private static CommercialBean instance;

	/**
	 * The synchronized modifier makes the null check and the assignment one step, so two threads
	 * calling at once still get the same object.
	 */
	public static synchronized CommercialBean getInstatnce() {
		if (instance == null) {
			instance = new CommercialBean();
		}
		return instance;
	}

	public TopicEntry getTopicEntry() {
		return topicEntry;
	}

	public void setTopicEntry(TopicEntry topicEntry) {
		this.topicEntry = topicEntry;
	}

	public List<CommercialEntry> getmCommercialEntryList() {
		return mCommercialEntryList;
	}

	public void setmCommercialEntryList(List<CommercialEntry> mCommercialEntryList) {
		this.mCommercialEntryList = mCommercialEntryList;
	}

	public class ArticleRecommendEntry {

		private String description;
		private String flag;
		private String icon;
		private int id;
		private String redirect_url;
		private String title;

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

		public String getRedirect_url() {
			return redirect_url;
		}

		public void setRedirect_url(String redirect_url) {
			this.redirect_url = redirect_url;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}

	/**
	 * Non-static inner class, so entries are made through an enclosing CommercialBean. postion has
	 * a setter only and is text, unlike the int postion in DiscoveryBean.
	 */
	public class CommercialEntry {

		private String img_redict;
		private String img_url;
		private String isread;
		private String postion;

		public String getImg_redict() {
			return img_redict;
		}

		public void setImg_redict(String img_redict) {
			this.img_redict = img_redict;
		}

		public String getImg_url() {
			return img_url;
		}

		public void setImg_url(String img_url) {
			this.img_url = img_url;
		}

		public String getIsread() {
			return isread;
		}

		public void setIsread(String isread) {
			this.isread = isread;
		}

		public void setPostion(String postion) {
			this.postion = postion;
		}
	}

	public class TopicEntry {

		/**
		 * Int, 0 when never set.
		 */
		private int enable;
		private String img_url;
		private String redirect_url;

		public int getEnable() {
			return enable;
		}

		public void setEnable(int enable) {
			this.enable = enable;
		}

		public String getImg_url() {
			return img_url;
		}

		public void setImg_url(String img_url) {
			this.img_url = img_url;
		}

		public String getRedirect_url() {
			return redirect_url;
		}

		public void setRedirect_url(String redirect_url) {
			this.redirect_url = redirect_url;
		}
	}
}
