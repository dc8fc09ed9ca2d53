/*
 * Parses an XML article list into a NewsBeanListSecond holding one NewsBeanListSecond.News per
 * article element, in document order. parse runs a SAX parser over the string's bytes with the
 * inner handler. startDocument creates the bean and an empty list, and startElement opens a News
 * at each article tag and records every tag name. characters writes the gathered text into the
 * matching News property, and endElement appends the News when its article closes and clears the
 * tag. The result stays in this instance's fields, which parse returns.
 */
package com.normevio.parse;

import android.app.Application;

import com.normevio.bean.NewsBeanListSecond;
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

public class NewsParser implements IParser {
	/**
	 * Holds the result being built; startDocument replaces it at each parse.
	 */
	private NewsBeanListSecond newsBeanList;
	/**
	 * Holds the article being filled, created at its start tag as an inner instance of the current
	 * bean.
	 */
	private NewsBeanListSecond.News news;
	/**
	 * Holds the current leaf tag, or null after an end tag so whitespace between elements is
	 * ignored.
	 */
	private String tagName = null;

	public class XmlContentHandler extends DefaultHandler {
		/**
		 * The buffer belongs to the handler, and parse creates a new handler per call.
		 */
		private final StringBuilder text = new StringBuilder();

		/**
		 * 获得XML元素的内容
		 */
		public void characters(char[] ch, int start, int length)
				throws SAXException {
			// 当前元素有效
			if (tagName != null) {
				// The whole buffer goes to the setter on every call, so split text such as "Head"
				// and "line" leaves the title as "Headline".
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

		/**
		 * 封闭XML元素
		 */
		public void endElement(String uri, String localName, String name)
				throws SAXException {
			if (localName.equals("article")) {
				// Added once at the end tag, after all its leaves were read. An article without
				// leaf tags adds a News on which no setter ran.
				newsBeanList.newsList.add(news);
			}
			tagName = null;
		}

		/**
		 * 开始解析XML
		 * 创建集合
		 */
		public void startDocument() throws SAXException {
			newsBeanList = new NewsBeanListSecond();
			newsBeanList.newsList = new ArrayList<NewsBeanListSecond.News>();
			Logger.d("start");
		}

		/**
		 * 开始解析XML里的元素
		 */
		public void startElement(String namespaceURI, String localName,
				String qName, Attributes atts) throws SAXException {
			if (localName.equals("article")) {
				// Inner-class creation needs newsBeanList, which startDocument has set up.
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
		// Failures are logged and reported to the caller as a JSONException.
		try {
			// 禁止解析外部实体
			spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			// An unsupported feature makes setFeature throw, and the catch reports it.
			spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			saxParser = spf.newSAXParser();
			XmlContentHandler handler = new XmlContentHandler();
			saxParser.parse(is, handler);
			is.close();
		} catch (Exception e) {
			Logger.e("sax parser for news", e);
			// The message is the exception's string form, meaning its class name plus its message.
			throw new JSONException(String.valueOf(e));
		}
		// The list is empty when no article element was found.
		return newsBeanList;
	}

}
