/*
 * Parses an XML reply into a fresh ArticleDetailMoreBean, keeping only the text of the id and
 * content elements. parse() runs a SAX parser over the string's bytes with the inner handler.
 * startDocument creates the bean in the articleDetailBean field, each start tag starts a new text
 * buffer, characters appends to it, and the id and content end tags copy it into the bean. Parse
 * failures become MyException, while a failed close is only logged.
 */
package com.normevio.parse;

import android.app.Application;

import com.normevio.bean.ArticleDetailMoreBean;
import com.normevio.exception.MyException;
import com.normevio.exception.ServerCustomException;
import com.normevio.http.IParser;
import com.normevio.tools.Logger;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.json.JSONException;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 解析文章的更多内容
 * */
public class ArticleDetailMoreParser implements IParser {
	/**
	 * Written by the handler's startDocument and returned by parse() after parsing.
	 */
	private ArticleDetailMoreBean articleDetailBean;

	@Override
	public Object parse(Application context, String source)
			throws JSONException, ServerCustomException, MyException {
		byte[] xml = source.getBytes();
		ByteArrayInputStream isnew = new ByteArrayInputStream(xml);
		SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
		try {
			SAXParser saxParser = saxParserFactory.newSAXParser();
			XmlContentHandler xmlContentHandler = new XmlContentHandler();
			// Errors are logged and reported to the caller as MyException.
			saxParser.parse(isnew, xmlContentHandler);
		} catch (Exception e) {
			Logger.e("sax parser for more article-content", e);
			throw new MyException(e.getMessage());
		} finally {
			if (isnew != null) {
				try {
					isnew.close();
				} catch (IOException e) {
					Logger.e(e.getMessage());
				}
			}
		}
		return articleDetailBean;
	}

	public class XmlContentHandler extends DefaultHandler {

		@Override
		public void startDocument() throws SAXException {
			articleDetailBean = new ArticleDetailMoreBean();
			Logger.d("start");
		}

		@Override
		public void characters(char[] ch, int start, int length)
				throws SAXException {
			mCurrentText.append(ch, start, length);
		}

		@Override
		public void startElement(String namespaceURI, String localName,
				String qName, Attributes atts) throws SAXException {
			// Each element gets its own buffer, so <id>12</id> reads "12" whatever text came
			// before it.
			mCurrentText = new StringBuilder();
		}

		@Override
		public void endElement(String uri, String localName, String name)
				throws SAXException {
			if ("id".equals(localName)) {
				articleDetailBean.setId(mCurrentText.toString());
			} else if ("content".equals(localName)) {
				articleDetailBean.setContent(mCurrentText.toString());
			}
		}

		/**
		 * Text of the element being read, replaced at each start tag.
		 */
		private StringBuilder mCurrentText = null;
	}

}
