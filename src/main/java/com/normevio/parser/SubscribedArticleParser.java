/*
 * Parses a list of subscribed articles into a SubscribedArticleBean. parse streams the XML string
 * through a SAX handler, and startDocument creates the bean with an empty list. Each article start
 * tag opens a new entry and turns on article mode. Field tags fill that entry as they close, and
 * the closing article tag appends it to the bean's list. The bean is kept in a field of the outer
 * parser and returned after parsing; configuration, SAX and I/O errors are logged and rethrown as
 * ParseException.
 */
package com.normevio.parser;

import android.content.Context;

import com.normevio.data.SubscribedArticleBean;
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

public class SubscribedArticleParser implements IParser {

	/**
	 * Package-private and shared with the handler; it is recreated in startDocument, so it holds
	 * the result of the latest parse.
	 */
	SubscribedArticleBean subscribedarticlebean = null;
	@Override
	public Object parse(String data, Context context) throws ParseException {
		byte[] xml = data.getBytes();
		ByteArrayInputStream is = new ByteArrayInputStream(xml);

		SAXParserFactory spf = SAXParserFactory.newInstance();

		try {
			SAXParser saxParser = spf.newSAXParser();
			XmlContentHandler handler = new XmlContentHandler(context);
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
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					Logger.d("", e);
					throw new ParseException("", e);
				}
			}
		}
		return subscribedarticlebean;
	}

	public class XmlContentHandler extends DefaultHandler {

		private StringBuilder mCurrentText = null;

		private SubscribedArticleBean.SubscribedArticleEntry subscribedArticleEntry = null;

		/**
		 * Starts at 0, so fields before the first article are ignored. Once set it is never
		 * cleared, so field tags after a closed article still write to that last entry until
		 * another article opens.
		 */
		private int mRootItemTagFlag = 0;

		private static final String TAG_NAME_FOR_ARTICLE = "article";

		private static final int FLAG_PARSING_COLUMN_ARTICLE = 1;

		public XmlContentHandler() {

		}

		public XmlContentHandler(Context context) {

		}

		@Override
		public void startDocument() throws SAXException {
			subscribedarticlebean = new SubscribedArticleBean();
			subscribedarticlebean.setSubscribedArticleList(new ArrayList<SubscribedArticleBean.SubscribedArticleEntry>());
		}

		@Override
		public void startElement(String uri, String localName, String qName,
				Attributes attributes) throws SAXException {
			// The buffer is reset before the tag check on every start tag, so each field sees only
			// its own text.
			mCurrentText = new StringBuilder();

			if (TAG_NAME_FOR_ARTICLE.equals(localName)) {
				mRootItemTagFlag = FLAG_PARSING_COLUMN_ARTICLE;
				subscribedArticleEntry = subscribedarticlebean.new SubscribedArticleEntry();
			}
		}

		@Override
		public void characters(char[] ch, int start, int length)
				throws SAXException {
			mCurrentText.append(ch, start, length);
		}

		@Override
		public void endElement(String uri, String localName, String qName)
				throws SAXException {
			if (mRootItemTagFlag == FLAG_PARSING_COLUMN_ARTICLE) {
				if ("id".equals(localName)) {
					// Each numeric field (id, type, comment_count, sid, category) is skipped when
					// empty, leaving whatever the entry holds. Non-numeric text still makes
					// Integer.parseInt throw NumberFormatException, which parse's catch clauses do
					// not handle.
					if (!"".equals(mCurrentText.toString())) {
						subscribedArticleEntry.setId(Integer.parseInt(mCurrentText.toString()));
					}
				} else if ("title".equals(localName)) {
					subscribedArticleEntry.setTitle(mCurrentText.toString());
				} else if ("icon".equals(localName)) {
					subscribedArticleEntry.setIcon(mCurrentText.toString());
				} else if ("pubtime".equals(localName)) {
					subscribedArticleEntry.setPubtime(mCurrentText.toString());
				} else if ("type".equals(localName)) {
					if (!"".equals(mCurrentText.toString())) {
						subscribedArticleEntry.setType(Integer.parseInt(mCurrentText.toString()));
					}
				} else if ("url".equals(localName)) {
					subscribedArticleEntry.setUrl(mCurrentText.toString());
				} else if ("comment_count".equals(localName)) {
					if (!"".equals(mCurrentText.toString())) {
						subscribedArticleEntry.setComment_count(Integer.parseInt(mCurrentText.toString()));
					}
				} else if ("sid".equals(localName)) {
					if (!"".equals(mCurrentText.toString())) {
						subscribedArticleEntry.setSid(Integer.parseInt(mCurrentText.toString()));
					}
				} else if ("category".equals(localName)) {
					if (!"".equals(mCurrentText.toString())) {
						subscribedArticleEntry.setCategory(Integer.parseInt(mCurrentText.toString()));
					}
				} else if ("article".equals(localName)) {
					// Appending only at the closing tag means all of an article's fields are set
					// before the entry reaches the list.
					subscribedarticlebean.getSubscribedArticleList().add(subscribedArticleEntry);
				}
			}
		}

	}

}
