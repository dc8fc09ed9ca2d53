/*
 * Turns one XML string into a BusinessBean holding a list of corp entries, each of which may also
 * carry the fields of one article. parse runs a SAX parser over the string's bytes with the inner
 * XmlContentHandler, which writes into the outer mBusinessBean that parse returns. A corp start
 * tag creates the current entry. An article start tag switches the same id, title, type and url
 * tag names to the entry's A_ fields, and the article end tag switches back to corp fields.
 */
package com.normevio.parser;

import android.content.Context;

import com.normevio.data.BusinessBean;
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

public class BusinessParser implements IParser{

	/**
	 * Replaced in startDocument on each parse and returned when parsing finishes.
	 */
	private BusinessBean mBusinessBean;
	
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
        
		return mBusinessBean;
	}
	public class XmlContentHandler extends DefaultHandler {

		/**
		 * Set to FLAG_PARSING_CORP by a corp start tag, to FLAG_PARSING_ARTICLE by an article
		 * start tag, and back to FLAG_PARSING_CORP by an article end tag.
		 */
		private int mRootItemTagFlag = 0;

		private final int FLAG_PARSING_CORP = 1;

		private final int FLAG_PARSING_ARTICLE = 2;

		/**
		 * One object receives both the corp fields and the nested article's fields. A second
		 * article in the same corp overwrites the A_ values of the first.
		 */
		private BusinessBean.BusinessEntry mBusinessEntry = null;

		private static final String TAG_NAME_FOR_CORP = "corp";

		private static final String TAG_NAME_FOR_ARTICLE = "article";
		
		private StringBuilder mCurrentText = null;

		public XmlContentHandler() {
		}

		public XmlContentHandler(Context context) {
		}

		@Override
		public void startDocument() throws SAXException {
			super.startDocument();
			mBusinessBean = new BusinessBean();
			mBusinessBean.setCorpList(new ArrayList<BusinessBean.BusinessEntry>());
			Logger.d("parse recommend start");
		}

		@Override
		public void startElement(String namespaceURI, String localName,
				String qName, Attributes atts) throws SAXException {
			if (TAG_NAME_FOR_CORP.equals(localName)) {
				mBusinessEntry = mBusinessBean.new BusinessEntry();
				mRootItemTagFlag = FLAG_PARSING_CORP;
			} else if (TAG_NAME_FOR_ARTICLE.equals(localName)) {
				// No new object is made here; article fields land on the entry created by the
				// enclosing corp tag.
				mRootItemTagFlag = FLAG_PARSING_ARTICLE;
			}
			// Reset at every start tag, so an end tag sees only the text written since the last
			// start tag.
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
			if (mRootItemTagFlag == FLAG_PARSING_CORP) {
				if ("id".equals(localName)) {
					if (!"".equals(mCurrentText.toString())) {
						mBusinessEntry.setId(Integer.parseInt(mCurrentText.toString()));
					}
				} else if ("name".equals(localName)) {
					mBusinessEntry.setName(mCurrentText.toString());
				} else if ("logo".equals(localName)) {
					mBusinessEntry.setLogo(mCurrentText.toString());
				} else if ("corp".equals(localName)) {
					// The entry is added only when its corp end tag arrives while in corp mode.
					mBusinessBean.getCorpList().add(mBusinessEntry);
				}

			}
			// Placed after the corp block: when </article> switches the flag back to corp below,
			// the corp block has already been skipped for this tag. Because of that order, the
			// article end tag is never handled twice.
			if(mRootItemTagFlag == FLAG_PARSING_ARTICLE){
				if ("id".equals(localName)) {
					if (!"".equals(mCurrentText.toString())) {
						// For example, <corp><id>5</id><article><id>9</id></article></corp> sets
						// id to 5 and A_id to 9 on the same entry.
						mBusinessEntry.setA_id(Integer.parseInt(mCurrentText.toString()));
					}
				}else if("title".equals(localName)){
					mBusinessEntry.setA_title(mCurrentText.toString());
				}else if("type".equals(localName)){
					if(!"".equals(mCurrentText.toString())){
						mBusinessEntry.setA_type(Integer.parseInt(mCurrentText.toString()));
					}
				}else if("url".equals(localName)){
					mBusinessEntry.setA_url(mCurrentText.toString());
				}else if ("article".equals(localName)){
					mRootItemTagFlag = FLAG_PARSING_CORP;
				}
			}
			// A flag element is stored whatever the current mode.
			if ("flag".equals(localName)) {
				mBusinessBean.setFlag(mCurrentText.toString());
			}
		}
	}
}
