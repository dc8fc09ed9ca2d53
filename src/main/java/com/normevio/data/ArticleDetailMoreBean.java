/*
 * Holds an article id and content text plus one article ad and one URL ad, each stored by its
 * setter with no checks or conversion.
 */
package com.normevio.data;

public class ArticleDetailMoreBean {

	private ArticleAdEntry articleAdEntry;
	private String content;
	private String id;
	private UrlAdEntry urlAdEntry;

	public void setArticleAdEntry(ArticleAdEntry articleAdEntry) {
		this.articleAdEntry = articleAdEntry;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setUrlAdEntry(UrlAdEntry urlAdEntry) {
		this.urlAdEntry = urlAdEntry;
	}

	/**
	 * Declared separately from ArticleDetailBean.ArticleAdEntry with the same fields. Because they
	 * are inner classes of different outer types, one cannot be assigned to the other; values have
	 * to be copied field by field.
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
	 * Non-static like its sibling, so creating one needs an ArticleDetailMoreBean instance, as in
	 * bean.new UrlAdEntry().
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
