/*
 * Holds two lists, a main list and a focus list, plus an fkid string and a public corps count.
 * Both lists are typed on Entry, so they can mix any Entry subclass in one ordered list, including
 * the eleven nested classes declared here. Entry declares no members, so code that reads an
 * element must check its runtime class and cast it before any getter can be called. Each nested
 * class is a non-static inner class, so it can only be created through a HeadlineListBean
 * instance. The related classes reuse field names but not always field types, for example cid,
 * showrecommend and the comment count.
 */
package com.normevio.data;

import java.util.ArrayList;

public class HeadlineListBean {

	/**
	 * Typed on Entry rather than on one entry class, so elements of different classes can be
	 * interleaved in a single order. The getter returns the stored list itself, not a copy.
	 */
	private ArrayList<Entry> articleList;
	/**
	 * Stored as a String exactly as given; nothing here parses or checks it.
	 */
	private String fkid;
	/**
	 * Typed the same way as articleList. Nothing in this class limits which entry classes go into
	 * which list, so either list accepts any Entry.
	 */
	private ArrayList<Entry> focusArticleList;
	/**
	 * Public and without an accessor, so callers read and write it directly. It starts at 0, and
	 * nothing in this class changes it when either list changes.
	 */
	public int corpsCount;

	public ArrayList<Entry> getArticleList() {
		return articleList;
	}

	public void setArticleList(ArrayList<Entry> articleList) {
		this.articleList = articleList;
	}

	public String getFkid() {
		return fkid;
	}

	public void setFkid(String fkid) {
		this.fkid = fkid;
	}

	public ArrayList<Entry> getFocusArticleList() {
		return focusArticleList;
	}

	public void setFocusArticleList(ArrayList<Entry> focusArticleList) {
		this.focusArticleList = focusArticleList;
	}

	/**
	 * Of its six fields, only icon, id and title have getters. Description, pubtime and url are
	 * private fields that can only be set.
	 */
	public class AppTopicEntry extends Entry {

		private String icon;
		private int id;
		private String title;
		private String description;
		private String pubtime;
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

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public void setPubtime(String pubtime) {
			this.pubtime = pubtime;
		}

		public void setUrl(String url) {
			this.url = url;
		}
	}

	/**
	 * Carries the bi and viewbi strings with an int index and an int showrecommend. Only icon, id,
	 * title and viewbi have getters.
	 */
	public class ArticleAdEntry extends Entry {

		private String icon;
		private int id;
		private String title;
		private String viewbi;
		private String bi;
		/**
		 * An int stored as given. Nothing here checks it against the size of either list.
		 */
		private int index;
		private String intro;
		private int showrecommend;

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

		public String getViewbi() {
			return viewbi;
		}

		public void setViewbi(String viewbi) {
			this.viewbi = viewbi;
		}

		public void setBi(String bi) {
			this.bi = bi;
		}

		public void setIndex(int index) {
			this.index = index;
		}

		public void setIntro(String intro) {
			this.intro = intro;
		}

		public void setShowrecommend(int showrecommend) {
			this.showrecommend = showrecommend;
		}
	}

	/**
	 * A different class from the ArticleEntry classes in EventListBean and EventListBean2; within
	 * this file, the name ArticleEntry refers only to this one. Here type is an int and
	 * commentCount is an int.
	 */
	public class ArticleEntry extends Entry {

		private int commentCount;
		private String description;
		private String icon;
		private int id;
		private String pubtime;
		/**
		 * Kept as a String, so comparing two values as text orders "10" before "9".
		 */
		private String sort_id;
		private String title;
		private int type;
		private String url;

		public int getCommentCount() {
			return commentCount;
		}

