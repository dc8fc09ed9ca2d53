/*
 * Parses an event list XML string into an EventListBean2 in one SAX pass. parse() wraps the
 * string's bytes in a stream for the inner handler. The handler's startDocument stores a new bean
 * with an empty article list in the outer field, which parse returns once the pass ends.
 * Conference elements become ArticleEntry objects appended to the list, a module_recommend element
 * becomes the bean's ModuleRecommendEntry, and a flag element sets the bean's flag. Configuration,
 * SAX and I/O exceptions are logged and rethrown as ParseException.
 */
package com.normevio.parser;

import android.content.Context;
import android.text.TextUtils;

import com.normevio.data.EventListBean2;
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

public class EventListParserNew implements IParser {

	/**
	 * The handler's startDocument sets this during parse, and parse returns it afterwards. Between
	 * calls it holds the result of the last document parsed.
	 */
	private EventListBean2 mEventListBean;

	@Override
	public Object parse(String xmlContent, Context context)
			throws ParseException {

		byte[] xmlByte = xmlContent.getBytes();
		ByteArrayInputStream xmlStream = new ByteArrayInputStream(xmlByte);

		SAXParserFactory spf = SAXParserFactory.newInstance();
		try {
			SAXParser saxParser = spf.newSAXParser();
			XmlContentHandler contentHandler = new XmlContentHandler(context);
			saxParser.parse(xmlStream, contentHandler);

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
			if (null != xmlStream) {
				try {
					xmlStream.close();
				} catch (IOException e) {
					Logger.d("", e);
					throw new ParseException("", e);
				}
			}
		}

		return mEventListBean;
	}

	/**
	 * Keeps per-parse state: the text buffer, the entries being filled and a mode flag. parse
	 * builds a new handler for each call, so this state starts fresh, while the bean lives on the
	 * outer parser.
	 */
	public class XmlContentHandler extends DefaultHandler {
		private StringBuilder mCurrentText = null;
		private EventListBean2.ArticleEntry mArticleEntry = null;
		private EventListBean2.ModuleRecommendEntry mModuleRecommendEntry = null;

		private static final String TAG_NAME_FOR_CONFERENCE = "conference";
		private static final String TAG_NAME_FOR_MODULE_RECOMMEND = "module_recommend";

		private static final int FLAG_PARSING_CONFERENCE = 1;// default 0
		private static final int FLAG_PARSING_MODULE_RECOMMEND = 2;

		private int mRootItemTagFlag = 0;

		public XmlContentHandler(Context ctx) {

		}

		public XmlContentHandler() {

		}

		@Override
		public void startDocument() throws SAXException {
			super.startDocument();
			mEventListBean = new EventListBean2();
			mEventListBean.setArticleList(new ArrayList<EventListBean2.ArticleEntry>());
			Logger.d("parse recommend start");
		}

		@Override
		public void startElement(String namespaceURI, String localName,
				String qName, Attributes atts) throws SAXException {

			// Opening a conference or module_recommend element creates the entry its children will
			// fill and sets the mode flag. The flag is not cleared when the module closes, so
			// later elements follow the last module opened.
			if (TAG_NAME_FOR_CONFERENCE.equals(localName)) {
				mArticleEntry = mEventListBean.new ArticleEntry();
				mRootItemTagFlag = FLAG_PARSING_CONFERENCE;
			} else if (TAG_NAME_FOR_MODULE_RECOMMEND.equals(localName)) {
				mModuleRecommendEntry = mEventListBean.new ModuleRecommendEntry();
				mRootItemTagFlag = FLAG_PARSING_MODULE_RECOMMEND;
			}
			// The buffer is reset on every opening tag, so at a leaf's closing tag it holds only
			// that leaf's own text.
			mCurrentText = new StringBuilder();
		}

		@Override
		public void characters(char[] ch, int start, int length)
				throws SAXException {
			mCurrentText.append(ch, start, length);

		}

