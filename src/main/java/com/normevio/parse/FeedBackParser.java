/*
 * Reads an XML feedback response into a FeedBackBean holding its code and msg texts. parse runs a
 * SAX parser over the string's bytes with the inner handler, which shares this instance's fields.
 * startDocument makes a new bean, startElement records the tag and clears the buffer, characters
 * stores the gathered text into code or msg, and endElement clears the tag. Elements other than
 * code and msg are read but stored nowhere.
 */
package com.normevio.parse;

import android.app.Application;

import com.normevio.bean.FeedBackBean;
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

public class FeedBackParser implements IParser{
	/**
	 * Holds the current tag, or null between elements so their whitespace is ignored.
	 */
	private String tagName = null;
	private FeedBackBean feedBackBean;
	/**
	 * Accumulates one element's text; startElement empties it.
	 */
	private StringBuilder text = new StringBuilder();
	
	public class XmlContentHandler extends DefaultHandler {
		/**
		 * 获得XML元素的内容
		 */
		public void characters(char[] ch, int start, int length)
				throws SAXException {
			// 当前元素有效
			if (tagName != null) {
				// If the parser delivers "o" then "k" for msg, setMsg runs with "o" and then "ok",
				// so the final value is the full text.
				text.append(ch, start, length);
				String date = text.toString();// 获得文档节点中的内容
				if (tagName.equals("code")) {
					feedBackBean.setCode(date);
				} else if (tagName.equals("msg")) {
					feedBackBean.setMsg(date);
				}
			}
		}

		/**
		 * 封闭XML元素
		 */
		public void endElement(String uri, String localName, String name)
				throws SAXException {
			if (localName.equals("normevio")) {
				
			}
			tagName = null;
		}

		/**
		 * 开始解析XML
		 */
		public void startDocument() throws SAXException {
			// A new bean per document means a reused instance keeps no values from the previous
			// response.
			feedBackBean = new FeedBackBean();
			Logger.d("start");
		}

		/**
		 * 开始解析XML里的元素
		 */
		public void startElement(String namespaceURI, String localName,
				String qName, Attributes atts) throws SAXException {
			if (localName.equals("normevio")) {
				;
			}
			tagName = localName;// 将当前将要处理的元素标签设为当前有效标签
			text.setLength(0);
		}
	}

	@Override
	public Object parse(Application application, String data) throws JSONException, ServerCustomException,
			MyException {
		byte[] xml = data.getBytes();
		ByteArrayInputStream is = new ByteArrayInputStream(xml);
		SAXParserFactory spf = SAXParserFactory.newInstance();
		SAXParser saxParser;
		// Failures are logged and reported to the caller as a parse failure.
		try {
			// 禁止解析外部实体
			spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			// If the factory does not support either feature, setFeature throws and parse reports
			// a parse failure.
			spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			saxParser = spf.newSAXParser();
			XmlContentHandler handler = new XmlContentHandler();
			saxParser.parse(is, handler);
			is.close();
		} catch (Exception e) {
			Logger.e("sax parser for user feedback", e);
			// Only this fixed message reaches the caller; the cause is logged.
			throw new JSONException("feedback response could not be parsed");
		}
		// code or msg stay unset if the response lacks them.
		return feedBackBean;
	}
	
}
