/*
 * Parses a discovery XML string into one DiscoveryBean holding four lists: data articles,
 * conferences, jobs and ads. parse runs a SAX parser with the inner XmlContentHandler, which
 * writes the outer mDiscoveryBean field that parse returns. startElement sets the module mode from
 * the module_ tags and creates an entry from the item tags. endElement uses the mode to decide
 * which entry a leaf's text goes to, and appends the entry to its list when the item closes. Leaf
 * names such as id, title, city and icon are shared across modules, so the mode is what tells them
 * apart.
 */
package com.normevio.parser;

import android.content.Context;

import com.normevio.data.DiscoveryBean;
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

public class DiscoveryParser implements IParser {
	/**
	 * Replaced in each startDocument; parse reads it after the SAX run completes.
	 */
	private DiscoveryBean mDiscoveryBean;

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
			// Configuration, SAX and I/O failures are all logged and rethrown as ParseException
			// keeping the cause.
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
		return mDiscoveryBean;
	}

	public class XmlContentHandler extends DefaultHandler {
		private StringBuilder mCurrentText = null;
		private static final String TAG_NAME_FOR_MODULE_DATA = "module_data";
		private static final String TAG_NAME_FOR_MODULE_CONFERENCE = "module_conference";
		private static final String TAG_NAME_FOR_MODULE_JOB = "module_job";
		private static final String TAG_NAME_FOR_MODULE_AD = "module_ad";
		private DiscoveryBean.DataArticleEntry mDataArticleEntry = null;
		private DiscoveryBean.ActivityArticleEntry mActivityArticleEntry = null;
		private DiscoveryBean.JobArticleEntry mJobArticleEntry = null;
		private DiscoveryBean.AdArticleEntry mAdArticleEntry = null;
		/**
		 * Stays 0 until the first module_ start tag; a module's closing tag does not reset it.
		 */
		private int mRootItemTagFlag = 0;
		private static final int FLAG_PARSING_MODULE_DATA = 1;
		private static final int FLAG_PARSING_MODULE_CONFERENCE = 2;
		private static final int FLAG_PARSING_MODULE_JOB = 3;
		private static final int FLAG_PARSING_MODULE_AD = 4;

		public XmlContentHandler() {
		}

		public XmlContentHandler(Context context) {

		}

		@Override
		public void startDocument() throws SAXException {
			super.startDocument();
			mDiscoveryBean = new DiscoveryBean();
			// All four lists are set before any element arrives, so each one starts empty.
			mDiscoveryBean.setDataList(new ArrayList<DiscoveryBean.DataArticleEntry>());
			mDiscoveryBean
					.setActivityList(new ArrayList<DiscoveryBean.ActivityArticleEntry>());
			mDiscoveryBean.setJobList(new ArrayList<DiscoveryBean.JobArticleEntry>());
			mDiscoveryBean.setAdList(new ArrayList<DiscoveryBean.AdArticleEntry>());
		}

		@Override
		public void startElement(String uri, String localName, String qName,
				Attributes attributes) throws SAXException {
			if (TAG_NAME_FOR_MODULE_DATA.equals(localName)) {
				mRootItemTagFlag = FLAG_PARSING_MODULE_DATA;
			} else if (TAG_NAME_FOR_MODULE_CONFERENCE.equals(localName)) {
				mRootItemTagFlag = FLAG_PARSING_MODULE_CONFERENCE;
			} else if (TAG_NAME_FOR_MODULE_JOB.equals(localName)) {
				mRootItemTagFlag = FLAG_PARSING_MODULE_JOB;
			} else if (TAG_NAME_FOR_MODULE_AD.equals(localName)) {
				mRootItemTagFlag = FLAG_PARSING_MODULE_AD;
			}
			// Item entries are created by tag name alone, whatever the current module mode. For
			// example, <job> inside module_job creates a JobArticleEntry that </job> later appends
			// to the job list.
			if ("data".equals(localName)) {
				mDataArticleEntry = mDiscoveryBean.new DataArticleEntry();
			} else if ("conference".equals(localName)) {
				mActivityArticleEntry = mDiscoveryBean.new ActivityArticleEntry();
			} else if ("job".equals(localName)) {
				mJobArticleEntry = mDiscoveryBean.new JobArticleEntry();
			} else if ("ad".equals(localName)) {
				mAdArticleEntry = mDiscoveryBean.new AdArticleEntry();
			}
			// Reset on every start tag so each leaf end tag sees only its own text.
			mCurrentText = new StringBuilder();
		}

		@Override
		public void characters(char[] ch, int start, int length)
				throws SAXException {
			// Appends because SAX can split one text node over several calls.
			mCurrentText.append(ch, start, length);
		}

		@Override
		public void endElement(String uri, String localName, String qName)
				throws SAXException {
			if (mRootItemTagFlag == FLAG_PARSING_MODULE_DATA) {
				if ("id".equals(localName)) {
					// Integer.valueOf throws NumberFormatException for empty or non-numeric id
					// text. This holds for the data, conference and job ids, and none of parse's
					// catch clauses name that exception.
					mDataArticleEntry.setId(Integer.valueOf(mCurrentText
							.toString()));
				} else if ("title".equals(localName)) {
					mDataArticleEntry.setTitle(mCurrentText.toString());
				} else if ("channelid".equals(localName)) {
					// channelid is kept as text in the sort_id field, not parsed to a number.
					mDataArticleEntry.setSort_id(mCurrentText.toString());
				} else if ("variate".equals(localName)) {
					mDataArticleEntry.setVariate(mCurrentText.toString());
				} else if ("data".equals(localName)) {
					mDiscoveryBean.getDataList().add(mDataArticleEntry);
				}
			} else if (mRootItemTagFlag == FLAG_PARSING_MODULE_CONFERENCE) {
				if ("id".equals(localName)) {
					mActivityArticleEntry.setId(Integer.valueOf(mCurrentText
							.toString()));
				} else if ("title".equals(localName)) {
					mActivityArticleEntry.setTitle(mCurrentText.toString());
				} else if ("channelid".equals(localName)) {
					mActivityArticleEntry.setSort_id(mCurrentText.toString());
				} else if ("icon".equals(localName)) {
					mActivityArticleEntry.setIcon(mCurrentText.toString());
				} else if ("time".equals(localName)) {
					mActivityArticleEntry.setTime(mCurrentText.toString());
				} else if ("city".equals(localName)) {
					mActivityArticleEntry.setCity(mCurrentText.toString());
				} else if ("conference".equals(localName)) {
					// Conference entries go to the activity list, so they are read back through
					// getActivityList.
					mDiscoveryBean.getActivityList().add(mActivityArticleEntry);
				}
			} else if (mRootItemTagFlag == FLAG_PARSING_MODULE_JOB) {
				if ("id".equals(localName)) {
					mJobArticleEntry.setId(Integer.valueOf(mCurrentText
							.toString()));
				} else if ("name".equals(localName)) {
					mJobArticleEntry.setName(mCurrentText.toString());
				} else if ("company".equals(localName)) {
					mJobArticleEntry.setCompany(mCurrentText.toString());
				} else if ("city".equals(localName)) {
					mJobArticleEntry.setCity(mCurrentText.toString());
				} else if ("icon".equals(localName)) {
					mJobArticleEntry.setIcon(mCurrentText.toString());
				} else if ("job".equals(localName)) {
					mDiscoveryBean.getJobList().add(mJobArticleEntry);
				}
			} else if (mRootItemTagFlag == FLAG_PARSING_MODULE_AD) {
				if ("url".equals(localName)) {
					mAdArticleEntry.setUrl(mCurrentText.toString());
				} else if ("img".equals(localName)) {
					mAdArticleEntry.setImg(mCurrentText.toString());
				} else if ("postion".equals(localName)) {
					// An empty postion leaves the ad's position unset; only the ad module checks
					// for emptiness before parsing.
					if (!"".equals(mCurrentText.toString())) {
						mAdArticleEntry.setPostion(Integer
								.parseInt(mCurrentText.toString()));
					}
				} else if ("ad".equals(localName)) {
					// Ads are appended one at a time as each </ad> closes within module_ad.
					mDiscoveryBean.getAdList().add(mAdArticleEntry);
				}
			}
		}
	}
}
