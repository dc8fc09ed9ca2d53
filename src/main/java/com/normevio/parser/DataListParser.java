/*
 * Builds a DataListBean of articles from an XML string: parse runs a SAX parser whose inner
 * XmlContentHandler writes the outer mDataListBean field, and parse returns it. Each <data> start
 * tag creates an ArticleEntry, the leaf elements inside it set its fields, and </data> appends it
 * to the list created in startDocument. A flag element is read at any depth and stored on the bean
 * itself.
 */
package com.normevio.parser;

import android.content.Context;

import com.normevio.data.DataListBean;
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

public class DataListParser implements IParser {
	private DataListBean mDataListBean;

	@Override
	public Object parse(String str, Context context) throws ParseException {
		byte[] xml = str.getBytes();
		ByteArrayInputStream is = new ByteArrayInputStream(xml);
		SAXParserFactory spf = SAXParserFactory.newInstance();
		try {
			SAXParser saxParser = spf.newSAXParser();
			XmlContentHandler handler = new XmlContentHandler(context);
			saxParser.parse(is, handler);
		} catch (ParserConfigurationException e) {
			// Each checked parser failure is logged and wrapped in ParseException with its cause.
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
		return mDataListBean;
	}

	public class XmlContentHandler extends DefaultHandler {
		private DataListBean.ArticleEntry mArticleEntry = null;
		private StringBuilder mCurrentText = null;
		private static final String TAG_NAME_FOR_DATA = "data";

		public XmlContentHandler() {
		}

		public XmlContentHandler(Context context) {
		}

		@Override
		public void startDocument() throws SAXException {
			super.startDocument();
			mDataListBean = new DataListBean();
			mDataListBean.setArticleList(new ArrayList<DataListBean.ArticleEntry>());
			Logger.d("parse recommend start");
		}

		@Override
		public void startElement(String namespaceURI, String localName,
				String qName, Attributes atts) throws SAXException {
			if (TAG_NAME_FOR_DATA.equals(localName)) {
				mArticleEntry = mDataListBean.new ArticleEntry();
			}
			// Reset on every start tag so that an end tag reads only the text since the latest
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
			if ("id".equals(localName)) {
				// Empty id text leaves the id unset. Non-numeric text throws
				// NumberFormatException, which none of parse's catch clauses name.
				if (!"".equals(mCurrentText.toString())) {
					mArticleEntry
							.setId(Integer.parseInt(mCurrentText.toString()));
				}
			} else if ("title".equals(localName)) {
				mArticleEntry.setTitle(mCurrentText.toString());
			} else if ("icon".equals(localName)) {
				mArticleEntry.setIcon(mCurrentText.toString());
			} else if ("pubtime".equals(localName)) {
				mArticleEntry.setPubtime(mCurrentText.toString());
			} else if ("comment_count".equals(localName)) {
				// Empty comment_count defaults to 0: <comment_count/> gives 0 and
				// <comment_count>12</comment_count> gives 12.
				if (mCurrentText.toString() != null
						&& !mCurrentText.toString().equals("")) {
					mArticleEntry.setCommentCount(Integer.valueOf(mCurrentText
							.toString()));
				} else {
					mArticleEntry.setCommentCount(0);
				}
			} else if ("channelid".equals(localName)) {
				// channelid follows the same rule, where empty text means 0.
				if (mCurrentText.toString() != null
						&& !mCurrentText.toString().equals("")) {
					mArticleEntry.setChannelId(Integer.valueOf(mCurrentText
							.toString()));
				} else {
					mArticleEntry.setChannelId(0);
				}
			} else if ("data".equals(localName)) {
				mDataListBean.getArticleList().add(mArticleEntry);
			}
			// Checked outside the chain above, so a flag element sets the bean's flag wherever it
			// appears, including outside any data element.
			if ("flag".equals(localName)) {
				mDataListBean.setFlag(mCurrentText.toString());
			}
		}
	}
}
