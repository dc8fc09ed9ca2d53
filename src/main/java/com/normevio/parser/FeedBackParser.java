/*
 * Reads a feedback response XML string into an ErrorInfo in one SAX pass. The handler's
 * startDocument creates the ErrorInfo in the outer field, and endElement copies code, msg and
 * level text into it. parse returns that ErrorInfo, or logs checked parser and I/O exceptions and
 * rethrows them as ParseException.
 */
package com.normevio.parser;

import android.content.Context;

import com.normevio.http.ErrorInfo;
import com.normevio.util.Logger;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class FeedBackParser implements IParser {
	/**
	 * The handler fills this during parse. Between calls it holds the last parsed response.
	 */
	private ErrorInfo mErrorInfo;
	@Override
	public Object parse(String xmlContent, Context context) throws ParseException {
		byte[] xmlByte = xmlContent.getBytes();
		ByteArrayInputStream xmlStream = new ByteArrayInputStream(xmlByte);
		
		SAXParserFactory spf = SAXParserFactory.newInstance();
		try {
			SAXParser saxParser = spf.newSAXParser();
			XmlContentHandler contentHandler = new XmlContentHandler();
			saxParser.parse(xmlStream, contentHandler);

		} catch (ParserConfigurationException e) {
			Logger.d("",e);
			throw new ParseException("",e);
		} catch (SAXException e) {
			Logger.d("",e);
			throw new ParseException("",e);
		} catch (IOException e) {
			Logger.d("",e);
			throw new ParseException("",e);
		} finally {
			if (null != xmlStream) {
				try {
					xmlStream.close();
				} catch (IOException e) {
					Logger.d("",e);
					throw new ParseException("",e);
				}
			}
		}

		return mErrorInfo;
	}

	public class XmlContentHandler extends DefaultHandler {
		private StringBuilder mCurrentText = null;

		@Override
		public void startDocument() throws SAXException {
			mErrorInfo = new ErrorInfo();
			Logger.d("start");
		}

		@Override
		public void characters(char[] ch, int start, int length) throws SAXException {
			mCurrentText.append(ch, start, length);
		}

		@Override
		public void startElement(String namespaceURI, String localName,
				String qName, Attributes atts) throws SAXException {
			if ("normevio".equals(localName)) {
			}

			// The buffer is reset on every opening tag, so each closing tag sees only its own
			// element's text.
			mCurrentText = new StringBuilder();
		}

		@Override
		public void endElement(String uri, String localName, String name)
				throws SAXException {
			if ("code".equals(localName)) {
				// Integer.valueOf means empty or non-numeric code text throws
				// NumberFormatException. Matching is by element name alone, so a code element at
				// any depth sets the error code.
				mErrorInfo.setErrorCode(Integer.valueOf(mCurrentText.toString()));
			} else if ("msg".equals(localName)) {
				mErrorInfo.setErrorMsg(mCurrentText.toString());
			} else if ("level".equals(localName)) {
				mErrorInfo.setLevel(mCurrentText.toString());
			} else if ("normevio".equals(localName)) {
			}
		}
	}
}
