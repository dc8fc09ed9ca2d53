/*
 * Parses an XML article list into a DataListBean, collecting one DataListBean.News per article
 * element in document order. parse runs a SAX parser over the string's bytes with the inner
 * handler. startDocument creates the bean and its list, startElement opens a News at each article
 * tag and records the current tag, and characters fills the matching News property. endElement
 * appends the News at the article end tag and clears the tag. parse returns the bean left in this
 * instance's field after the run.
 */
package com.normevio.parse;

import android.app.Application;

import com.normevio.bean.DataListBean;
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

public class DataParser implements IParser {
	private DataListBean newsBeanList;
	/**
	 * Holds the article being filled; each article start tag replaces it with a new inner instance
	 * of the current bean.
	 */
	private DataListBean.News news;
	/**
	 * Holds the current leaf tag, or null after any end tag so whitespace between elements is
	 * dropped.
	 */
	private String tagName = null;

	public class XmlContentHandler extends DefaultHandler {
		/**
		 * The buffer belongs to the handler, and parse makes a new handler on each call, so text
		 * never carries over between parses.
		 */
		private final StringBuilder text = new StringBuilder();

		@Override
		public void characters(char[] ch, int start, int length)
				throws SAXException {
			// 当前元素有效
			if (tagName != null) {
				// Text arriving in pieces is joined before each setter call. Chunks "Big " and
				// "news" first set the title to "Big " and then to "Big news".
				text.append(ch, start, length);
				String date = text.toString();// 获得文档节点中的内容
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
		public void endElement(String uri, String localName, String name)
				throws SAXException {
			if (localName.equals("article")) {
				// Each article adds its own News once. An article with none of the five leaf tags
				// still adds a News on which no setter was called.
				newsBeanList.newsList.add(news);
			}
			tagName = null;
		}

		@Override
		public void startDocument() throws SAXException {
			// 初始化一个集合用于保存News对象
			newsBeanList = new DataListBean();
			newsBeanList.newsList = new ArrayList<DataListBean.News>();
			Logger.d("start");
		}

		@Override
		public void startElement(String namespaceURI, String localName,
				String qName, Attributes atts) throws SAXException {
			if (localName.equals("article")) {
				// Inner-class creation ties the News to newsBeanList, so startDocument must have
				// run before any article.
				news = newsBeanList.new News();
			}
			tagName = localName;// 将当前将要处理的元素标签设为当前有效标签
			text.setLength(0);
		}
	}

	@Override
	public Object parse(Application application, String data) throws JSONException,
			ServerCustomException, MyException {
		byte[] xml = data.getBytes();
		ByteArrayInputStream is = new ByteArrayInputStream(xml);
		SAXParserFactory spf = SAXParserFactory.newInstance();
		SAXParser saxParser;
		// Failures are printed to the stack trace and reported to the caller as a parse failure.
		try {
			// 禁止解析外部实体
			spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			// If the factory does not support either feature, setFeature throws, which lands in
			// the catch below.
			spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			saxParser = spf.newSAXParser();
			XmlContentHandler handler = new XmlContentHandler();
			saxParser.parse(is, handler);
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
			// The JSONException message is the exception's string form, meaning its class name
			// followed by its message.
			throw new JSONException(String.valueOf(e));
		}

		// The list is empty when the document has no article elements.
		return newsBeanList;
	}

}
