/*
 * Parses a search response into one SearchEntry holding a corp record and a list of article
 * records. parse feeds the XML string to a SAX handler, and startDocument creates the entry with
 * an empty article list. startElement opens a new corp or article object and switches a mode flag.
 * endElement routes each closing field to whichever object the flag selects, and attaches the
 * object when its own tag closes. The result is kept in a field of the outer parser and returned
 * once parsing ends; configuration, SAX and I/O failures are logged and rethrown as
 * ParseException.
 */
package com.normevio.parser;

import android.content.Context;

import com.normevio.data.SearchEntry;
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

public class SearchParser implements IParser {

	/**
	 * Shared with the handler and recreated at each startDocument, so it holds only the latest
	 * document's data.
	 */
	private SearchEntry searchEntry;

	@Override
	public Object parse(String data, Context context) throws ParseException {
		byte[] xml = data.getBytes();
		ByteArrayInputStream is = new ByteArrayInputStream(xml);

		SAXParserFactory spf = SAXParserFactory.newInstance();

		try {
			SAXParser saxParser = spf.newSAXParser();
			XmlContentHandler handler = new XmlContentHandler(context);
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
		return searchEntry;
	}

	public class XmlContentHandler extends DefaultHandler {

		private StringBuilder mCurrentText = null;
		private static final int FLAG_SEARCH_CORP_ENTRY = 1;
		private static final int FLAG_SEARCH_ARTICL_EENTRY = 2;
		private SearchEntry.SearchCorpEntry mSearchCorpEntry = null;
		private SearchEntry.SearchArticleEntry mSearchArticleEntry = null;
		/**
		 * Zero until the first corp or article tag opens, so fields before that are ignored. It is
		 * never cleared on a closing tag: after corp closes, title and cid elements still go to
		 * the corp object until an article tag opens.
		 */
		private int mRootItemTagFlag = 0;

		public XmlContentHandler() {
		}

		public XmlContentHandler(Context context) {
		}

		@Override
		public void startDocument() throws SAXException {
			searchEntry = new SearchEntry();
			searchEntry.setSearchArticleEntryList(new ArrayList<SearchEntry.SearchArticleEntry>());
		}

		@Override
		public void startElement(String namespaceURI, String localName,
				String qName, Attributes atts) throws SAXException {
			if (localName.equals("corp")) {
				mSearchCorpEntry = searchEntry.new SearchCorpEntry();
				mRootItemTagFlag = FLAG_SEARCH_CORP_ENTRY;
			} else if (localName.equals("article")) {
				mSearchArticleEntry = searchEntry.new SearchArticleEntry();
				mRootItemTagFlag = FLAG_SEARCH_ARTICL_EENTRY;
			}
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
			// title exists in both record kinds; only the mode flag decides whether the corp
			// object or the current article receives it.
			if (mRootItemTagFlag == FLAG_SEARCH_CORP_ENTRY) {
				if ("cid".equals(localName)) {
					mSearchCorpEntry.setCid(mCurrentText.toString());
				} else if ("cname".equals(localName)) {
					mSearchCorpEntry.setCname(mCurrentText.toString());
				} else if ("clogo".equals(localName)) {
					mSearchCorpEntry.setClogo(mCurrentText.toString());
				} else if ("title".equals(localName)) {
					mSearchCorpEntry.setTitle(mCurrentText.toString());
				} else if ("corp".equals(localName)) {
					searchEntry.setSearchCorpEntry(mSearchCorpEntry);
				}
			} else if (mRootItemTagFlag == FLAG_SEARCH_ARTICL_EENTRY) {
				if ("id".equals(localName)) {
					// Integer.valueOf throws NumberFormatException on empty or non-numeric text,
					// and none of parse's catch clauses handle that type.
					mSearchArticleEntry.setId(Integer.valueOf(mCurrentText
							.toString()));
				} else if ("title".equals(localName)) {
					mSearchArticleEntry.setTitle(mCurrentText.toString());
				} else if ("intro".equals(localName)) {
					mSearchArticleEntry.setIntro(mCurrentText.toString());
				} else if ("pubtime".equals(localName)) {
					mSearchArticleEntry.setPubtime(mCurrentText.toString());
				} else if ("article".equals(localName)) {
					searchEntry.getSearchArticleEntryList().add(mSearchArticleEntry);
				}
			}
		}
	}
}