		@Override
		public void endElement(String uri, String localName, String name)
				throws SAXException {

			if (mRootItemTagFlag == FLAG_PARSING_CONFERENCE) { // 会议
				if ("id".equals(localName)) {
					// Only non-empty text is parsed, so an empty id leaves the entry's id as it
					// was. For example, "17" gives 17. Non-numeric text makes parseInt throw
					// NumberFormatException.
					if (!"".equals(mCurrentText.toString())) {
						mArticleEntry.setId(Integer.parseInt(mCurrentText
								.toString()));
					}
				} else if ("title".equals(localName)) {
					mArticleEntry.setTitle(mCurrentText.toString());
				} else if ("channelid".equals(localName)) { //版块ID
					// Unlike id, an empty channelid is set explicitly to 0.
					if (!"".equals(mCurrentText.toString())) {
						mArticleEntry.setChannelId(Integer
								.parseInt(mCurrentText.toString()));
					} else {
						mArticleEntry.setChannelId(0);
					}
				} else if ("icon".equals(localName)) {
					mArticleEntry.setIcon(mCurrentText.toString());
				} else if ("time".equals(localName)) {
					mArticleEntry.setTime(mCurrentText.toString());
				} else if ("city".equals(localName)) {
					mArticleEntry.setCity(mCurrentText.toString());
				} else if ("theme".equals(localName)) {
					mArticleEntry.setTheme(mCurrentText.toString());
				} else if ("intro".equals(localName)) {
					mArticleEntry.setDescription(mCurrentText.toString());
				} else if ("recommend".equals(localName)) {
					if (!"".equals(mCurrentText.toString())) {
						mArticleEntry.setRecommend(Integer
								.valueOf(mCurrentText.toString()));
					}

				} else if ("free".equals(localName)) {
					if (!"".equals(mCurrentText.toString())) {
						mArticleEntry.setFree(Integer.valueOf(mCurrentText
								.toString()));
					}

				} else if ("coupon".equals(localName)) {
					// An empty coupon leaves the entry's own default.
					if (!"".equals(mCurrentText.toString())) {
						mArticleEntry.setCoupon(Integer.valueOf(mCurrentText
								.toString()));
					}
				} else if ("endtime".equals(localName)) {
					mArticleEntry.setEndtime(mCurrentText.toString());
				} else if ("level".equals(localName)) {
					// Empty text becomes "-1" rather than 0. For example, an empty level element
					// gives level -1 and <level>3</level> gives 3. Non-numeric text throws
					// NumberFormatException.
					mArticleEntry.setLevel(Integer.parseInt(TextUtils.isEmpty(mCurrentText.toString())==true?"-1":mCurrentText.toString()));
				}else if ("articletype".equals(localName)) {
					// An empty articletype or urlflag leaves the entry's own default.
					if (!"".equals(mCurrentText.toString())) {
						mArticleEntry.setArticletype(Integer.parseInt(mCurrentText.toString()));
					}
				}else if ("urlflag".equals(localName)) {
					if (!"".equals(mCurrentText.toString())) {
						mArticleEntry.setUrlflag(Integer.parseInt(mCurrentText.toString()));
					}
				}else if ("url".equals(localName)) {
					// url is stored as raw text, and an empty element stores an empty string.
					mArticleEntry.setUrl(mCurrentText.toString());
				} else if (TAG_NAME_FOR_CONFERENCE.equals(localName)) {
					// Each conference start creates a fresh entry, so this adds one list item per
					// conference element, in document order.
					mEventListBean.getArticleList().add(mArticleEntry);
				}

			} else if (mRootItemTagFlag == FLAG_PARSING_MODULE_RECOMMEND) { // 圈子
				if ("id".equals(localName)) {
					if (!"".equals(mCurrentText.toString())) {
						mModuleRecommendEntry.setId(Integer
								.parseInt(mCurrentText.toString()));
					}
				} else if ("title".equals(localName)) {
					mModuleRecommendEntry.setTitle(mCurrentText.toString());
				} else if ("icon".equals(localName)) {
					mModuleRecommendEntry.setIcon(mCurrentText.toString());
				} else if ("module_recommend".equals(localName)) {
					// The entry is stored on the bean, not in a list. If several module_recommend
					// elements close, the last one wins.
					mEventListBean
							.setModuleRecommendEntry(mModuleRecommendEntry);
				}
			}

			// This check sits outside both mode branches, so a flag element is read anywhere in
			// the document.
			if ("flag".equals(localName)) {
				mEventListBean.setFlag(mCurrentText.toString());
			}
		}

	}
}