		public void setCommentCount(int commentCount) {
			this.commentCount = commentCount;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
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

		public String getPubtime() {
			return pubtime;
		}

		public void setPubtime(String pubtime) {
			this.pubtime = pubtime;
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
	 * Has no id field. Its link is the url string, with an int browser value beside it, and index,
	 * intro and showrecommend have setters only.
	 */
	public class ArticleUrlEntry extends Entry {

		private String bi;
		private int browser;
		private String icon;
		private String title;
		private String url;
		private String viewbi;
		private int index;
		private String intro;
		private int showrecommend;

		public String getBi() {
			return bi;
		}

		public void setBi(String bi) {
			this.bi = bi;
		}

		public int getBrowser() {
			return browser;
		}

		public void setBrowser(int browser) {
			this.browser = browser;
		}

		public String getIcon() {
			return icon;
		}

		public void setIcon(String icon) {
			this.icon = icon;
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

		public String getViewbi() {
			return viewbi;
		}

		public void setViewbi(String viewbi) {
			this.viewbi = viewbi;
		}

		public void setIndex(int index) {
			this.index = index;
		}

		public void setIntro(String intro) {
			this.intro = intro;
		}

		public void setShowrecommend(int showrecommend) {
			this.showrecommend = showrecommend;
		}
	}

	/**
	 * Combines the corp fields cid, clogo and cname with fields prefixed a_. Of the a_ fields,
	 * only a_title has a getter. Here cid is an int, while SearchEntry.SearchCorpEntry stores cid
	 * as a String, so comparing the two needs a conversion.
	 */
	public class CorpsEntry extends Entry {

		private String a_title;
		private int cid;
		private String clogo;
		private String cname;
		private int a_id;
		private int a_type;
		private String a_url;

		public String getA_title() {
			return a_title;
		}

		public void setA_title(String a_title) {
			this.a_title = a_title;
		}

		public int getCid() {
			return cid;
		}

		public void setCid(int cid) {
			this.cid = cid;
		}

		public String getClogo() {
			return clogo;
		}

		public void setClogo(String clogo) {
			this.clogo = clogo;
		}

		public String getCname() {
			return cname;
		}

		public void setCname(String cname) {
			this.cname = cname;
		}

		public void setA_id(int a_id) {
			this.a_id = a_id;
		}

		public void setA_type(int a_type) {
			this.a_type = a_type;
		}

		public void setA_url(String a_url) {
			this.a_url = a_url;
		}
	}

	/**
	 * Here showreCommend is a String spelled with a capital C, while ArticleAdEntry has an int
	 * showrecommend. Moving a value between them needs a parse or a format step.
	 */
	public class FocusArticleAdEntry extends Entry {

		private String bi;
		private String icon;
		private int id;
		/**
		 * Stored as text; a value such as "1" stays a String, not a number.
		 */
		private String showreCommend;
		private String sort_id;
		private String title;
		private String viewbi;

		public String getBi() {
			return bi;
		}

		public void setBi(String bi) {
			this.bi = bi;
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

		public String getShowreCommend() {
			return showreCommend;
		}

		public void setShowreCommend(String showreCommend) {
			this.showreCommend = showreCommend;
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

		public String getViewbi() {
			return viewbi;
		}

		public void setViewbi(String viewbi) {
			this.viewbi = viewbi;
		}
	}

	/**
	 * Holds title2 as a second title string next to title. Each is stored on its own, and either
	 * can be null.
	 */
	public class FocusArticleEntry extends Entry {

		private String icon;
		private int id;
		private String pubtime;
		private String sort_id;
		private String title;
		private String title2;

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

		public String getPubtime() {
			return pubtime;
		}

		public void setPubtime(String pubtime) {
			this.pubtime = pubtime;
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

		public String getTitle2() {
			return title2;
		}

		public void setTitle2(String title2) {
			this.title2 = title2;
		}
	}

	/**
	 * Has no id field, only four Strings: icon, title, title2 and url.
	 */
	public class FocusTopicEntry extends Entry {

		private String icon;
		private String title;
		private String title2;
		private String url;

		public String getIcon() {
			return icon;
		}

		public void setIcon(String icon) {
			this.icon = icon;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getTitle2() {
			return title2;
		}

		public void setTitle2(String title2) {
			this.title2 = title2;
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}
	}

	/**
	 * Has the same five String fields that ArticleUrlEntry has, but none of its browser, index,
	 * intro or showrecommend fields.
	 */
	public class FocusUrlAdEntry extends Entry {

		private String bi;
		private String icon;
		private String title;
		private String url;
		private String viewbi;

		public String getBi() {
			return bi;
		}

		public void setBi(String bi) {
			this.bi = bi;
		}

		public String getIcon() {
			return icon;
		}

		public void setIcon(String icon) {
			this.icon = icon;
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

		public String getViewbi() {
			return viewbi;
		}

		public void setViewbi(String viewbi) {
			this.viewbi = viewbi;
		}
	}

	/**
	 * Holds three separate icon strings, icon1 to icon3, instead of a list, so this class has room
	 * for exactly three image links. Here comment_count is a String, while PicturesayBean stores
	 * it as an int and ArticleEntry stores commentCount as an int.
	 */
	public class PicturesayEntry extends Entry {

		private String description;
		private String icon1;
		private String icon2;
		private String icon3;
		private int id;
		private String pubtime;
		private String title;
		/**
		 * A separate int from id. It has only a setter.
		 */
		private int articleId;
		private String comment_count;

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public String getIcon1() {
			return icon1;
		}

		public void setIcon1(String icon1) {
			this.icon1 = icon1;
		}

		public String getIcon2() {
			return icon2;
		}

		public void setIcon2(String icon2) {
			this.icon2 = icon2;
		}

		public String getIcon3() {
			return icon3;
		}

		public void setIcon3(String icon3) {
			this.icon3 = icon3;
		}

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getPubtime() {
			return pubtime;
		}

		public void setPubtime(String pubtime) {
			this.pubtime = pubtime;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setArticleId(int articleId) {
			this.articleId = articleId;
		}

		public void setComment_count(String comment_count) {
			this.comment_count = comment_count;
		}
	}

	/**
	 * Has the fields of AppTopicEntry except url, and unlike AppTopicEntry it has a getter and a
	 * setter for every field.
	 */
	public class TopicEntry extends Entry {

		private String description;
		private String icon;
		private int id;
		private String pubtime;
		private String title;

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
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

		public String getPubtime() {
			return pubtime;
		}

		public void setPubtime(String pubtime) {
			this.pubtime = pubtime;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}
}
