/*
 * Holds one article's data, along with the tag, writer, price and reading-history values that
 * travel with it, as plain fields with getters and setters that do no checking and derive nothing.
 * Besides the empty constructor, two constructors fill different subsets: one sets the
 * article-detail fields, and the other sets only the fields of a list entry that shows up to three
 * images. Any field a constructor leaves out keeps the Java default, null for strings and 0 for
 * ints, until a setter assigns it.
 */
package com.normevio.base.data.po;

public class ArticleDetail  extends Entry {
	/**
	 * Separate from the id field further down: both filling constructors set articleId, and
	 * neither sets id.
	 */
	private int articleId;
	private String title;
	private String short_title;
	private String description;
	private String url;
	private String icon;//图片
	/**
	 * Kept as a String with no format check. Any parsing or comparison of pubtime, enddate,
	 * tagTime or readHistoryTime falls to the caller.
	 */
	private String pubtime;
	private String from;
	private String articletype;
	private String enddate;
	private String sort_id;
	private String content;
	private String ismore;
	/**
	 * goodcnt and comment_count are Strings, so a caller that does arithmetic must parse them
	 * first. Integer.parseInt would throw on a null or non-numeric value.
	 */
	private String goodcnt;//顶数
	private String comment_count;//评论数
	
	//一次几条显示样式的
	private int type;//类型
	/**
	 * icon1 to icon3 are filled only by the seven-argument constructor or their setters. The
	 * single icon field is filled only by the fifteen-argument constructor, so each constructor
	 * leaves the other's image fields null.
	 */
	private String icon1;
	private String icon2;
	private String icon3;
	
	private String author;
	/**
	 * A plain int with no link to articleId; changing one leaves the other as it was.
	 */
	private int id;
	private String introduction;//专栏介绍
	private String keyword;
	/**
	 * needPay and price are independent fields, and setting one does not touch the other.
	 */
	private int needPay;
	private String price;
	private int readHistoryIndex;
	private String readHistoryTime;
	private int style;
	private int tagCount;//内容数量
	private String tagDescription;//专栏描述
	private int tagId;
	private String tagImage;//专栏图片
	private String tagName;//专栏名字
	private String tagTime;
	private int tagType;
	private String writerAvatar;
	private String writerDescription;
	private int writerId;
	private String writerName;
	private String writerPoster;
	
	/**
	 * Leaves every field at its default, so an object built this way is filled entirely through
	 * setters.
	 */
	public ArticleDetail() { }
	
	public int getArticleId() {
		return articleId;
	}


	public String getArticletype() {
		return articletype;
	}


	public String getAuthor() {
		return author;
	}


	public String getComment_count() {
		return comment_count;
	}


	public String getContent() {
		return content;
	}


	public String getDescription() {
		return description;
	}


	public String getEnddate() {
		return enddate;
	}


	public String getFrom() {
		return from;
	}


	public String getGoodcnt() {
		return goodcnt;
	}


	public String getIcon() {
		return icon;
	}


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


	public String getIntroduction() {
		return introduction;
	}


	public String getIsmore() {
		return ismore;
	}


	public String getKeyword() {
		return keyword;
	}


	public int getNeedPay() {
		return needPay;
	}


	public String getPrice() {
		return price;
	}


	public String getPubtime() {
		return pubtime;
	}


	public int getReadHistoryIndex() {
		return readHistoryIndex;
	}


	public String getReadHistoryTime() {
		return readHistoryTime;
	}


	public String getShort_title() {
		return short_title;
	}


	public String getSort_id() {
		return sort_id;
	}


	public int getStyle() {
		return style;
	}


	public int getTagCount() {
		return tagCount;
	}


	public String getTagDescription() {
		return tagDescription;
	}


	public int getTagId() {
		return tagId;
	}


	public String getTagImage() {
		return tagImage;
	}


	public String getTagName() {
		return tagName;
	}


	public String getTagTime() {
		return tagTime;
	}


	public int getTagType() {
		return tagType;
	}


	public String getTitle() {
		return title;
	}


	public int getType() {
		return type;
	}


	public String getUrl() {
		return url;
	}


	public String getWriterAvatar() {
		return writerAvatar;
	}


	public String getWriterDescription() {
		return writerDescription;
	}


	public int getWriterId() {
		return writerId;
	}


	public String getWriterName() {
		return writerName;
	}


	public String getWriterPoster() {
		return writerPoster;
	}


