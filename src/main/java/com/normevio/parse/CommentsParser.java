/*
 * Parses an XML comment list into a CommentsBean whose commentsList holds one
 * CommentsBean.Comments per comment element, in document order. parse feeds the encoded string to
 * a SAX parser with the inner handler. startDocument creates the bean and an empty list, and
 * startElement opens a new Comments at each comment tag and records every tag name. characters
 * writes leaf text into the open Comments, and endElement appends it at the comment end tag. The
 * handler and parse share this instance's fields, so an instance runs one parse at a time.
 */
package com.normevio.parse;

import android.app.Application;

import com.normevio.bean.CommentsBean;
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

public class CommentsParser implements IParser {
	/**
	 * Holds the result being built; each startDocument replaces it.
	 */
	private CommentsBean commentsBeanList;
	/**
	 * Holds the comment currently being filled; each comment start tag replaces it with a new
	 * inner instance bound to the current bean.
	 */
	private CommentsBean.Comments comments;
	/**
	 * Holds the current leaf tag, or null after an end tag so text between elements is dropped.
	 */
	private String tagName = null;
	private StringBuilder text = new StringBuilder();

	public class XmlContentHandler extends DefaultHandler {
		@Override
		public void characters(char[] ch, int start, int length)
				throws SAXException {
			// 当前元素有效
			if (tagName != null) {
				// Text split over calls, such as "hel" and "lo", ends with setContent("hello"),
				// since the whole buffer is passed on each call.
				text.append(ch, start, length);
				String date = text.toString();// 获得文档节点中的内容
				if (tagName.equals("id")) {
					comments.setId(date);
				} else if (tagName.equals("uid")) {
					comments.setUid(date);
				} else if (tagName.equals("username")) {
					comments.setUsername(date);
				} else if (tagName.equals("content")) {
					comments.setContent(date);
				} else if (tagName.equals("time")) {
					comments.setTime(date);
				} else if (tagName.equals("pusername")) {
					comments.setPusername(date);
				} else if (tagName.equals("pcontent")) {
					comments.setPcontent(date);
				} else if (tagName.equals("ptime")) {
					comments.setPtime(date);
				} else if (tagName.equals("pid")) {
					comments.setPid(date);
				} else if (tagName.equals("puid")) {
					comments.setPuid(date);
				}
			}
		}

		@Override
		public void endElement(String uri, String localName, String name)
				throws SAXException {
			if (localName.equals("comment")) {
				// The object is added once, at its end tag, after all its leaf fields were set. A
				// second comment element gets its own object from startElement.
				commentsBeanList.commentsList.add(comments);
			}
			tagName = null;
			text.setLength(0);

		}

		@Override
		public void startDocument() throws SAXException {
			// 初始化一个集合用于保存Comments对象
			commentsBeanList = new CommentsBean();
			commentsBeanList.commentsList = new ArrayList<CommentsBean.Comments>();
			Logger.d("start");
		}

		@Override
		public void startElement(String namespaceURI, String localName,
				String qName, Attributes atts) throws SAXException {
			if (localName.equals("comment")) {
				// Inner-class creation ties each Comments to commentsBeanList, so startDocument
				// must have run first.
				comments = commentsBeanList.new Comments();
			}
			tagName = localName;// 将当前将要处理的元素标签设为当前有效标签
			text.setLength(0);
		}
	}

	@Override
	public Object parse(Application application, String data) throws 
	JSONException, ServerCustomException, MyException {
		// 将字符串转化成字节数组
		byte[] xml = data.getBytes();
		// The string's bytes come from the platform default charset.
		ByteArrayInputStream is = new ByteArrayInputStream(xml);
		SAXParserFactory spf = SAXParserFactory.newInstance();
		SAXParser saxParser;
		// Any failure is logged and reported to the caller as a parse failure.
		try {
			// 禁止解析外部实体
			spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			// If the factory does not support either feature, setFeature throws and the catch
			// reports it as a parse failure.
			spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			saxParser = spf.newSAXParser();
			XmlContentHandler handler = new XmlContentHandler();
			saxParser.parse(is, handler);
			is.close();
		} catch (Exception e) {
			Logger.e("sax parser for comment list", e);
			// The caller gets a fixed message; the cause is only logged.
			throw new JSONException("comment list could not be parsed");
		}
		// The list is empty if the document had no comment elements.
		return commentsBeanList;
	}

}
