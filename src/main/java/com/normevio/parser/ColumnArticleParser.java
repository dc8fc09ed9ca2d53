/*
 * Reads an XML string into a ColumnListBean with column-level fields and a list of article
 * entries. parse runs a SAX parser with the inner XmlContentHandler, which builds the bean and its
 * list in startDocument. The handler tracks the section from normevio, articles and article start
 * tags. It writes each end tag's text to the column bean or to the current article, and appends an
 * article when its end tag arrives. The flag element is stored in any section, and parse returns
 * the outer bean.
 */
package com.normevio.parser;

import android.content.Context;

import com.normevio.data.ColumnListBean;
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

public class ColumnArticleParser implements IParser {

	/**
	 * Created in startDocument on each parse and returned when the SAX parse ends.
	 */
	private ColumnListBean mColumnListBean;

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
		return mColumnListBean;
	}

	public class XmlContentHandler extends DefaultHandler {
		private StringBuilder mCurrentText = null;

		/**
		 * Section flag set by start tags only: after articles starts nothing is recorded until the
		 * first article, and from then on every tag is read as an article field. The normevio fields
		 * must come before the articles element.
		 */
		private int mRootItemTagFlag = 0;

		private static final int FLAG_PARSING_COLUMN_ARTICLES = 1;

		private static final int FLAG_PARSING_COLUMN_ARTICLE = 2;

		private static final int FLAG_PARSING_NORMEVIO = 3;

		/**
		 * Created at each article start tag. It needs mColumnListBean to exist, which
		 * startDocument ensures.
		 */
		private ColumnListBean.ColumnListEntry columnListEntry = null;

		private static final String TAG_NAME_FOR_ARTICLES = "articles";

		private static final String TAG_NAME_FOR_ARTICLE = "article";

		public XmlContentHandler() {
		}

		public XmlContentHandler(Context context) {
		}

		public void startDocument() throws SAXException {

			mColumnListBean = new ColumnListBean();
			mColumnListBean.setColumnEntryList(new ArrayList<ColumnListBean.ColumnListEntry>());

		}

		public void startElement(String uri, String localName, String qName,
				Attributes attributes) throws SAXException {
			if ("normevio".equals(localName)) {
				mRootItemTagFlag = FLAG_PARSING_NORMEVIO;
			} else if (TAG_NAME_FOR_ARTICLES.equals(localName)) {
				mRootItemTagFlag = FLAG_PARSING_COLUMN_ARTICLES;
			} else if (TAG_NAME_FOR_ARTICLE.equals(localName)) {
				mRootItemTagFlag = FLAG_PARSING_COLUMN_ARTICLE;

				columnListEntry = mColumnListBean.new ColumnListEntry();

			}
			// Reset at every start tag. For example, <type>3</type> leaves "3" here for endElement
			// to parse.
			mCurrentText = new StringBuilder();

		}

		public void characters(char[] ch, int start, int length)
				throws SAXException {
			mCurrentText.append(ch, start, length);

		}

		public void endElement(String uri, String localName, String qName)
				throws SAXException {
			// Only the section flag decides where a value goes, so an id tag sets the article id
			// in article mode and the column id in normevio mode.
			if (mRootItemTagFlag == FLAG_PARSING_COLUMN_ARTICLE) {
				if ("id".equals(localName)) {
					if (!"".equals(mCurrentText.toString())) {
						columnListEntry.setId(Integer.parseInt(mCurrentText
								.toString()));
					}
				} else if ("title".equals(localName)) {
					columnListEntry.setTitle(mCurrentText.toString());
				} else if ("icon".equals(localName)) {
					columnListEntry.setIcon(mCurrentText.toString());
				} else if ("pubtime".equals(localName)) {
					columnListEntry.setPubtime(mCurrentText.toString());
				} else if ("type".equals(localName)) {
					// An empty type is skipped. Spaces or letters make parseInt throw
					// NumberFormatException.
					if (!"".equals(mCurrentText.toString())) {
						columnListEntry.setType(Integer.parseInt(mCurrentText
								.toString()));
					}
				} else if ("url".equals(localName)) {
					columnListEntry.setUrl(mCurrentText.toString());
				} else if ("comment_count".equals(localName)) {
					// Unlike id and type, this field has no empty check, so an empty comment_count
					// makes parseInt throw NumberFormatException, which parse does not catch.
					columnListEntry.setComment_count(Integer
							.parseInt(mCurrentText.toString()));
				} else if (TAG_NAME_FOR_ARTICLE.equals(localName)) {
					// The entry joins the list only at its article end tag.
					mColumnListBean.getColumnEntryList().add(columnListEntry);
				}
			}
			// Column fields are read only while the flag is FLAG_PARSING_NORMEVIO. In articles
			// mode, both blocks are skipped.
			if (mRootItemTagFlag == FLAG_PARSING_NORMEVIO) {
				if ("id".equals(localName)) {
					if (!"".equals(mCurrentText.toString())) {
						mColumnListBean.setId(Integer.parseInt(mCurrentText
								.toString()));
					}
				} else if ("name".equals(localName)) {
					mColumnListBean.setName(mCurrentText.toString());
				} else if ("logo".equals(localName)) {
					mColumnListBean.setLogo(mCurrentText.toString());
				} else if ("description".equals(localName)) {
					mColumnListBean.setDescription(mCurrentText.toString());
				}

			}
			// Checked outside both sections, so a flag element is stored in any mode.
			if ("flag".equals(localName)) {

				mColumnListBean.setFlag(mCurrentText.toString());
			}
		}

	}
}