	public void setArticleId(int articleId) {
		this.articleId = articleId;
	}


	public void setArticletype(String articletype) {
		this.articletype = articletype;
	}


	public void setAuthor(String author) {
		this.author = author;
	}


	public void setComment_count(String comment_count) {
		this.comment_count = comment_count;
	}


	public void setContent(String content) {
		this.content = content;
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


	public void setIcon1(String icon1) {
		this.icon1 = icon1;
	}


	public void setIcon2(String icon2) {
		this.icon2 = icon2;
	}


	public void setIcon3(String icon3) {
		this.icon3 = icon3;
	}


	public void setId(int id) {
		this.id = id;
	}


	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}


	public void setIsmore(String ismore) {
		this.ismore = ismore;
	}


	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}


	public void setNeedPay(int needPay) {
		this.needPay = needPay;
	}


	public void setPrice(String price) {
		this.price = price;
	}


	public void setPubtime(String pubtime) {
		this.pubtime = pubtime;
	}


	public void setReadHistoryIndex(int readHistoryIndex) {
		this.readHistoryIndex = readHistoryIndex;
	}


	public void setReadHistoryTime(String readHistoryTime) {
		this.readHistoryTime = readHistoryTime;
	}


	public void setShort_title(String short_title) {
		this.short_title = short_title;
	}


	public void setSort_id(String sort_id) {
		this.sort_id = sort_id;
	}


	public void setStyle(int style) {
		this.style = style;
	}


	public void setTagCount(int tagCount) {
		this.tagCount = tagCount;
	}


	public void setTagDescription(String tagDescription) {
		this.tagDescription = tagDescription;
	}


	public void setTagId(int tagId) {
		this.tagId = tagId;
	}


	public void setTagImage(String tagImage) {
		this.tagImage = tagImage;
	}


	public void setTagName(String tagName) {
		this.tagName = tagName;
	}


	public void setTagTime(String tagTime) {
		this.tagTime = tagTime;
	}


	public void setTagType(int tagType) {
		this.tagType = tagType;
	}


	public void setTitle(String title) {
		this.title = title;
	}


	public void setType(int type) {
		this.type = type;
	}


	public void setUrl(String url) {
		this.url = url;
	}


	public void setWriterAvatar(String writerAvatar) {
		this.writerAvatar = writerAvatar;
	}


	public void setWriterDescription(String writerDescription) {
		this.writerDescription = writerDescription;
	}


	public void setWriterId(int writerId) {
		this.writerId = writerId;
	}


	public void setWriterName(String writerName) {
		this.writerName = writerName;
	}


	public void setWriterPoster(String writerPoster) {
		this.writerPoster = writerPoster;
	}


	/**
	 * (具体文章详情的)
	 * @param articleId
	 * @param title
	 * @param short_title
	 * @param icon
	 * @param description
	 * @param url
	 * @param pubtime
	 * @param from
	 * @param articletype
	 * @param enddate
	 * @param sort_id
	 * @param content
	 * @param ismore
	 * @param goodcnt
	 * @param comment_count
	 */
	public ArticleDetail(int articleId, String title, String short_title,
			String icon, String description, String url, String pubtime,
			String from, String articletype, String enddate, String sort_id,
			String content, String ismore, String goodcnt, String comment_count) {
		// The parameter order differs from the field declarations: icon sits between short_title
		// and description. Positional callers must follow this list, not the field list. type,
		// icon1 to icon3, id and the tag and writer fields stay at their defaults.
		super();
		this.articleId = articleId;
		this.title = title;
		this.short_title = short_title;
		this.icon = icon;
		this.description = description;
		this.url = url;
		this.pubtime = pubtime;
		this.from = from;
		this.articletype = articletype;
		this.enddate = enddate;
		this.sort_id = sort_id;
		this.content = content;
		this.ismore = ismore;
		this.goodcnt = goodcnt;
		this.comment_count = comment_count;
	}
	
	/**
	 * Builds a multi-image list entry with only articleId, title, description, type and the three
	 * numbered icons set. url, content, icon and the count strings stay null, so code reading them
	 * from such an object gets null.
	 */
	public ArticleDetail(int articleId, String title, String description,
			int type, String icon1, String icon2, String icon3) {
		super();
		this.articleId = articleId;
		this.title = title;
		this.description = description;
		this.type = type;
		this.icon1 = icon1;
		this.icon2 = icon2;
		this.icon3 = icon3;
	}
}
