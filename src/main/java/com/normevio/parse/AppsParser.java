/*
 * Parses an XML list of apps into an AppsBean holding a flag and a list of AppsBean.App entries.
 * parse() feeds the string's bytes to a SAX parser with the inner handler and returns the
 * mAppsBean field, which startDocument replaces with a fresh bean and an empty list. Each app
 * start tag creates a new App. The id, icon, name, intro and durl end tags copy the buffered text
 * into that App, and the app end tag appends it to the list; flag goes straight onto the bean.
 * Parse failures come out as MyException, and so does a failed close.
 */
package com.normevio.parse;

import android.app.Application;

import com.normevio.bean.AppsBean;
import com.normevio.exception.MyException;
import com.normevio.exception.ServerCustomException;
import com.normevio.http.IParser;
import com.normevio.tools.Logger;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.json.JSONException;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class AppsParser implements IParser
{
	public class XmlContentHandler extends DefaultHandler
	{
		/**
		 * The app being built. It is null until the first app element starts, so id, icon, name,
		 * intro or durl before it throw NullPointerException, which parse() reports as MyException.
		 */
		private AppsBean.App mApp = null;
		/**
		 * Text of the current element, replaced at every start tag and read when an end tag
		 * arrives.
		 */
		private StringBuilder mCurrentText = null;

		@Override
		public void characters(char[] ch, int start, int length) throws SAXException
		{
			mCurrentText.append(ch, start, length);
		}

		@Override
		public void endDocument() throws SAXException
		{
			super.endDocument();
		}

		@Override
		public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException
		{
			if ("app".equals(localName))
			{
				mApp = mAppsBean.new App();
			}

			// Each start tag gets a new builder, so a leaf such as <id>5</id> reads exactly "5".
			mCurrentText = new StringBuilder();
		}

		@Override
		public void endElement(String uri, String localName, String qName) throws SAXException
		{
			if ("flag".equals(localName))
			{
				mAppsBean.setFlag(mCurrentText.toString());
			}
			else if ("id".equals(localName))
			{
				// Non-numeric id text, including surrounding whitespace, throws
				// NumberFormatException; parse() reports it as MyException.
				mApp.setId(Integer.parseInt(mCurrentText.toString()));
			}
			else if ("icon".equals(localName))
			{
				mApp.setIcon(mCurrentText.toString());
			}
			else if ("name".equals(localName))
			{
				mApp.setName(mCurrentText.toString());
			}
			else if ("intro".equals(localName))
			{
				mApp.setIntro(mCurrentText.toString());
			}
			else if ("durl".equals(localName))
			{
				mApp.setDurl(mCurrentText.toString());
			}
			else if ("app".equals(localName))
			{
				// Adds the App that the child tags filled; the next app start tag makes a new
				// object, so list entries are distinct.
				mAppsBean.getApps().add(mApp);
			}
		}

		@Override
		public void startDocument() throws SAXException
		{
			super.startDocument();
			mAppsBean = new AppsBean();
			mAppsBean.setApps(new ArrayList<AppsBean.App>());
		}
	}

	@Override
	public Object parse(Application context, String source) throws JSONException, ServerCustomException, MyException
	{
		byte[] xml = source.getBytes();
		ByteArrayInputStream inputStream = new ByteArrayInputStream(xml);
		SAXParserFactory factory = SAXParserFactory.newInstance();

		try
		{
			SAXParser parser = factory.newSAXParser();
			XmlContentHandler handler = new XmlContentHandler();
			parser.parse(inputStream, handler);
		}
		catch (Exception e)
		{
			Logger.e("sax parser for apps", e);
			throw new MyException(e.getMessage());
		}
		finally
		{
			if (inputStream != null)
			{
				try
				{
					inputStream.close();
				}
				catch (IOException e)
				{
					// A failed close is rethrown, as are parse errors above.
					throw new MyException(e.getMessage());
				}
			}
		}
		
		return mAppsBean;
	}

	/**
	 * Result of the latest parse, written by the handler during parsing and read back by parse()
	 * afterwards.
	 */
	private AppsBean mAppsBean;
}
