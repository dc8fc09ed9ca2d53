/*
 * Parses an XML bind-check reply into a fresh CheckIsBindBean, copying the text of the code,
 * username and password elements. parse() runs a SAX parser over the string's bytes with the inner
 * handler. startElement records the tag name in the tagName field and clears the buffer,
 * characters writes the text so far to the matching setter, and endElement clears the tag.
 * Failures are logged and rethrown as JSONException.
 */
package com.normevio.parse;

import android.app.Application;

import com.normevio.bean.CheckIsBindBean;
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
 * 解析用户是否已绑定
 * */
public class CheakIsBindParser implements IParser {
	private CheckIsBindBean feedBackBean;
	/**
	 * Name of the element being read, or null after any end tag, so whitespace between elements is
	 * dropped.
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
			// The stream is closed only if parsing succeeds.
			isnew.close();
		} catch (Exception e) {
			// Errors are logged and reported to the caller as a parse failure.
			Logger.e("sax parser for check user bind", e);
			throw new JSONException("bind check response could not be parsed");
		}
		return feedBackBean;
	}

	public class XmlContentHandler extends DefaultHandler {
		private final StringBuilder text = new StringBuilder();

		@Override
		public void startDocument() throws SAXException {
			feedBackBean = new CheckIsBindBean();
			Logger.d("start");
		}

		@Override
		public void characters(char[] ch, int start, int length)
				throws SAXException {
			if (tagName != null) {
				text.append(ch, start, length);
				// Each chunk re-stores the whole text so far; "ab" then "c" leaves "abc".
				String date = text.toString();
				if (tagName.equals("code")) {
					feedBackBean.setCodeString(date);

				} else if (tagName.equals("username")) {
					feedBackBean.setUsername(date);

				} else if (tagName.equals("password")) {
					feedBackBean.setPassword(date);

				}
			}
		}

		@Override
		public void startElement(String namespaceURI, String localName,
				String qName, Attributes atts) throws SAXException {
			if (localName.equals("normevio")) {

			}

			tagName = localName;
			// Clearing here keeps the previous element's text from leaking into this one.
			text.setLength(0);

		}

		@Override
		public void endElement(String uri, String localName, String name)
				throws SAXException {
			if (localName.equals("normevio")) {

			}
			tagName = null;
		}

	}

}
