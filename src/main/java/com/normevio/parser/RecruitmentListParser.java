/*
 * SAX-parses a job listing into a RecruitmentListBean that holds a list of JobEntry items and a
 * flag. The handler's startDocument creates the bean with an empty list. Each job start tag
 * creates a fresh entry, its child tags fill it, and the job end tag appends it. A flag tag
 * anywhere sets the bean's flag. Configuration, SAX and I/O errors are logged and rethrown as
 * ParseException.
 */
package com.normevio.parser;

import android.content.Context;

import com.normevio.data.RecruitmentListBean;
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

public class RecruitmentListParser implements IParser {

	private RecruitmentListBean mRecruitmentListBean;

	@Override
	public Object parse(String xmlData, Context context) throws ParseException {

		byte[] xml = xmlData.getBytes();
		ByteArrayInputStream is = new ByteArrayInputStream(xml);
		SAXParserFactory spf = SAXParserFactory.newInstance();
		try {
			SAXParser saxParser = spf.newSAXParser();
			// The context is passed in, but the handler's constructor keeps no reference to it.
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
		return mRecruitmentListBean;
	}

	public class XmlContentHandler extends DefaultHandler {

		private RecruitmentListBean.JobEntry mJobEntry = null;
		private StringBuilder mCurrentText = null;
		private static final String TAG_NAME_FOR_JOB = "job";

		public XmlContentHandler() {
		}

		public XmlContentHandler(Context context) {
		}

		@Override
		public void startDocument() throws SAXException {
			super.startDocument();
			mRecruitmentListBean = new RecruitmentListBean();
			mRecruitmentListBean.setArticleList(new ArrayList<RecruitmentListBean.JobEntry>());
			Logger.d("parse recommend start");
		}

		@Override
		public void startElement(String namespaceURI, String localName,
				String qName, Attributes atts) throws SAXException {
			if (TAG_NAME_FOR_JOB.equals(localName)) {
				mJobEntry = mRecruitmentListBean.new JobEntry();
			}
			// Reset at every start tag, so at an end tag the buffer holds only text following the
			// latest start tag.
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
			// id and appliable are skipped when empty, leaving the entry's default; other
			// non-numeric text throws NumberFormatException.
			if ("id".equals(localName)) {
				if (!"".equals(mCurrentText.toString()))
					mJobEntry.setId(Integer.parseInt(mCurrentText.toString()));
			} else if ("name".equals(localName)) {
				mJobEntry.setName(mCurrentText.toString());
			} else if ("salary".equals(localName)) {
				mJobEntry.setSalary(mCurrentText.toString());
			} else if ("company".equals(localName)) {
				mJobEntry.setCompany(mCurrentText.toString());
			} else if ("city".equals(localName)) {
				mJobEntry.setCity(mCurrentText.toString());
			} else if ("appliable".equals(localName)) {
				if (!"".equals(mCurrentText.toString()))
					mJobEntry.setAppliable(Integer.valueOf(mCurrentText.toString()));
			} else if ("job".equals(localName)) {
				mRecruitmentListBean.getArticleList().add(mJobEntry);
			}
			
			// Kept separate from the chain above, so flag is read wherever it appears, inside or
			// outside a job.
			if ("flag".equals(localName)) {
				mRecruitmentListBean.setFlag(mCurrentText.toString());
			}
		}
	}
}
