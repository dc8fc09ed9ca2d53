/*
 * Parses an XML category reply into the CateBeanList from CateBeanList.getInstatnce(), resetting
 * its list and versionBean at the start of each document. Each sort element becomes a CateBean,
 * filled from id, parent_id, name, status and icon_225x113 and appended on its end tag. version,
 * description, url, size and update_mode go to versionBean, and time goes to the list itself. Text
 * is routed by the tagName field, which is set at start tags and cleared at end tags. Parse and
 * close failures both come out as MyException.
 */
package com.normevio.parse;

import android.app.Application;

import com.normevio.bean.CateBeanList;
import com.normevio.bean.CateBeanList.CateBean;
import com.normevio.exception.MyException;
import com.normevio.exception.ServerCustomException;
import com.normevio.http.IParser;
import com.normevio.tools.Logger;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.json.JSONException;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 解析新闻类型
 * */
public class CateParser implements IParser {
	/**
	 * Current element name, or null between an end tag and the next start tag.
	 */
	private String tagName = null;
	private CateBeanList cateBeanList;
	/**
	 * Category being filled; after a sort ends it still refers to the added entry until the next
	 * sort starts.
	 */
	private CateBean cateBean;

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
		} catch (Exception e) {
			// Parse errors are logged and reported to the caller as MyException.
			Logger.e("sax parser for news category", e);
			throw new MyException(e.getMessage());
		} finally {
			if (isnew != null) {
				try {
					isnew.close();
				} catch (IOException e) {
					// A failed close is rethrown, as are parse errors above.
					throw new MyException(e.getMessage());
				}
			}
		}

		return cateBeanList;
	}

	public class XmlContentHandler extends DefaultHandler {
		private final StringBuilder text = new StringBuilder();

		@Override
		public void startDocument() throws SAXException {
			cateBeanList = CateBeanList.getInstatnce();
			cateBeanList.list = new ArrayList<CateBean>();
			// A new VersionBean per document, so version fields from an earlier parse do not stay
			// on the object returned by getInstatnce.
			cateBeanList.versionBean = cateBeanList.new VersionBean();
			Logger.d("start");
		}

		@Override
		public void characters(char[] ch, int start, int length)
				throws SAXException {
			if (tagName != null) {
				text.append(ch, start, length);
				// Whole text so far, so a value split over several chunks is stored in full.
				String date = text.toString();
				if (tagName.equals("id")) {
					cateBean.setId(date);

				} else if (tagName.equals("parent_id")) {
					cateBean.setParent_id(date);

				} else if (tagName.equals("name")) {
					cateBean.setName(date);

				} else if (tagName.equals("status")) {
					cateBean.setStatus(date);

				} else if (tagName.equals("icon_225x113")) {
					cateBean.setIcon(date);

				} else if (tagName.equals("version")) {
					cateBeanList.versionBean.setVersion(date);

				} else if (tagName.equals("description")) {
					// description and url always go to versionBean, even inside a sort, because
					// the chain checks only the tag name.
					cateBeanList.versionBean.setDescription(date);

				} else if (tagName.equals("url")) {
					cateBeanList.versionBean.setUrl(date);

				} else if (tagName.equals("size")) {
					cateBeanList.versionBean.setSize(date);

				} else if (tagName.equals("update_mode")) {
					cateBeanList.versionBean.setUpdate_mode(date);

				} else if (tagName.equals("time")) {
					cateBeanList.setTimeString(date);

				}
			}
		}

		@Override
		public void startElement(String namespaceURI, String localName,
				String qName, Attributes atts) throws SAXException {
			if (localName.equals("sort")) {
				// Before the first sort, cateBean is null, so sort fields there throw
				// NullPointerException, which parse() reports.
				cateBean = cateBeanList.new CateBean();

			}

			tagName = localName;
			text.setLength(0);

		}

		@Override
		public void endElement(String uri, String localName, String name)
				throws SAXException {
			if (localName.equals("sort")) {
				// Appends the entry after its child tags have filled it.
				cateBeanList.list.add(cateBean);

			}
			tagName = null;
		}

	}
}
