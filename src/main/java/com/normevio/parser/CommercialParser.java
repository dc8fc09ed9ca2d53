/*
 * Parses an advertising and recommendation XML string into the object returned by
 * CommercialBean.getInstatnce() and fills it section by section. parse runs a SAX parser over the
 * string with an XmlContentHandler built from the Context, whose constructor reads the screen's
 * densityDpi once. startElement switches the mode flag when an ads, menu or recommendinarticle
 * section opens and creates the matching entry. endElement routes each element's text by that
 * mode. Where the feed offers several image sizes, density decides which tag's text becomes the
 * image URL, and each finished section is stored on the bean when its closing tag arrives.
 */
package com.normevio.parser;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.normevio.data.CommercialBean;
import com.normevio.util.Logger;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class CommercialParser implements IParser {
	/**
	 * Set in startDocument and returned by parse after the SAX run completes.
	 */
	private CommercialBean mCommercialBean;

	@Override
	public Object parse(String str, Context context) throws ParseException {
		byte[] xml = str.getBytes();
		ByteArrayInputStream is = new ByteArrayInputStream(xml);
		SAXParserFactory spf = SAXParserFactory.newInstance();
		try {
			SAXParser saxParser = spf.newSAXParser();
			XmlContentHandler handler = new XmlContentHandler(context);
			saxParser.parse(is, handler);
		} catch (ParserConfigurationException e) {
			// Configuration, SAX and I/O failures alike are logged and rethrown as ParseException
			// with the cause kept.
			Logger.d("", e);
			throw new ParseException("", e);
		} catch (SAXException e) {
			Logger.d("", e);
			throw new ParseException("", e);
		} catch (IOException e) {
			Logger.d("", e);
			throw new ParseException("", e);
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					Logger.d("", e);
					throw new ParseException("", e);
				}
			}
		}
		return mCommercialBean;
	}

	public class XmlContentHandler extends DefaultHandler {
		private StringBuilder mCurrentText = null;
		private static final String TAG_NAME_FOR_ADS = "ads";
		private static final String TAG_NAME_FOR_AD = "ad";
		private static final String TAG_NAME_FOR_TOPIC = "menu";
		private static final String TAG_NAME_FOR_ARTICLE_RECOMMEND = "recommendinarticle";
		/**
		 * Holds the current section: 0 before any section opens, then one of the FLAG_PARSING_
		 * values. It changes only when another section opens, not when a section closes.
		 */
		private int mRootItemTagFlag = 0;
		/**
		 * Collects ad entries and is attached to the bean only at </ads>, so entries parsed before
		 * that tag are not yet on the bean.
		 */
		private List<CommercialBean.CommercialEntry> mCommercialEntryList = null;
		private CommercialBean.CommercialEntry mCommercialEntry = null;
		private CommercialBean.TopicEntry mTopicEntry = null;
		private CommercialBean.ArticleRecommendEntry mArticleRecommend = null;
		private static final int FLAG_PARSING_AD = 1;
		private static final int FLAG_PARSING_TOPIC = 2;
		private static final int FLAG_PARSING_ARTICLE_RECOMMEND = 3;

		public XmlContentHandler() {
			DisplayMetrics metric = new DisplayMetrics();
			WindowManager mWm = (WindowManager) mContext
					.getSystemService(Context.WINDOW_SERVICE);
			mWm.getDefaultDisplay().getMetrics(metric);
			densityDpi = metric.densityDpi;
		}

		int densityDpi = 0;
		private Context mContext;

		/**
		 * Reads densityDpi from the default display once; every image choice in endElement depends
		 * on this value.
		 */
		public XmlContentHandler(Context context) {
			mContext = context;
			DisplayMetrics metric = new DisplayMetrics();
			WindowManager mWm = (WindowManager) mContext
					.getSystemService(Context.WINDOW_SERVICE);
			mWm.getDefaultDisplay().getMetrics(metric);
			densityDpi = metric.densityDpi;
		}

		@Override
		public void startDocument() throws SAXException {
			// Fills the object returned by getInstatnce(), and parse returns that same object.
			mCommercialBean = CommercialBean.getInstatnce();
			Logger.d("start");
		}

		@Override
		public void characters(char[] ch, int start, int length)
				throws SAXException {
			mCurrentText.append(ch, start, length);
		}

		@Override
		public void startElement(String namespaceURI, String localName,
				String qName, Attributes atts) throws SAXException {
			if (TAG_NAME_FOR_ADS.equals(localName)) {
				mCommercialEntryList = new ArrayList<CommercialBean.CommercialEntry>();
				mRootItemTagFlag = FLAG_PARSING_AD;
			} else if (TAG_NAME_FOR_AD.equals(localName)) {
				// One entry is created per <ad>, while the mode stays at FLAG_PARSING_AD as set by
				// the enclosing <ads>.
				mCommercialEntry = mCommercialBean.new CommercialEntry();
			} else if (TAG_NAME_FOR_TOPIC.equals(localName)) {
				mTopicEntry = mCommercialBean.new TopicEntry();
				mRootItemTagFlag = FLAG_PARSING_TOPIC;
			} else if (TAG_NAME_FOR_ARTICLE_RECOMMEND.equals(localName)) {
				mArticleRecommend = mCommercialBean.new ArticleRecommendEntry();
				mRootItemTagFlag = FLAG_PARSING_ARTICLE_RECOMMEND;
			}
			mCurrentText = new StringBuilder();
		}

		@Override
		public void endElement(String uri, String localName, String name)
				throws SAXException {
			if (mRootItemTagFlag == FLAG_PARSING_AD) {
				// only keep the image variant that fits the screen density
				if (densityDpi <= 240) {
					if ("img480x700".equals(localName)) {
						mCommercialEntry.setImg_url(mCurrentText.toString());
					}
				} else if (densityDpi > 240 && densityDpi < 360) {
					if ("img720x1050".equals(localName)) {
						mCommercialEntry.setImg_url(mCurrentText.toString());
					}
				} else if (densityDpi >= 360 && densityDpi < 400) {
					if ("img800x1050".equals(localName)) {
						mCommercialEntry.setImg_url(mCurrentText.toString());
					}
				} else if (densityDpi >= 400) {
					if ("img1080x1570".equals(localName)) {
						mCommercialEntry.setImg_url(mCurrentText.toString());
					}
				}
				// This check is separate from the size chain above, so each end tag is tested
				// against both; url becomes the ad's redirect target.
				if ("url".equals(localName)) {
					mCommercialEntry.setImg_redict(mCurrentText.toString());
				} else if ("postion".equals(localName)) {
					mCommercialEntry.setPostion(mCurrentText.toString());
				} else if ("ad".equals(localName)) {
					mCommercialEntryList.add(mCommercialEntry);
				} else if ("ads".equals(localName)) {
					mCommercialBean.setmCommercialEntryList(mCommercialEntryList);
				}
			} else if (mRootItemTagFlag == FLAG_PARSING_TOPIC) {
				// Topic icons use their own bands: densityDpi 160 falls in 140–200 and keeps
				// icon120x66, while 280 and above keep icon160x90.
				if (densityDpi < 140) {
					if ("icon80x44".equals(localName)) {
						mTopicEntry.setImg_url(mCurrentText.toString());
					}
				} else if (densityDpi >= 140 && densityDpi < 200) {
					if ("icon120x66".equals(localName)) {
						mTopicEntry.setImg_url(mCurrentText.toString());
					}
				} else if (densityDpi >= 200 && densityDpi < 280) {
					if ("icon180x88".equals(localName)) {
						mTopicEntry.setImg_url(mCurrentText.toString());
					}
				} else if (densityDpi >= 280) {
					if ("icon160x90".equals(localName)) {
						mTopicEntry.setImg_url(mCurrentText.toString());
					}
				}
				if ("enable".equals(localName)) {
					// Integer.valueOf throws NumberFormatException on empty or non-numeric enable
					// text, and none of parse's catch clauses name that exception.
					mTopicEntry
							.setEnable(Integer.valueOf(mCurrentText.toString()));
				} else if ("url".equals(localName)) {
					mTopicEntry.setRedirect_url(mCurrentText.toString());
				} else if ("menu".equals(localName)) {
					// The topic entry is stored on the bean only when </menu> arrives.
					mCommercialBean.setTopicEntry(mTopicEntry);
				}
			} else if (mRootItemTagFlag == FLAG_PARSING_ARTICLE_RECOMMEND) {
				if (localName.equals("title")) {
					mArticleRecommend.setTitle(mCurrentText.toString());
				} else if ("url".equals(localName)) {
					mArticleRecommend.setRedirect_url(mCurrentText.toString());
				} else if ("id".equals(localName)) {
					// Blank or whitespace-only text gives id 0; spaces around a number are
					// trimmed.
					if ("".equals(mCurrentText.toString().trim())) {
						mArticleRecommend.setId(0);
					} else {
						mArticleRecommend.setId(Integer.parseInt(mCurrentText
								.toString().trim()));
					}
				} else if ("icon".equals(localName)) {
					mArticleRecommend.setIcon(mCurrentText.toString());
				} else if ("flag".equals(localName)) {
					mArticleRecommend.setFlag(mCurrentText.toString());
				} else if ("description".equals(localName)) {
					mArticleRecommend.setDescription(mCurrentText.toString());
				} else if ("recommendinarticle".equals(localName)) {
					// Stores the recommendation entry at its closing tag. Its id was trimmed
					// before parsing, unlike the enable value in the topic section.
					mCommercialBean.setArticleRecommendEntry(mArticleRecommend);
				}
			}
		}
	}
}
