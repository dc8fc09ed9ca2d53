/*
 * Turns an XML string into a HeadlineListBean by running a SAX parser with an inner handler that
 * builds the bean as events arrive. parse sets up the stream, parser and handler, then returns the
 * bean that the handler's startDocument stored in the outer field mHeadlineListBean, so the two
 * classes share that field. The handler tracks whether it is before, inside or after the
 * focus_list element, and which item kind is open. A start tag creates an entry and clears the
 * text buffer; an end tag copies the buffered text into the open entry; an item's own end tag
 * appends the entry to the focus list or the article list.
 */
package com.normevio.parser;

import android.content.Context;

import com.normevio.data.HeadlineListBean;
import com.normevio.util.Logger;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 解析首页 文章 列表数据
 */
public class HeadlineListParser implements IParser {

	/**
	 * Written only by XmlContentHandler.startDocument during a parse and read back by parse.
	 * Because it lives on the parser instance, two parse calls running at once on the same
	 * instance would write the same field.
	 */
	private HeadlineListBean mHeadlineListBean;

	public HeadlineListParser() {
	}

	/**
	 * Returns the bean built by the handler. SAX, configuration and I/O failures are logged and
	 * rethrown as ParseException. A NumberFormatException from a numeric field is not among the
	 * caught types, so it leaves this method unwrapped; the finally block still closes the stream.
	 */
	@Override
	public Object parse(String data, Context context) throws ParseException {
		// getBytes uses the platform default charset. The SAX parser then works out the encoding
		// of these bytes from the XML declaration or byte order mark.
		byte[] xml = data.getBytes();
		ByteArrayInputStream is = new ByteArrayInputStream(xml);
		SAXParserFactory spf = SAXParserFactory.newInstance();
		// 禁止解析外部实体
		try {
			// If the factory rejects either feature, the error is only logged and parsing goes
			// ahead with the factory's default entity handling.
			spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException e) {
			Logger.d("", e);
		} catch (SAXException e) {
			Logger.d("", e);
		}
		SAXParser saxParser;
		try {
			saxParser = spf.newSAXParser();
			// Being a non-static inner class, the handler can assign the outer mHeadlineListBean.
			// A fresh handler per call means its state flags always start from their initial
			// values.
			XmlContentHandler handler = new XmlContentHandler(context);
			// Blocks until the whole document has been read. All bean building happens in the
			// handler callbacks during this call.
			saxParser.parse(is, handler);
		} catch (ParserConfigurationException e) {
			Logger.d("", e);
			throw new ParseException("", e);
		} catch (SAXException e) {
			Logger.d("", e);
			throw new ParseException("", e);
		} catch (IOException e) {
			Logger.d("", e);
			throw new ParseException("", e);
		} finally {
			// Runs on success and on failure. An IOException from close replaces any exception
			// already propagating from the try block.
			try {
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
				Logger.d("", e);
				throw new ParseException("", e);
			}
		}
		// On a normal return this is the bean created by this call's startDocument.
		return mHeadlineListBean;
	}

	/**
	 * 
	 * 类描述：默认的XML内容的Handler，主要涉及到了XML标签的触发处理
	 */
	public class XmlContentHandler extends DefaultHandler {
		/**
		 * Neither constructor sets any state; every handler field starts from its declared initial
		 * value.
		 */
		public XmlContentHandler() {

		}

		public XmlContentHandler(Context context) {

		}

		/** 焦点图文章类型 */
		private static final String TAG_NAME_FOR_PIC_ARTICLE = "pic_article";
		/** 文章类型 */
		private static final String TAG_NAME_FOR_ARTICLE = "article";
		/** 专题类型 */
		private static final String TAG_NAME_FOR_TOPIC = "topic";

		/** 焦点图专题类型 */
		private static final String TAG_NAME_FOR_PIC_TOPIC = "pic_topic";

		/** 图说类型 */
		private static final String TAG_NAME_FOR_TS = "app_tushuo";

		/** app推荐专题 */
		private static final String TAG_NAME_FOR_APP_TOPIC = "app_topic";

		/** app企业招聘 */
		private static final String TAG_NAME_FOR_APP_CORP = "corp";

		/** 广告类型 */
		private static final String TAG_NAME_FOR_ARTICFLE_AD = "article_ad";

