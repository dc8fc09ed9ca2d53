/*
 * Turns an XML string of columns into a ColumnBean: parse feeds the string's bytes to a SAX
 * parser, and the inner XmlContentHandler fills the outer mColumnBean field as events arrive,
 * which parse then returns. startDocument creates the bean and its empty list. startElement opens
 * a column entry or switches to article mode, and clears the text buffer. endElement copies each
 * finished element's text into the current entry. Article fields are stored on the enclosing
 * column entry itself, so a column with two articles keeps only the second one's values.
 */
package com.normevio.parser;

import android.content.Context;

import com.normevio.data.ColumnBean;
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

public class ColumnListParser implements IParser {
	/**
	 * Written by the handler's startDocument, so each parse call replaces the result of the
	 * previous one.
	 */
	private ColumnBean mColumnBean = null;

	@Override
	public Object parse(String str, Context context) throws ParseException {
		byte[] xml = str.getBytes();
		ByteArrayInputStream is = new ByteArrayInputStream(xml);
		SAXParserFactory spf = SAXParserFactory.newInstance();
		try {
			SAXParser saxParser = spf.newSAXParser();
			XmlContentHandler handler = new XmlContentHandler();
			saxParser.parse(is, handler);
		} catch (ParserConfigurationException e) {
			// Configuration, SAX and I/O failures are each logged and rethrown as ParseException
			// with the original cause kept.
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
		return mColumnBean;
	}

	public class XmlContentHandler extends DefaultHandler {
		private StringBuilder mCurrentText = null;
		private final String TAG_NAME_COLUMN = "column";
		private final String TAG_NAME_ARTICLE = "article";
		private ColumnBean.ColumnEntry mColumnEntry = null;
		private int mRootItemTagFlag = 0;
		private final int FLAG_PARSING_COLUMN = 1;
		private final int FLAG_PARSING_ARTICLE = 2;

		@Override
		public void startDocument() throws SAXException {
			mColumnBean = new ColumnBean();
			mColumnBean.setColumnList(new ArrayList<ColumnBean.ColumnEntry>());
		}

		@Override
		public void characters(char[] ch, int start, int length)
				throws SAXException {
			// SAX may deliver one text node in several chunks, so pieces are appended rather than
			// assigned.
			mCurrentText.append(ch, start, length);
		}

		@Override
		public void startElement(String namespaceURI, String localName,
				String qName, Attributes atts) throws SAXException {
			if (TAG_NAME_COLUMN.equals(localName)) {
				mColumnEntry = mColumnBean.new ColumnEntry();
				mRootItemTagFlag = FLAG_PARSING_COLUMN;
			} else if (TAG_NAME_ARTICLE.equals(localName)) {
				mRootItemTagFlag = FLAG_PARSING_ARTICLE;
			}
			// Clearing here means that at a leaf's end tag the buffer holds only that leaf's text.
			mCurrentText = new StringBuilder();
		}

		@Override
		public void endElement(String uri, String localName, String qName)
				throws SAXException {
			// Both mode checks run on each end tag. At </article> the mode is still article, so
			// this block is skipped and the block below resets it.
			if (mRootItemTagFlag == FLAG_PARSING_COLUMN) {
				if ("id".equals(localName)) {
					// An empty id leaves the entry's id untouched. Non-numeric text throws
					// NumberFormatException, a runtime exception that none of parse's catch
					// clauses name.
					if (!"".equals(mCurrentText.toString())) {
						mColumnEntry.setId(Integer.parseInt(mCurrentText
								.toString()));
					}
				} else if ("name".equals(localName)) {
					mColumnEntry.setName(mCurrentText.toString());
				} else if ("logo".equals(localName)) {
					mColumnEntry.setLogo(mCurrentText.toString());
				} else if ("description".equals(localName)) {
					mColumnEntry.setDescription(mCurrentText.toString());
				} else if ("column".equals(localName)) {
					mColumnBean.getColumnList().add(mColumnEntry);
				}
			}
			if (mRootItemTagFlag == FLAG_PARSING_ARTICLE) {
				if ("id".equals(localName)) {
					if (!"".equals(mCurrentText.toString())) {
						if (!"".equals(mCurrentText.toString())) {
							// Article id, title, type and url go into the A_ fields of the current
							// column entry, overwriting any earlier article in the same column.
							mColumnEntry.setA_id(Integer.parseInt(mCurrentText
									.toString()));
						}
					}
				} else if ("title".equals(localName)) {
					mColumnEntry.setA_title(mCurrentText.toString());
				} else if ("type".equals(localName)) {
					if (!"".equals(mCurrentText.toString())) {
						mColumnEntry.setA_type(Integer.parseInt(mCurrentText
								.toString()));
					}
				} else if ("url".equals(localName)) {
					mColumnEntry.setA_url(mCurrentText.toString());
				} else if ("article".equals(localName)) {
					// back to the enclosing column once the article ends
					mRootItemTagFlag = FLAG_PARSING_COLUMN;
				}
			}
		}
	}
}
