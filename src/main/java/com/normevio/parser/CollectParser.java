/*
 * Reads an XML string into a list of CollectEntry objects, one per collect element. parse runs a
 * SAX parser with the inner XmlContentHandler, which creates the list in startDocument and a new
 * entry at each collect start tag. It fills that entry at field end tags and appends it at the
 * collect end tag. parse returns the outer list.
 */
package com.normevio.parser;

import android.content.Context;

import com.normevio.data.CollectEntry;
import com.normevio.util.Logger;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class CollectParser implements IParser {

	/**
	 * Replaced with a new list at every parse and returned as the result.
	 */
	private ArrayList<CollectEntry> mCollectEntries;

	@Override
	public Object parse(String strContent, Context context)
			throws ParseException {

		byte[] xml = strContent.getBytes();
		ByteArrayInputStream is = new ByteArrayInputStream(xml);
		SAXParserFactory spf = SAXParserFactory.newInstance();
		SAXParser saxParser;
		try {
			saxParser = spf.newSAXParser();
			DefaultHandler dh = new XmlContentHandler(context);
			saxParser.parse(is, dh);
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
		return mCollectEntries;
	}

	public class XmlContentHandler extends DefaultHandler {

		private StringBuilder mCurrentText = null;
		private CollectEntry mCollectEntry = null;

		public XmlContentHandler() {
		}

		public XmlContentHandler(Context context) {
		}

		public void startDocument() throws SAXException {

			mCollectEntries = new ArrayList<CollectEntry>();

		}

		public void startElement(String namespaceURI, String localName,
				String qName, Attributes atts) throws SAXException {
			// Only this tag creates mCollectEntry, so every field tag must sit inside a collect
			// element.
			if ("collect".equals(localName)) {
				mCollectEntry = new CollectEntry();

			}
			// Cleared at each start tag so a field reads only its own text.
			mCurrentText = new StringBuilder();
		}

		public void characters(char[] ch, int start, int length)
				throws SAXException {
			mCurrentText.append(ch, start, length);
		}

		public void endElement(String uri, String localName, String name)
				throws SAXException {

			if ("id".equals(localName)) {
				
				// If the id contains a "t", only the part after its first "t" is parsed. For
				// example, "t42" gives 42 and "42" gives 42. An empty or non-numeric remainder
				// makes Integer.valueOf throw NumberFormatException.
				if(mCurrentText.toString().contains("t")){
					mCollectEntry.setId(Integer.valueOf(mCurrentText.toString().substring(mCurrentText.toString().indexOf("t")+1)));
				}else {
					mCollectEntry.setId(Integer.valueOf(mCurrentText.toString()));
				}
				

			} else if ("title".equals(localName)) {
				mCollectEntry.setTitle(mCurrentText.toString());

			} else if ("description".equals(localName)) {
				mCollectEntry.setDescription((mCurrentText.toString()));

			} else if ("icon".equals(localName)) {
				mCollectEntry.setIcon(mCurrentText.toString());

			} else if ("channelid".equals(localName)) {
				// The channelid tag fills sort_id, and collectedtime below fills insertTime.
				mCollectEntry.setSort_id(mCurrentText.toString());

			} else if ("collectedtime".equals(localName)) {
				mCollectEntry.setInsertTime(mCurrentText.toString());
			} else if("category".equals(localName)){
				// An empty category is skipped, leaving the entry's category untouched.
				if(mCurrentText.toString() != null && !mCurrentText.toString().equals("")){
					mCollectEntry.setCategory(Integer.valueOf(mCurrentText.toString()));
					
				}
				
			}else if ("collect".equals(localName)) {
				// Entries are appended in document order when their closing tag is reached.
				mCollectEntries.add(mCollectEntry);

			}

		}

	}
}