		/** URL广告类型 */
		private static final String TAG_NAME_FOR_URL_AD = "url_ad";

		/** 焦点图 */
		private static final String TAG_NAME_FOCUS_LIST = "focus_list";

		/**
		 * Entries being filled inside focus_list. Each one is replaced when its item's start tag
		 * appears, and the previous object is not reused.
		 */
		private HeadlineListBean.FocusArticleEntry mFocusArticleEntry = null;
		private HeadlineListBean.FocusTopicEntry mFocusTopicEntry = null;
		private HeadlineListBean.FocusArticleAdEntry mFocusArticleAdEntry = null;
		private HeadlineListBean.FocusUrlAdEntry mFocusUrlAdEntry = null;

		/**
		 * Entries for items after focus_list. mTopicEntry is also used for topic items inside
		 * focus_list.
		 */
		private HeadlineListBean.ArticleEntry mArticleEntry = null;
		private HeadlineListBean.TopicEntry mTopicEntry = null;
		private HeadlineListBean.ArticleAdEntry mArticleAdEntry = null;
		private HeadlineListBean.ArticleUrlEntry mArticleUrlEntry = null;
		private HeadlineListBean.AppTopicEntry mAppTopicEntry = null;
		private HeadlineListBean.PicturesayEntry mPicturesayEntry = null;
		private HeadlineListBean.CorpsEntry mCorpsEntry = null;

		/**
		 * Recreated at every start tag, so at an end tag it holds the text seen since the most
		 * recent start tag. For a leaf element such as id, that is its full text, even if
		 * characters() delivered it in several chunks.
		 */
		private StringBuilder mCurrentText = null;

		/** 焦点图文章 */
		private static final int FLAG_PARSING_FOCUS_ARTICLE = 1;

		/** 文章 */
		private static final int FLAG_PARSING_ARTICLE = 2;

		/** 专题 */
		private static final int FLAG_PARSING_TOPIC = 3;

		/** 焦点图广告 */
		private static final int FLAG_PARSING_FOCUS_ARTICLE_AD = 4;

		/** 焦点图URL广告 */
		private static final int FLAG_PARSING_FOCUS_URL_AD = 5;

		/** 焦点图专题 */
		private static final int FLAG_PARSING_FOCUS_TOPIC = 6;

		/** 文章广告 */
		private static final int FLAG_PARSING_ARTICLE_AD = 7;

		/** 文章URL */
		private static final int FLAG_PARSING_ARTICLE_URL = 8;

		/** 图说数据区 */
		private static final int FLAG_PARSING_TS = 9;

		/** app推荐专题数据区 */
		private static final int FLAG_PARSING_APP_TOPIC = 10;

		/** app企业招聘数据区 */
		private static final int FLAG_PARSING_APP_CORP = 11;

		/**
		 * Holds one of the FLAG_PARSING_* values naming the item kind currently open, or 0.
		 * Closing an item leaves it set; only the end of a corp resets it. Child tags met later,
		 * before a new item starts, are still routed to the last entry of that kind.
		 */
		private int mRootItemTagFlag = 0;

		/** -1: 未进入焦点图，0: 焦点图内，1: 焦点图之后 */
		private int focus_list = -1;

		/**
		 * Creates the bean and both lists before any element events, so the end-tag handlers can
		 * always call add on them.
		 */
		@Override
		public void startDocument() throws SAXException {
			super.startDocument();
			mHeadlineListBean = new HeadlineListBean();
			mHeadlineListBean.setFocusArticleList(new ArrayList<>());
			mHeadlineListBean.setArticleList(new ArrayList<>());
			Logger.d("parse recommend start");
		}

