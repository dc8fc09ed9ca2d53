/*
 * Parses an XML reply into the ActiveBean returned by ActiveBean.getInstatnce(), filling img_url,
 * code and msg from elements of those names. parse() runs a SAX parser over the string's bytes
 * with the inner handler. startDocument puts the bean in the activeBean field, startElement
 * records the tag and clears the text buffer, characters writes the buffered text into the
 * matching setter, and endElement clears the tag. parse() returns that field once parsing ends.
 */
package com.normevio.parse;

import android.app.Application;

import com.normevio.bean.ActiveBean;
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

public class ActiveParser implements IParser{
	private ActiveBean activeBean;
	/**
	 * Name of the element whose text is being read, or null between an end tag and the next start
	 * tag, so whitespace there is ignored.
	 */
	private String tagName=null;
	@Override
	public Object parse(Application context, String source) throws JSONException,
	ServerCustomException, MyException {
		// getBytes() encodes with the platform default charset.
		byte[] xml = source.getBytes();
		ByteArrayInputStream isnew = new ByteArrayInputStream(xml);
		SAXParserFactory saxParserFactory = SAXParserFactory
				.newInstance();
		try {
			SAXParser saxParser = saxParserFactory.newSAXParser();
			XmlContentHandler xmlContentHandler = new XmlContentHandler();
			saxParser.parse(isnew, xmlContentHandler);
			// The stream is closed only when parsing succeeds.
			isnew.close();
		} catch (Exception e) {
			// Parse errors are logged and reported to the caller as a JSONException.
			Logger.e("sax Parser",e);
			throw new JSONException("xml parse failed: " + e);
		} 
		return activeBean;
	}

	public class XmlContentHandler extends DefaultHandler {
		private final StringBuilder text = new StringBuilder();

		@Override
		public void startDocument() throws SAXException {
			activeBean = ActiveBean.getInstatnce();
			Logger.d("start");
		}

		@Override
		public void characters(char[] ch, int start, int length)
				throws SAXException {
			if (tagName!=null) {
			// Text may arrive in several chunks, and each call stores the whole text so far, so
			// after the last chunk the setter holds the full value; chunks "ab" then "c" leave
			// "abc".
			text.append(ch, start, length);
			String date = text.toString();
			if(tagName.equals("img_url")){			
				activeBean.setImg_url(date);
				
			}else if(tagName.equals("code")){
				activeBean.setCode(date);	
				
			}else if(tagName.equals("msg")){
				activeBean.setMsg(date);	
				
			}
			}
		}

		@Override
		public void startElement(String namespaceURI, String localName,
				String qName, Attributes atts) throws SAXException {
			if(localName.equals("normevio")){	
				
			
				
			}
			
			// Text is routed by the most recent start tag; tagName is cleared when any element
			// ends.
			tagName=localName;
			// Resetting here keeps one element's text from running into the next.
			text.setLength(0);
			
		}

	
		@Override
		public void endElement(String uri, String localName, String name)
				throws SAXException {
			tagName=null;
			if(localName.equals("normevio")){
				tagName=null;
				Logger.d("数据"+activeBean.msg+"--"+activeBean.img_url+"--"+activeBean.code);
			}
		}

	}

}
