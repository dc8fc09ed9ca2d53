/*
 * Parses an XML article reply into a fresh ArticleDetailBean with id, title, url, pubtime, from,
 * sort_id, content, ismore and comment_count. parse() runs a SAX parser over the string's bytes.
 * The handler's startElement records the tag name and clears the buffer, characters writes the
 * text so far into the setter for that tag, and endElement clears the tag so text between elements
 * is dropped. content works differently: its chunks are appended to newContent across every
 * content element. parse() returns the articleDetailBean field and turns any failure into
 * JSONException.
 */
package com.normevio.parse;

import android.app.Application;

import com.normevio.bean.ArticleDetailBean;
import com.normevio.exception.MyException;
import com.normevio.exception.ServerCustomException;
import com.normevio.http.IParser;
import com.normevio.tools.Logger;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.json.JSONException;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 解析文章详情
 * */
public class ArticleDetailParser implements IParser {
	private ArticleDetailBean articleDetailBean;
	/**
	 * Tag whose text is being read, or null after any end tag.
	 */
	private String tagName = null;

	@Override
	public Object parse(Application context, String source)
			throws JSONException, ServerCustomException, MyException {
		byte[] xml = source.getBytes();
		ByteArrayInputStream isnew = new ByteArrayInputStream(xml);
		SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
		try {
			SAXParser saxParser = saxParserFactory.newSAXParser();
			XmlContentHandler xmlContentHandler = new XmlContentHandler();
			saxParser.parse(isnew, xmlContentHandler);
			// Closed only when parsing succeeds.
			isnew.close();
		} catch (Exception e) {
			// Errors are logged and reported to the caller as a parse failure.
			Logger.e("sax parser for article detail", e);
			throw new JSONException("article detail parse failed: " + e);
		}
		return articleDetailBean;
	}

	public class XmlContentHandler extends DefaultHandler {
		private final StringBuilder text = new StringBuilder();

		@Override
		public void startDocument() throws SAXException {
			articleDetailBean = new ArticleDetailBean();
			Logger.d("start");
		}

		@Override
		public void characters(char[] ch, int start, int length)
				throws SAXException {
			// Text goes to the field named by the most recent start tag; tagName is cleared when
			// any element ends.
			if (tagName != null) {
				text.append(ch, start, length);
				// Each chunk re-stores the whole text so far, so the last call leaves the full
				// value.
				String date = text.toString();
				if (tagName.equals("id")) {
					articleDetailBean.setId(date);

				} else if (tagName.equals("title")) {
					articleDetailBean.setTitle(date);

				} else if (tagName.equals("url")) {
					articleDetailBean.setUrl(date);

				} else if (tagName.equals("pubtime")) {
					articleDetailBean.setPubtime(date);

				} else if (tagName.equals("from")) {
					articleDetailBean.setFrom(date);

				} else if (tagName.equals("sort_id")) {
					articleDetailBean.setSort_id(date);

				} else if (tagName.equals("content")) {
					// 所有 content 的文本都拼接在一起，例如：
					// <normevio>
					// <content>1</content>
					// <content>2</content>
					// </normevio>
					newContent = newContent + new String(ch, start, length);
					// content is built from the raw chunk rather than the buffer, because the
					// buffer holds the whole text so far and appending it would repeat earlier
					// chunks; chunks "ab" then "c" give "abc", not "ababc".
					articleDetailBean.setContent(newContent);

				} else if (tagName.equals("ismore")) {
					articleDetailBean.setIsmore(date);

				} else if (tagName.equals("comment_count")) {
					articleDetailBean.setComment_count(date);

				}
			}
		}

		@Override
		public void startElement(String namespaceURI, String localName,
				String qName, Attributes atts) throws SAXException {
			if (localName.equals("normevio")) {

			}

			tagName = localName;
			text.setLength(0);

		}

		@Override
		public void endElement(String uri, String localName, String name)
				throws SAXException {
			if (localName.equals("normevio")) {
				tagName = null;
			}
			tagName = null;
		}

		/**
		 * Shared by every content element of one parse, and it starts empty on each parse() call
		 * because parse() creates a new handler each time.
		 */
		String newContent = "";
	}

}