		/**
		 * 触发元素节点开始的回调函数
		 * 
		 * @param namespaceURI
		 *            元素节点uri
		 * @param localName
		 *            元素节点名称
		 * @param qName
		 *            qulified节点名称
		 * @param atts
		 *            元素节点的属性列表
		 */
		@Override
		public void startElement(String namespaceURI, String localName,
				String qName, Attributes atts) throws SAXException {
			// Switching to 0 before the checks below means the focus_list start tag itself is
			// handled by the focus branch, where no item name matches it.
			if (TAG_NAME_FOCUS_LIST.equals(localName)) {
				focus_list = 0;
			}

			// The else branch also runs in state -1, before focus_list is seen. Entries created
			// there are never stored, because endElement acts only in states 0 and 1.
			if (focus_list == 0) {
				if (TAG_NAME_FOR_PIC_ARTICLE.equals(localName)) {
					// The entry types are inner classes of HeadlineListBean, so each one is bound
					// to the bean built for this parse.
					mFocusArticleEntry = mHeadlineListBean.new FocusArticleEntry();
					mRootItemTagFlag = FLAG_PARSING_FOCUS_ARTICLE;
				} else if (TAG_NAME_FOR_ARTICFLE_AD.equals(localName)) {
					mFocusArticleAdEntry = mHeadlineListBean.new FocusArticleAdEntry();
					mRootItemTagFlag = FLAG_PARSING_FOCUS_ARTICLE_AD;
				} else if (TAG_NAME_FOR_URL_AD.equals(localName)) {
					mFocusUrlAdEntry = mHeadlineListBean.new FocusUrlAdEntry();
					mRootItemTagFlag = FLAG_PARSING_FOCUS_URL_AD;
				} else if (TAG_NAME_FOR_TOPIC.equals(localName)) {
					// A topic inside focus_list gets the plain TopicEntry. At its end tag it is
					// added to the article list, not the focus list.
					mTopicEntry = mHeadlineListBean.new TopicEntry();
					mRootItemTagFlag = FLAG_PARSING_TOPIC;
				} else if (TAG_NAME_FOR_PIC_TOPIC.equals(localName)) {
					mFocusTopicEntry = mHeadlineListBean.new FocusTopicEntry();
					mRootItemTagFlag = FLAG_PARSING_FOCUS_TOPIC;
				}

			} else {
				if (TAG_NAME_FOR_ARTICLE.equals(localName)) {
					// While a corp item is open, a nested article start tag does not start a new
					// ArticleEntry. Its id, title, type and url children therefore fill the open
					// CorpsEntry through its A_ setters.
					if (mRootItemTagFlag != FLAG_PARSING_APP_CORP) {
						mArticleEntry = mHeadlineListBean.new ArticleEntry();
						mRootItemTagFlag = FLAG_PARSING_ARTICLE;
					}
				} else if (TAG_NAME_FOR_ARTICFLE_AD.equals(localName)) {
					mArticleAdEntry = mHeadlineListBean.new ArticleAdEntry();
					mRootItemTagFlag = FLAG_PARSING_ARTICLE_AD;
				} else if (TAG_NAME_FOR_URL_AD.equals(localName)) {
					mArticleUrlEntry = mHeadlineListBean.new ArticleUrlEntry();
					mRootItemTagFlag = FLAG_PARSING_ARTICLE_URL;
				} else if (TAG_NAME_FOR_TOPIC.equals(localName)) {
					mTopicEntry = mHeadlineListBean.new TopicEntry();
					mRootItemTagFlag = FLAG_PARSING_TOPIC;
				} else if (TAG_NAME_FOR_PIC_TOPIC.equals(localName)) {
					mFocusTopicEntry = mHeadlineListBean.new FocusTopicEntry();
					mRootItemTagFlag = FLAG_PARSING_FOCUS_TOPIC;
				} else if (TAG_NAME_FOR_TS.equals(localName)) {
					mPicturesayEntry = mHeadlineListBean.new PicturesayEntry();
					mRootItemTagFlag = FLAG_PARSING_TS;
				} else if (TAG_NAME_FOR_APP_TOPIC.equals(localName)) {
					mAppTopicEntry = mHeadlineListBean.new AppTopicEntry();
					mRootItemTagFlag = FLAG_PARSING_APP_TOPIC;
				} else if (TAG_NAME_FOR_APP_CORP.equals(localName)) {
					mCorpsEntry = mHeadlineListBean.new CorpsEntry();
					mRootItemTagFlag = FLAG_PARSING_APP_CORP;
				}
			}
			// Runs for every start tag, containers included, so text between sibling elements
			// never leaks into the next leaf's value.
			mCurrentText = new StringBuilder();
		}

		/**
		 * 触发字元的回调函数
		 * 
		 * @param ch
		 *            字符串
		 * @param start
		 *            偏移量
		 * @param length
		 *            长度
		 */
		@Override
		public void characters(char[] ch, int start, int length)
				throws SAXException {
			// SAX may split one text node across several calls; appending joins the chunks.
			mCurrentText.append(ch, start, length);
		}

