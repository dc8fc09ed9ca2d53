/*
 * Turns an XML response string into a RegisterBean by streaming it through a SAX parser. parse
 * wraps the string in a byte stream and hands it to the inner handler. The handler creates the
 * bean in startDocument and fills it from the text of code, msg and url elements as each one
 * closes. The bean is a field of the outer parser, so parse returns whatever the handler's
 * callbacks left there. Configuration, SAX and I/O failures are logged and rethrown as
 * ParseException.
 */
package com.normevio.parser;

import android.content.Context;

import com.normevio.data.RegisterBean;
import com.normevio.util.Logger;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class RegisterParser implements IParser{
	/**
	 * Written by the handler and read by parse; it is recreated at each startDocument, so it holds
	 * the result of the latest parse call.
	 */
	private RegisterBean mRegisterBean;
	@Override
	public Object parse(String data, Context context) throws ParseException {
		byte[] xml = data.getBytes();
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
		return mRegisterBean;
	}
	public class XmlContentHandler extends DefaultHandler {

		private StringBuilder mCurrentText = null;

		@Override
		public void startDocument() throws SAXException {
			mRegisterBean = new RegisterBean();
			Logger.d("start");
		}

		@Override
		public void startElement(String namespaceURI, String localName,
				String qName, Attributes atts) throws SAXException {
			// A fresh buffer per start tag keeps text from an earlier element out of the next
			// field, since characters only appends.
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
			if ("code".equals(localName)) {

				mRegisterBean.setCode(mCurrentText.toString());
			} else if ("msg".equals(localName)) {
				mRegisterBean.setMsg(mCurrentText.toString());
			}else if ("url".equals(localName)) {
				mRegisterBean.setUrl(mCurrentText.toString());
			}
		}
	}
}
