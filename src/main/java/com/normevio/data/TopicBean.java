/*
 * Plain data holder for a topic: a title, description, two icon strings, a url and an ordered list
 * of content modules. Each module is one of several inner subclasses that carry either one ad, a
 * list of ads or a list of article records of a layout-specific shape. Every nested type is a
 * non-static inner class, so a module can only be created through an existing TopicBean (for
 * example topic.new TitleModule()), and each Article or Ad only through an existing module
 * instance. Every method reads or writes exactly one field with no copying or checks, so a list
 * handed to a setter is stored by reference and any getter returns null or 0 until its setter has
 * run.
 */
package com.normevio.data;

import java.util.ArrayList;

public class TopicBean {

	private String description;
	private String icon;
	/**
	 * icon2 and url have setters but no getters, so outside code can write them while only members
	 * of this class can read them.
	 */
	private String icon2;
	/**
	 * Declared with the base type, so callers must test for and cast to a concrete subclass to
	 * reach its ad or article list; style is the only value Module itself exposes.
	 */
	private ArrayList<Module> moduleList;
	private String title;
	private String url;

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

	public void setIcon2(String icon2) {
		this.icon2 = icon2;
	}

	public ArrayList<Module> getModuleList() {
		return moduleList;
	}

	public void setModuleList(ArrayList<Module> moduleList) {
		this.moduleList = moduleList;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Base type of the moduleList elements; being an inner class, each instance keeps a hidden
	 * reference to the TopicBean it was created from.
	 */
	public class Module {

		/**
		 * Stays 0 until setStyle is called.
		 */
		private int style;

		public int getStyle() {
			return style;
		}

		public void setStyle(int style) {
			this.style = style;
		}
	}

	/**
	 * Module carrying a single Ad rather than a list; getAd returns null until setAd runs.
	 */
	public class ImageModule extends Module {

		private Ad ad;

		public Ad getAd() {
			return ad;
		}

		public void setAd(Ad ad) {
			this.ad = ad;
		}

		/**
		 * Only icon, title and url can be read from outside; description and id have setters only.
		 * Creating one needs an ImageModule instance, e.g. imageModule.new Ad().
		 */
		public class Ad {

			private String description;
			private String icon;
			private int id;
			private String title;
			private String url;

			public void setDescription(String description) {
				this.description = description;
			}

			public String getIcon() {
				return icon;
			}

			public void setIcon(String icon) {
				this.icon = icon;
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

			public String getUrl() {
				return url;
			}

			public void setUrl(String url) {
				this.url = url;
			}
		}
	}

	/**
	 * Its Article is the only list-module article here with a description field; anchor, like in
	 * the sibling modules, can be set but has no getter.
	 */
	public class ImageTitleDesModule extends Module {

		private String anchor;
		private ArrayList<Article> articleList;
		private String name;

		public void setAnchor(String anchor) {
			this.anchor = anchor;
		}

		public ArrayList<Article> getArticleList() {
			return articleList;
		}

		public void setArticleList(ArrayList<Article> articleList) {
			this.articleList = articleList;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		/**
		 * Every field here has both a getter and a setter; id and tag default to 0.
		 */
		public class Article {

			private String description;
			private String icon;
			private int tag;
			private String title;
			private int id;
			private String url;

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

			public int getTag() {
				return tag;
			}

			public void setTag(int tag) {
				this.tag = tag;
			}

			public String getTitle() {
				return title;
			}

			public void setTitle(String title) {
				this.title = title;
			}

			public int getId() {
				return id;
			}

			public void setId(int id) {
				this.id = id;
			}

			public String getUrl() {
				return url;
			}

			public void setUrl(String url) {
				this.url = url;
			}
		}
	}

	/**
	 * Same shape as ImageTitleDesModule except that its Article has no description.
	 */
	public class ImageTitleModule extends Module {

		private String anchor;
		private ArrayList<Article> articleList;
		private String name;

		public void setAnchor(String anchor) {
			this.anchor = anchor;
		}

		public ArrayList<Article> getArticleList() {
			return articleList;
		}

		public void setArticleList(ArrayList<Article> articleList) {
			this.articleList = articleList;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		/**
		 * A separate type from ImageTitleModule2.Article even though both hold the same five
		 * fields, so a list of one cannot be passed to the other module's setArticleList.
		 */
		public class Article {

			private String icon;
			private int id;
			private int tag;
			private String title;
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

			public int getTag() {
				return tag;
			}

			public void setTag(int tag) {
				this.tag = tag;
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
		}
	}

	/**
	 * Same fields as ImageTitleModule, with its own Article type.
	 */
	public class ImageTitleModule2 extends Module {

		private String anchor;
		private ArrayList<Article> articleList;
		private String name;

		public void setAnchor(String anchor) {
			this.anchor = anchor;
		}

		public ArrayList<Article> getArticleList() {
			return articleList;
		}

		public void setArticleList(ArrayList<Article> articleList) {
			this.articleList = articleList;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public class Article {

			private String icon;
			private int tag;
			private String title;
			private int id;
			private String url;

			public String getIcon() {
				return icon;
			}

			public void setIcon(String icon) {
				this.icon = icon;
			}

			public int getTag() {
				return tag;
			}

			public void setTag(int tag) {
				this.tag = tag;
			}

			public String getTitle() {
				return title;
			}

			public void setTitle(String title) {
				this.title = title;
			}

			public int getId() {
				return id;
			}

			public void setId(int id) {
				this.id = id;
			}

			public String getUrl() {
				return url;
			}

			public void setUrl(String url) {
				this.url = url;
			}
		}
	}

	/**
	 * Its Article does not follow the title/url shape of the others: it holds cName, id and logo
	 * only.
	 */
	public class ImageTitleModule3 extends Module {

		private String anchor;
		private ArrayList<Article> articleList;
		private String name;

		public void setAnchor(String anchor) {
			this.anchor = anchor;
		}

		public ArrayList<Article> getArticleList() {
			return articleList;
		}

		public void setArticleList(ArrayList<Article> articleList) {
			this.articleList = articleList;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public class Article {

			/**
			 * Accessed through getCName and setCName.
			 */
			private String cName;
			private int id;
			private String logo;

			public String getCName() {
				return cName;
			}

			public void setCName(String cName) {
				this.cName = cName;
			}

			public int getId() {
				return id;
			}

			public void setId(int id) {
				this.id = id;
			}

			public String getLogo() {
				return logo;
			}

			public void setLogo(String logo) {
				this.logo = logo;
			}
		}
	}

	/**
	 * Text-only variant: its Article has title, id, tag and url but no icon.
	 */
	public class TitleModule extends Module {

		private String anchor;
		private ArrayList<Article> articleList;
		private String name;

		public void setAnchor(String anchor) {
			this.anchor = anchor;
		}

		public ArrayList<Article> getArticleList() {
			return articleList;
		}

		public void setArticleList(ArrayList<Article> articleList) {
			this.articleList = articleList;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public class Article {

			private String title;
			private int id;
			private int tag;
			private String url;

			public String getTitle() {
				return title;
			}

			public void setTitle(String title) {
				this.title = title;
			}

			public int getId() {
				return id;
			}

			public void setId(int id) {
				this.id = id;
			}

			public int getTag() {
				return tag;
			}

			public void setTag(int tag) {
				this.tag = tag;
			}

			public String getUrl() {
				return url;
			}

			public void setUrl(String url) {
				this.url = url;
			}
		}
	}

	/**
	 * Holds a list of ads instead of the single Ad kept by ImageModule.
	 */
	public class TwoImageModule extends Module {

		private ArrayList<Ad> adList;

		public ArrayList<Ad> getAdList() {
			return adList;
		}

		public void setAdList(ArrayList<Ad> adList) {
			this.adList = adList;
		}

		/**
		 * Same fields and accessors as ImageModule.Ad but a distinct type, so an Ad made for one
		 * module cannot be stored in the other.
		 */
		public class Ad {

			private String description;
			private String icon;
			private int id;
			private String title;
			private String url;

			public void setDescription(String description) {
				this.description = description;
			}

			public String getIcon() {
				return icon;
			}

			public void setIcon(String icon) {
				this.icon = icon;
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

			public String getUrl() {
				return url;
			}

			public void setUrl(String url) {
				this.url = url;
			}
		}
	}

	/**
	 * Unlike the classes above, this type and the three ArticleModule types after it do not extend
	 * Module, so they cannot be placed in moduleList; each only wraps an Article type.
	 */
	public class ArticleModuleTII {

		/**
		 * Getters only, with no setters or constructor, so these fields keep null and 0 unless
		 * written without going through this class's methods.
		 */
		public class Article {

			private String icon;
			private int id;
			private String intro;
			private String title;

			public String getIcon() {
				return icon;
			}

			public int getId() {
				return id;
			}

			public String getIntro() {
				return intro;
			}

			public String getTitle() {
				return title;
			}
		}
	}

	/**
	 * Article variant with a publication time string instead of an icon.
	 */
	public class ArticleModuleTT {

		public class Article {

			private int id;
			private String pubtime;
			private String title;

			public int getId() {
				return id;
			}

			public String getPubtime() {
				return pubtime;
			}

			public String getTitle() {
				return title;
			}
		}
	}

	/**
	 * Article variant carrying three separate icon strings plus id, pubtime and title.
	 */
	public class ArticleModuleTT3I {

		public class Article {

			private String icon1;
			private String icon2;
			private String icon3;
			private int id;
			private String pubtime;
			private String title;

			public String getIcon1() {
				return icon1;
			}

			public String getIcon2() {
				return icon2;
			}

			public String getIcon3() {
				return icon3;
			}

			public int getId() {
				return id;
			}

			public String getPubtime() {
				return pubtime;
			}

			public String getTitle() {
				return title;
			}
		}
	}

	/**
	 * Article variant combining one icon with pubtime, id and title.
	 */
	public class ArticleModuleTTI {

		public class Article {

			private String icon;
			private int id;
			private String pubtime;
			private String title;

			public String getIcon() {
				return icon;
			}

			public int getId() {
				return id;
			}

			public String getPubtime() {
				return pubtime;
			}

			public String getTitle() {
				return title;
			}
		}
	}

}
