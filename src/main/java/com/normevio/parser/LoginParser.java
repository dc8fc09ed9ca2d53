/*
 * SAX-parses a login response into a LoginBean. parse feeds the string's bytes to a handler. The
 * handler's startDocument creates the bean in the outer field, and each end tag copies the text
 * gathered since the last start tag into the matching setter. Configuration, SAX and I/O failures
 * are logged and rethrown as ParseException. Because the bean lives on the parser instance, each
 * call replaces the previous result.
 */
package com.normevio.parser;

import android.content.Context;

import com.normevio.data.LoginBean;
import com.normevio.util.Logger;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class LoginParser implements IParser{
	private LoginBean mLoginEntry;

	@Override
	public Object parse(String xmlData, Context context) throws ParseException {
		
		// String.getBytes uses the platform default charset, which on Android is UTF-8.
		byte[] xml = xmlData.getBytes();
		ByteArrayInputStream is = new ByteArrayInputStream(xml);
		SAXParserFactory spf = SAXParserFactory.newInstance();
		try {
			SAXParser saxParser = spf.newSAXParser();
			XmlContentHandler handler = new XmlContentHandler();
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
		
		// Reached only when parsing completed, so startDocument has already created the bean.
		Logger.d(mLoginEntry.toString() + "uid:" + mLoginEntry.getUid() + ",name:" + mLoginEntry.getUsername() + ",avastar:" + mLoginEntry.getAvatar());
		return mLoginEntry;
	}
	
	public class XmlContentHandler extends DefaultHandler {

		/**
		 * Reset at every start tag, so at an end tag it holds only the text after the most recent
		 * start tag, which for a leaf element is its own text.
		 */
		private StringBuilder mCurrentText = null;
		@Override
		public void startDocument() throws SAXException {
			mLoginEntry = new LoginBean();
			Logger.d("start");
		}
		
		@Override
		public void startElement(String namespaceURI, String localName,
				String qName, Attributes atts) throws SAXException {
			mCurrentText = new StringBuilder();
		
		}
		
		@Override
		public void characters(char[] ch, int start, int length)
				throws SAXException {
			mCurrentText.append(ch, start, length);
		}
		
		@Override
		public void endElement(String uri, String localName, String name)
				throws SAXException {
			// Unlisted tags are ignored, and a tag that appears twice overwrites the earlier
			// value.
			if("uid".equals(localName)) {
				mLoginEntry.setUid(mCurrentText.toString());
			}else if("showname".equals(localName)) {
				mLoginEntry.setUsername(mCurrentText.toString());
			}else if("avatar".equals(localName)) {
				mLoginEntry.setAvatar(mCurrentText.toString());
			}else if("code".equals(localName)) {
				mLoginEntry.setCode(mCurrentText.toString());
			}else if("msg".equals(localName)) {
				mLoginEntry.setMsg(mCurrentText.toString());
			}else if("mobile".equals(localName)) {
				mLoginEntry.setMobile(mCurrentText.toString());
			}else if("token".equals(localName)) {
				mLoginEntry.setToken(mCurrentText.toString());
			}
		}
	
	}

}
