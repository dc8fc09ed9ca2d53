/*
 * Reads an error-style response into an ErrorInfo through a SAX handler. startDocument creates the
 * object and every start tag resets a text buffer. When elements close, code becomes a numeric
 * error code and msg becomes the error message. The ErrorInfo sits in a field of the outer parser,
 * which parse returns after the stream is consumed; configuration, SAX and I/O errors are logged
 * and rethrown as ParseException.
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

public class SeekingReportParser implements IParser {
	/**
	 * Shared with the handler and recreated by startDocument on every parse.
	 */
	private ErrorInfo mErrorInfo;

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
		public void characters(char[] ch, int start, int length)
				throws SAXException {
			mCurrentText.append(ch, start, length);
		}

		@Override
		public void startElement(String namespaceURI, String localName,
				String qName, Attributes atts) throws SAXException {
			if (localName.equals("normevio")) {

			}
			// Reset on every start tag, so at a closing tag the buffer holds only text since the
			// most recent opening tag.
			mCurrentText = new StringBuilder();
		}

		@Override
		public void endElement(String uri, String localName, String name)
				throws SAXException {
			if (localName.equals("code")) {
				// Integer.valueOf needs numeric text; an empty code element throws
				// NumberFormatException, which the catch clauses in parse do not cover.
				mErrorInfo.setErrorCode(Integer.valueOf(mCurrentText
						.toString()));
			} else if (localName.equals("msg")) {
				mErrorInfo.setErrorMsg(mCurrentText.toString());
			} else if (localName.equals("normevio")) {

			}
		}

	}
}
