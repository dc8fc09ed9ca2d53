/*
 * Reads a version-check XML string into a VersionBean with version, description, url, size and
 * update_mode. parse runs a SAX parser with the inner XmlContentHandler, which creates the bean in
 * startDocument and fills it at matching end tags. The outer field is returned once parsing ends.
 */
package com.normevio.parser;

import android.content.Context;

import com.normevio.data.VersionBean;
import com.normevio.util.Logger;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class CheckVersionParser implements IParser{

	private VersionBean mVersionBean;
	
	@Override
	public Object parse(String strContent, Context context)
			throws ParseException {
		byte[] xml = strContent.getBytes();
        ByteArrayInputStream is = new ByteArrayInputStream(xml);
        SAXParserFactory spf = SAXParserFactory.newInstance();
        SAXParser saxParser;
        try {
        	saxParser = spf.newSAXParser();
			// The handler needs no Context, so the no-argument constructor is used.
			DefaultHandler dh = new XmlContentHandler();
			saxParser.parse(is, dh);
		} catch (ParserConfigurationException e) {
			Logger.d("", e);
			throw new com.normevio.parser.ParseException("", e);
		} catch (SAXException e) {
			Logger.d("", e);
			throw new com.normevio.parser.ParseException("", e);
		} catch (IOException e) {
			Logger.d("", e);
			throw new com.normevio.parser.ParseException("", e);
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					Logger.d("", e);
					throw new com.normevio.parser.ParseException("", e);
				}
			}
		}
        
		return mVersionBean;
	}
	public class XmlContentHandler extends DefaultHandler {

		private StringBuilder mCurrentText = null;

		public XmlContentHandler() {
		}

		@Override
		public void startDocument() throws SAXException {
			mVersionBean = new VersionBean();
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
			// Every start tag starts a new buffer, so each end tag reads only the text of the
			// innermost element.
			mCurrentText = new StringBuilder();
		}

		@Override
		public void endElement(String uri, String localName, String name)
				throws SAXException {
			// Tags are matched at any depth with no section tracking, so if a name repeats, the
			// last one wins. All values, size included, are kept as untrimmed strings. An absent
			// tag leaves that field unset by this handler.
			if("version".equals(localName)){
					mVersionBean.setVersion(mCurrentText.toString());
			}else if("description".equals(localName)){
					mVersionBean.setDescription(mCurrentText.toString());
			}else if("url".equals(localName)){
				mVersionBean.setUrl(mCurrentText.toString());
			}else if("size".equals(localName)){
				mVersionBean.setSize(mCurrentText.toString());
			}else if("update_mode".equals(localName)){
				mVersionBean.setUpdate_mode(mCurrentText.toString());
			}
		}

	}
	
}