		@Override
		public void endElement(String uri, String localName, String name)
				throws SAXException {
			// Setting 1 before the branches means the closing focus_list tag is handled by the
			// after-focus branch. Any later element is then treated as a normal list item.
			if (TAG_NAME_FOCUS_LIST.equals(localName)) {
				focus_list = 1;
			}
			if (focus_list == 0) {
				if (mRootItemTagFlag == FLAG_PARSING_FOCUS_ARTICLE) {
					// 焦点图-文章类型
					if ("id".equals(localName)) {
						// Empty text leaves the id unset. Text that is not a plain integer,
						// including one with surrounding whitespace such as " 7 ", makes parseInt
						// throw.
						if (!"".equals(mCurrentText.toString())) {
							mFocusArticleEntry.setId(Integer
									.parseInt(mCurrentText.toString()));
						}
					} else if ("sort_id".equals(localName)) {
						mFocusArticleEntry.setSort_id(mCurrentText.toString());
					} else if ("title".equals(localName)) {
						mFocusArticleEntry.setTitle(mCurrentText.toString());
					} else if ("title2".equals(localName)) {
						mFocusArticleEntry.setTitle2(mCurrentText.toString());
					} else if ("icon".equals(localName)) {
						mFocusArticleEntry.setIcon(mCurrentText.toString());
					} else if ("pubtime".equals(localName)) {
						mFocusArticleEntry.setPubtime(mCurrentText.toString());
					} else if ("pic_article".equals(localName)) {
						// Example:
						// <focus_list><pic_article><id>7</id><title>A</title></pic_article></focus_list>
						// sets id 7 and title A, and this line adds the entry. It is the first
						// item of the focus list.
						mHeadlineListBean.getFocusArticleList().add(
								mFocusArticleEntry);
					}
				} else if (mRootItemTagFlag == FLAG_PARSING_FOCUS_ARTICLE_AD) {
					// 焦点图-文章广告类型
					if ("id".equals(localName)) {
						if (!"".equals(mCurrentText.toString())) {
							mFocusArticleAdEntry.setId(Integer
									.parseInt(mCurrentText.toString()));
						}
					} else if ("sort_id".equals(localName)) {
						mFocusArticleAdEntry.setSort_id(mCurrentText.toString());
					} else if ("title".equals(localName)) {
						mFocusArticleAdEntry.setTitle(mCurrentText.toString());
					} else if ("icon".equals(localName)) {
						mFocusArticleAdEntry.setIcon(mCurrentText.toString());
					} else if ("showrecommend".equals(localName)) {
						mFocusArticleAdEntry.setShowreCommend(mCurrentText
								.toString());
					} else if ("bi".equals(localName)) {
						mFocusArticleAdEntry.setBi(mCurrentText.toString());
					} else if ("viewbi".equals(localName)) {
						mFocusArticleAdEntry.setViewbi(mCurrentText.toString());
					} else if ("article_ad".equals(localName)) {
						// Ads, URL ads and picture topics inside focus_list all go into the same
						// focus list as focus articles, in document order.
						mHeadlineListBean.getFocusArticleList().add(
								mFocusArticleAdEntry);
					}
				} else if (mRootItemTagFlag == FLAG_PARSING_FOCUS_URL_AD) {
					// 焦点图-Url广告
					if ("url".equals(localName)) {
						mFocusUrlAdEntry.setUrl(mCurrentText.toString());
					} else if ("title".equals(localName)) {
						mFocusUrlAdEntry.setTitle(mCurrentText.toString());
					} else if ("icon".equals(localName)) {
						mFocusUrlAdEntry.setIcon(mCurrentText.toString());
					} else if ("bi".equals(localName)) {
						mFocusUrlAdEntry.setBi(mCurrentText.toString());
					} else if ("viewbi".equals(localName)) {
						mFocusUrlAdEntry.setViewbi(mCurrentText.toString());
					} else if ("url_ad".equals(localName)) {
						mHeadlineListBean.getFocusArticleList().add(
								mFocusUrlAdEntry);
					}
				} else if (mRootItemTagFlag == FLAG_PARSING_TOPIC) {
					// 专题图
					if ("id".equals(localName)) {
						if (!"".equals(mCurrentText.toString())) {
							mTopicEntry.setId(Integer.parseInt(mCurrentText
									.toString()));
						}
					} else if ("title".equals(localName)) {
						mTopicEntry.setTitle(mCurrentText.toString());
					} else if ("description".equals(localName)) {
						mTopicEntry.setDescription(mCurrentText.toString());
					} else if ("icon".equals(localName)) {
						mTopicEntry.setIcon(mCurrentText.toString());
					} else if ("pubtime".equals(localName)) {
						mTopicEntry.setPubtime(mCurrentText.toString());
					} else if ("topic".equals(localName)) {
						// Focus-state topics are appended to the article list, next to the topics
						// found after focus_list.
						mHeadlineListBean.getArticleList().add(mTopicEntry);
					}
				} else if (mRootItemTagFlag == FLAG_PARSING_FOCUS_TOPIC) {
					// 图片专题
					if ("url".equals(localName)) {
						mFocusTopicEntry.setUrl(mCurrentText.toString());
					} else if ("icon".equals(localName)) {
						mFocusTopicEntry.setIcon(mCurrentText.toString());
					} else if ("title".equals(localName)) {
						mFocusTopicEntry.setTitle(mCurrentText.toString());
					} else if ("title2".equals(localName)) {
						mFocusTopicEntry.setTitle2(mCurrentText.toString());
					} else if ("pic_topic".equals(localName)) {
						mHeadlineListBean.getFocusArticleList().add(
								mFocusTopicEntry);
					}
				}
			} else if (focus_list == 1) {
				// From here on, entries go to the article list, except picture topics, which still
				// go to the focus list.
				if (mRootItemTagFlag == FLAG_PARSING_ARTICLE) {
					// 文章图
					if ("id".equals(localName)) {
						if (!"".equals(mCurrentText.toString())) {
							mArticleEntry.setId(Integer.parseInt(mCurrentText
									.toString()));
						}
					} else if ("sort_id".equals(localName)) {
						mArticleEntry.setSort_id(mCurrentText.toString());
					} else if ("title".equals(localName)) {
						mArticleEntry.setTitle(mCurrentText.toString());
					} else if ("icon".equals(localName)) {
						mArticleEntry.setIcon(mCurrentText.toString());
					} else if ("description".equals(localName)) {
						mArticleEntry.setDescription(mCurrentText.toString());
					} else if ("pubtime".equals(localName)) {
						mArticleEntry.setPubtime(mCurrentText.toString());
					} else if ("type".equals(localName)) {
						// type is only set when the text is not empty; otherwise the entry keeps
						// whatever default ArticleEntry gives it.
						if (!"".equals(mCurrentText.toString())) {
							mArticleEntry.setType(Integer.parseInt(mCurrentText
									.toString()));
						}
					} else if ("url".equals(localName)) {
						mArticleEntry.setUrl(mCurrentText.toString());
					} else if ("comment_count".equals(localName)) {
						// Unlike the other numeric fields, an empty comment_count is set
						// explicitly. Example: <comment_count></comment_count> gives 0, while
						// <comment_count>12</comment_count> gives 12.
						if (!"".equals(mCurrentText.toString())) {
							mArticleEntry.setCommentCount(Integer
									.parseInt(mCurrentText.toString()));
						} else {
							mArticleEntry.setCommentCount(0);
						}
					} else if ("article".equals(localName)) {
						// The entry is added only when its own closing article tag is reached. An
						// article missing that end tag is never stored.
						mHeadlineListBean.getArticleList().add(mArticleEntry);
					}
				} else if (mRootItemTagFlag == FLAG_PARSING_ARTICLE_AD) {
					// 文章广告
					if ("id".equals(localName)) {
						if (!"".equals(mCurrentText.toString())) {
							mArticleAdEntry.setId(Integer
									.parseInt(mCurrentText.toString()));
						}
					} else if ("title".equals(localName)) {
						mArticleAdEntry.setTitle(mCurrentText.toString());
					} else if ("intro".equals(localName)) {
						mArticleAdEntry.setIntro(mCurrentText.toString());
					} else if ("icon".equals(localName)) {
						mArticleAdEntry.setIcon(mCurrentText.toString());
					} else if ("showrecommend".equals(localName)) {
						if (!"".equals(mCurrentText.toString())) {
							mArticleAdEntry.setShowrecommend(Integer
									.parseInt(mCurrentText.toString()));
						}
					} else if ("bi".equals(localName)) {
						mArticleAdEntry.setBi(mCurrentText.toString());
					} else if ("index".equals(localName)) {
						// index and showrecommend are parsed as integers here. The focus-area
						// article ad keeps showrecommend as text instead.
						if (!"".equals(mCurrentText.toString())) {
							mArticleAdEntry.setIndex(Integer
									.parseInt(mCurrentText.toString()));
						}
					} else if ("viewbi".equals(localName)) {
						mArticleAdEntry.setViewbi(mCurrentText.toString());
					} else if ("article_ad".equals(localName)) {
						mHeadlineListBean.getArticleList().add(mArticleAdEntry);
					}
				} else if (mRootItemTagFlag == FLAG_PARSING_ARTICLE_URL) {
					// 文章URL广告
					if ("url".equals(localName)) {
						mArticleUrlEntry.setUrl(mCurrentText.toString());
					} else if ("title".equals(localName)) {
						mArticleUrlEntry.setTitle(mCurrentText.toString());
					} else if ("intro".equals(localName)) {
						mArticleUrlEntry.setIntro(mCurrentText.toString());
					} else if ("bi".equals(localName)) {
						mArticleUrlEntry.setBi(mCurrentText.toString());
					} else if ("index".equals(localName)) {
						if (!"".equals(mCurrentText.toString())) {
							mArticleUrlEntry.setIndex(Integer
									.parseInt(mCurrentText.toString()));
						}
					} else if ("showrecommend".equals(localName)) {
						if (!"".equals(mCurrentText.toString())) {
							mArticleUrlEntry.setShowrecommend(Integer
									.parseInt(mCurrentText.toString()));
						}
					} else if ("icon".equals(localName)) {
						mArticleUrlEntry.setIcon(mCurrentText.toString());
					} else if ("browser".equals(localName)) {
						// browser is parsed the same way. Non-empty text must be a plain integer
						// or the whole parse aborts.
						if (!"".equals(mCurrentText.toString())) {
							mArticleUrlEntry.setBrowser(Integer
									.parseInt(mCurrentText.toString()));
						}
					} else if ("viewbi".equals(localName)) {
						mArticleUrlEntry.setViewbi(mCurrentText.toString());
					} else if ("url_ad".equals(localName)) {
						mHeadlineListBean.getArticleList().add(
								mArticleUrlEntry);
					}
				} else if (mRootItemTagFlag == FLAG_PARSING_TOPIC) {
					// 专题图
					if ("id".equals(localName)) {
						if (!"".equals(mCurrentText.toString())) {
							mTopicEntry.setId(Integer.parseInt(mCurrentText
									.toString()));
						}
					} else if ("title".equals(localName)) {
						mTopicEntry.setTitle(mCurrentText.toString());
					} else if ("description".equals(localName)) {
						mTopicEntry.setDescription(mCurrentText.toString());
					} else if ("icon".equals(localName)) {
						mTopicEntry.setIcon(mCurrentText.toString());
					} else if ("pubtime".equals(localName)) {
						mTopicEntry.setPubtime(mCurrentText.toString());
					} else if ("topic".equals(localName)) {
						mHeadlineListBean.getArticleList().add(mTopicEntry);
					}
				} else if (mRootItemTagFlag == FLAG_PARSING_FOCUS_TOPIC) {
					// 图片专题: also after focus_list it goes to the focus pictures, which show this type.
					if ("url".equals(localName)) {
						mFocusTopicEntry.setUrl(mCurrentText.toString());
					} else if ("icon".equals(localName)) {
						mFocusTopicEntry.setIcon(mCurrentText.toString());
					} else if ("title".equals(localName)) {
						mFocusTopicEntry.setTitle(mCurrentText.toString());
					} else if ("title2".equals(localName)) {
						mFocusTopicEntry.setTitle2(mCurrentText.toString());
					} else if ("pic_topic".equals(localName)) {
						mHeadlineListBean.getFocusArticleList().add(
								mFocusTopicEntry);
					}
				} else if (mRootItemTagFlag == FLAG_PARSING_TS) {
					// 图说
					if ("id".equals(localName)) {
						if (!"".equals(mCurrentText.toString())) {
							mPicturesayEntry.setId(Integer.parseInt(mCurrentText
									.toString()));
						}
					} else if ("articleid".equals(localName)) {
						if (!"".equals(mCurrentText.toString())) {
							mPicturesayEntry.setArticleId(Integer
									.parseInt(mCurrentText.toString()));
						}
					} else if ("icon1".equals(localName)) {
						mPicturesayEntry.setIcon1(mCurrentText.toString());
					} else if ("icon2".equals(localName)) {
						mPicturesayEntry.setIcon2(mCurrentText.toString());
					} else if ("icon3".equals(localName)) {
						mPicturesayEntry.setIcon3(mCurrentText.toString());
					} else if ("title".equals(localName)) {
						mPicturesayEntry.setTitle(mCurrentText.toString());
					} else if ("description".equals(localName)) {
						mPicturesayEntry.setDescription(mCurrentText.toString());
					} else if ("pubtime".equals(localName)) {
						mPicturesayEntry.setPubtime(mCurrentText.toString());
					} else if ("comment_count".equals(localName)) {
						// Here comment_count is kept as the raw string, with no empty check and no
						// parse.
						mPicturesayEntry.setComment_count(mCurrentText.toString());
					}else if ("app_tushuo".equals(localName)) {
						mHeadlineListBean.getArticleList().add(
								mPicturesayEntry);
					}
				} else if (mRootItemTagFlag == FLAG_PARSING_APP_TOPIC) {
					// APP推荐专题
					if ("id".equals(localName)) {
						if (!"".equals(mCurrentText.toString())) {
							mAppTopicEntry.setId(Integer.parseInt(mCurrentText
									.toString()));
						}
					} else if ("url".equals(localName)) {
						mAppTopicEntry.setUrl(mCurrentText.toString());
					} else if ("icon".equals(localName)) {
						mAppTopicEntry.setIcon(mCurrentText.toString());
					} else if ("title".equals(localName)) {
						mAppTopicEntry.setTitle(mCurrentText.toString());
					} else if ("description".equals(localName)) {
						mAppTopicEntry.setDescription(mCurrentText.toString());
					} else if ("pubtime".equals(localName)) {
						mAppTopicEntry.setPubtime(mCurrentText.toString());
					} else if ("app_topic".equals(localName)) {
						mHeadlineListBean.getArticleList().add(mAppTopicEntry);
					}
				} else if (mRootItemTagFlag == FLAG_PARSING_APP_CORP) {
					// 企业招聘
					if ("cid".equals(localName)) {
						// Corp-level fields (cid, cname, clogo) come first. The children of a
						// nested article tag then land in the A_ fields below, because the corp
						// flag stays set.
						if (!"".equals(mCurrentText.toString())) {
							mCorpsEntry.setCid(Integer.parseInt(mCurrentText.toString()));
						}
					} else if ("cname".equals(localName)) {
						mCorpsEntry.setCname(mCurrentText.toString());
					} else if ("clogo".equals(localName)) {
						mCorpsEntry.setClogo(mCurrentText.toString());
					}else if ("id".equals(localName)) {
						if (!"".equals(mCurrentText.toString())) {
							mCorpsEntry.setA_id(Integer.parseInt(mCurrentText
									.toString()));
						}
					} else if ("title".equals(localName)) {
						mCorpsEntry.setA_title(mCurrentText.toString());
					} else if ("type".equals(localName)) {
						if (!"".equals(mCurrentText.toString())) {
							mCorpsEntry.setA_type(Integer.parseInt(mCurrentText
									.toString()));
						}
					} else if ("url".equals(localName)) {
						mCorpsEntry.setA_url(mCurrentText.toString());
					} else if ("corp".equals(localName)) {
						mRootItemTagFlag = 0;
						// Counts every corp item that reaches its end tag, and so matches the
						// number of CorpsEntry objects added to the article list.
						mHeadlineListBean.corpsCount++;
						mHeadlineListBean.getArticleList().add(mCorpsEntry);
					}
				}
			}

			// Checked outside the focus-state branches, so a fkid element anywhere in the document
			// is recorded. If it appears more than once, the last one wins.
			if ("fkid".equals(localName)) {
				mHeadlineListBean.setFkid(mCurrentText.toString());
			}
		}

	}
}
