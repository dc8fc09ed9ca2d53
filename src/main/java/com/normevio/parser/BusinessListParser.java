/*
 * Turns one XML string into a BusinessListBean that holds list-level fields and a list of article
 * entries. parse feeds the string's bytes to a SAX parser driving the inner XmlContentHandler,
 * which writes into the outer mBusinessListBean field that parse then returns. The handler
 * rebuilds a text buffer at every start tag and acts at end tags. Whether a value goes to the list
 * bean or to the current article depends on the last normevio or article start tag. The flag
 * element is recorded wherever it appears.
 */
package com.normevio.parser;

import android.content.Context;

import com.normevio.data.BusinessListBean;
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

public class BusinessListParser implements IParser{

	/**
	 * Created afresh by the handler's startDocument on every parse call and returned once parsing
	 * ends.
	 */
	private BusinessListBean mBusinessListBean;
	
	@Override
	public Object parse(String strContent, Context context) throws ParseException {
		
		byte[] xml = strContent.getBytes();
        ByteArrayInputStream is = new ByteArrayInputStream(xml);
        SAXParserFactory spf = SAXParserFactory.newInstance();
        SAXParser saxParser;
        try {
        	saxParser = spf.newSAXParser();
			DefaultHandler dh = new XmlContentHandler(context);
			// Parsing is synchronous: every handler callback has run by the time this returns, so
			// mBusinessListBean is complete here.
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
        
		return mBusinessListBean;
	}
	
	/**
	 * Non-static inner class, so its callbacks can assign the enclosing parser's
	 * mBusinessListBean.
	 */
	public class XmlContentHandler extends DefaultHandler {
		private StringBuilder mCurrentText = null;
		private BusinessListBean.BusinessArticleEntry businessArticleEntry = null;
		/**
		 * Only the start tags of normevio and article change this flag, so every tag after the first
		 * article is read as an article field; list fields must come before it.
		 */
		private int mRootItemTagFlag = 0;
		private static final int FLAG_PARSING_BUSINESS_ARTICLE = 1;
		private static final int FLAG_PARSING_NORMEVIO = 2;

		public XmlContentHandler() {
		}

		public XmlContentHandler(Context context) {
		}

		/**
		 * Runs before any element callback, so the bean and its list exist before startElement
		 * builds an entry with mBusinessListBean.new.
		 */
		public void startDocument() throws SAXException {
			mBusinessListBean = new BusinessListBean();
			mBusinessListBean.setBusinessArticleList(new ArrayList<BusinessListBean.BusinessArticleEntry>());
		}

		public void startElement(String namespaceURI, String localName,
				String qName, Attributes atts) throws SAXException {
			if ("normevio".equals(localName)) {
				mRootItemTagFlag = FLAG_PARSING_NORMEVIO;
			} else if ("article".equals(localName)) {
				businessArticleEntry = mBusinessListBean.new BusinessArticleEntry();
				mRootItemTagFlag = FLAG_PARSING_BUSINESS_ARTICLE;
			}
			// The buffer is reset at every start tag, so at an end tag it holds only the text
			// since the most recent start tag. For example, <title> abc </title> yields " abc "
			// untrimmed.
			mCurrentText = new StringBuilder();
		}

		public void characters(char[] ch, int start, int length)
				throws SAXException {
			// SAX may split one text node over several calls, so chunks are appended rather than
			// assigned.
			mCurrentText.append(ch, start, length);
		}

		public void endElement(String uri, String localName, String name)
				throws SAXException {
			if (mRootItemTagFlag == FLAG_PARSING_BUSINESS_ARTICLE) {
				if ("id".equals(localName)) {
					// An empty id leaves the entry's id untouched. Surrounding spaces or
					// non-digits make parseInt throw NumberFormatException.
					if(!"".equals(mCurrentText.toString())){
						businessArticleEntry.setId(Integer.parseInt(mCurrentText.toString()));
					}
				} else if ("title".equals(localName)) {
					businessArticleEntry.setTitle(mCurrentText.toString());
				} else if ("icon".equals(localName)) {
					businessArticleEntry.setIcon(mCurrentText.toString());
				} else if("pubtime".equals(localName)){
					businessArticleEntry.setPubtime(mCurrentText.toString());
				}else if("comment_count".equals(localName)){
					// An empty count falls back to 0. For example, "" gives 0 and "12" gives 12.
					if(mCurrentText.toString() != null && !mCurrentText.toString().equals("")){
						businessArticleEntry.setComment_count(Integer.parseInt(mCurrentText.toString()));
					}else{
						businessArticleEntry.setComment_count(0);
					}
				}else if ("article".equals(localName)) {
					// An entry joins the list only when its closing article tag arrives, so an
					// unclosed article is never added.
					mBusinessListBean.getBusinessArticleList().add(businessArticleEntry);
				} 
			}
			// Checked separately from the block above, but the flag holds a single value, so at
			// most one of the two blocks runs per end tag.
			if (mRootItemTagFlag == FLAG_PARSING_NORMEVIO) {
					if("name".equals(localName)){
						mBusinessListBean.setName(mCurrentText.toString());
					}else if ("id".equals(localName)) {
						if(!"".equals(mCurrentText.toString())){
							mBusinessListBean.setId(Integer.parseInt(mCurrentText.toString()));
						}
					} else if("logo".equals(localName)){
						mBusinessListBean.setLogo(mCurrentText.toString());
					} else if ("originator".equals(localName)) {
						mBusinessListBean.setOriginator(mCurrentText.toString());
					} else if ("website".equals(localName)) {
						mBusinessListBean.setWebsite(mCurrentText.toString());
					} else if("url".equals(localName)){
						mBusinessListBean.setUrl(mCurrentText.toString());
					} else if("description".equals(localName)){
						mBusinessListBean.setDescription(mCurrentText.toString());
					} else if("goodcnt".equals(localName)){
						if(mCurrentText.toString() != null && !mCurrentText.toString().equals("")){
							mBusinessListBean.setGoodcnt(Integer.parseInt(mCurrentText.toString()));
						}else {
							mBusinessListBean.setGoodcnt(0);
						}
					} else if("badcnt".equals(localName)){
						if(mCurrentText.toString() != null && !mCurrentText.toString().equals("")){
							mBusinessListBean.setBadcnt(Integer.parseInt(mCurrentText.toString()));
						}else {
							mBusinessListBean.setBadcnt(0);
						}
					} else if("vote".equals(localName)){
						// Unlike goodcnt and badcnt, an empty vote is skipped and the bean's vote
						// is left as it was.
						if(!"".equals(mCurrentText.toString())){
							mBusinessListBean.setVote(Integer.parseInt(mCurrentText.toString()));
						}
					}
			}
			// Outside both flag checks, so a flag element is stored whatever section is active.
			if ("flag".equals(localName)) {
				mBusinessListBean.setFlag(mCurrentText.toString());
			}
		}
	}
}
