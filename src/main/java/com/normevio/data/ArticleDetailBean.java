/*
 * Holds the full record of one article as plain fields filled in by setter calls. These are text
 * fields for the title, body, description, source, icon, url, publish and end times and counters,
 * plus one nested object each for an article ad, a URL ad and a company, and a list of related
 * articles. Only the related-article list can be read back through a getter in this class. No
 * setter checks or converts its input, so number-like values stay exactly as the text they were
 * given.
 */
package com.normevio.data;

import java.util.ArrayList;

public class ArticleDetailBean {

	/**
	 * Null until setRelatedArticleList runs. The getter hands back this same list object, so
	 * adding or removing items through it changes this bean.
	 */
	private ArrayList<RelatedArticle> relatedArticleList;
	private ArticleAdEntry articleAdEntry;
	private String articleType;
	/**
	 * Kept as text here, while several other beans hold comment counts as int. A caller that needs
	 * a number has to parse it and handle empty or non-numeric text itself.
	 */
	private String comment_count;
	private String content;
	private CorpEntry corpEntry;
	private String description;
	private String enddate;
	private String from;
	private String goodcnt;
	private String icon;
	private String id;
	/**
	 * Held as raw text; nothing here turns it into a boolean.
	 */
	private String ismore;
	private String pubtime;
	private String sort_id;
	private String title;
	private String url;
	private UrlAdEntry urlAdEntry;

	public ArrayList<RelatedArticle> getRelatedArticleList() {
		return relatedArticleList;
	}

	public void setRelatedArticleList(ArrayList<RelatedArticle> relatedArticleList) {
		this.relatedArticleList = relatedArticleList;
	}

	public void setArticleAdEntry(ArticleAdEntry articleAdEntry) {
		this.articleAdEntry = articleAdEntry;
	}

	public void setArticleType(String articleType) {
		this.articleType = articleType;
	}

	public void setComment_count(String comment_count) {
		this.comment_count = comment_count;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCorpEntry(CorpEntry corpEntry) {
		this.corpEntry = corpEntry;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setEnddate(String enddate) {
		this.enddate = enddate;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public void setGoodcnt(String goodcnt) {
		this.goodcnt = goodcnt;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIsmore(String ismore) {
		this.ismore = ismore;
	}

	public void setPubtime(String pubtime) {
		this.pubtime = pubtime;
	}

	public void setSort_id(String sort_id) {
		this.sort_id = sort_id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setUrlAdEntry(UrlAdEntry urlAdEntry) {
		this.urlAdEntry = urlAdEntry;
	}

	/**
	 * Non-static inner class, so each instance belongs to an enclosing ArticleDetailBean and is
	 * created with bean.new ArticleAdEntry() rather than a plain new.
	 */
	public class ArticleAdEntry {

		private String bi;
		private String description;
		private String icon;
		private String id;
		private String showreCommend;
		private String title;
		private String viewbi;

		public void setBi(String bi) {
			this.bi = bi;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public void setIcon(String icon) {
			this.icon = icon;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setShowreCommend(String showreCommend) {
			this.showreCommend = showreCommend;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setViewbi(String viewbi) {
			this.viewbi = viewbi;
		}
	}

	/**
	 * Also non-static, so creating one needs an ArticleDetailBean instance; its four fields are
	 * all text and have setters only.
	 */
	public class CorpEntry {

		private String cid;
		private String clogo;
		private String cname;
		private String ctitle;

		public void setCid(String cid) {
			this.cid = cid;
		}

		public void setClogo(String clogo) {
			this.clogo = clogo;
		}

		public void setCname(String cname) {
			this.cname = cname;
		}

		public void setCtitle(String ctitle) {
			this.ctitle = ctitle;
		}
	}

	/**
	 * Element type of relatedArticleList; as a non-static inner class it too needs an enclosing
	 * ArticleDetailBean. Every field, the ids included, is text.
	 */
	public class RelatedArticle {

		private String id;
		private String relatedArticleId;
		private String relatedChanneFrom;
		private String relatedChannelId;
		private String relatedTime;
		private String relatedTitle;

		public void setId(String id) {
			this.id = id;
		}

		public void setRelatedArticleId(String relatedArticleId) {
			this.relatedArticleId = relatedArticleId;
		}

		public void setRelatedChanneFrom(String relatedChanneFrom) {
			this.relatedChanneFrom = relatedChanneFrom;
		}

		public void setRelatedChannelId(String relatedChannelId) {
			this.relatedChannelId = relatedChannelId;
		}

		public void setRelatedTime(String relatedTime) {
			this.relatedTime = relatedTime;
		}

		public void setRelatedTitle(String relatedTitle) {
			this.relatedTitle = relatedTitle;
		}
	}

	/**
	 * Same fields as ArticleAdEntry except that it carries a url in place of id and showreCommend.
	 */
	public class UrlAdEntry {

		private String bi;
		private String description;
		private String icon;
		private String title;
		private String url;
		private String viewbi;

		public void setBi(String bi) {
			this.bi = bi;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public void setIcon(String icon) {
			this.icon = icon;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public void setViewbi(String viewbi) {
			this.viewbi = viewbi;
		}
	}
}
