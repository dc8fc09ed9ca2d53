/*
 * Parses an XML article list into a fresh CaseListBean, whose newsList gets one News per article
 * element. parse() runs a SAX parser over the string's bytes with the inner handler. An article
 * start tag creates a News, text in id, title, icon, pubtime and description is written into it by
 * tag name, and the article end tag appends it. The tagName field routes the text and is cleared
 * at every end tag. Failures are logged and rethrown as JSONException with a fixed message.
 */
package com.normevio.parse;

import android.app.Application;

import com.normevio.bean.CaseListBean;
import com.normevio.bean.CaseListBean.News;
import com.normevio.exception.MyException;
import com.normevio.exception.ServerCustomException;
import com.normevio.http.IParser;
import com.normevio.tools.Logger;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.json.JSONException;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 解析文章列表
 * */
public class CaseParser implements IParser {
	private CaseListBean newsBeanList;
	/**
	 * Article being filled; after its end tag it still refers to the added News until the next
	 * article starts.
	 */
	private News news;
	/**
	 * Current element name, or null after any end tag, so text between elements is ignored.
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
			isnew.close();
		} catch (Exception e) {
			// Errors are logged and reported to the caller as a parse failure.
			Logger.e("sax parser for case", e);
			throw new JSONException("case list could not be parsed");
		}
		return newsBeanList;
	}

	public class XmlContentHandler extends DefaultHandler {
		private StringBuilder text = new StringBuilder();

		@Override
		public void startDocument() throws SAXException {
			newsBeanList = new CaseListBean();
			// The list is created here so each parse starts with an empty list.
			newsBeanList.newsList = new ArrayList<News>();
			Logger.d("start");
		}

		@Override
		public void characters(char[] ch, int start, int length)
				throws SAXException {
			if (tagName != null) {
				text.append(ch, start, length);
				// Whole text so far, so a value split over several chunks is still stored in full.
				String date = text.toString();
				if (tagName.equals("id")) {
					news.setId(date);

				} else if (tagName.equals("title")) {
					news.setTitle(date);

				} else if (tagName.equals("icon")) {
					news.setIcon(date);

				} else if (tagName.equals("pubtime")) {
					news.setPubtime(date);

				} else if (tagName.equals("description")) {
					news.setDescription(date);

				}
			}
		}

		@Override
		public void startElement(String namespaceURI, String localName,
				String qName, Attributes atts) throws SAXException {
			if (localName.equals("article")) {
				// Each article starts a new News. id, title, icon, pubtime or description before
				// the first article meet a null news, and the NullPointerException is logged and
				// reported in parse().
				news = newsBeanList.new News();
			}
			tagName = localName;
			// Clears the previous element's text.
			text.setLength(0);

		}

		@Override
		public void endElement(String uri, String localName, String name)
				throws SAXException {
			if (localName.equals("article")) {
				newsBeanList.newsList.add(news);
			}
			tagName = null;
		}

	}

}
