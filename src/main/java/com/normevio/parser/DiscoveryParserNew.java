/*
 * Turns a discovery XML string into a DiscoveryNewBean in one SAX pass. parse() wraps the string's
 * bytes in a stream and hands it to the inner XmlContentHandler. The handler's startDocument
 * stores a new bean with empty handpick, exhibition and tags lists in the outer field. Its
 * startElement and endElement callbacks then fill entries as their closing tags arrive, and parse
 * returns that field. Elements are routed by a mode flag that is set when a module_handpick or
 * module_exhibition element opens. Configuration, SAX and I/O exceptions are logged and rethrown
 * as ParseException.
 */
package com.normevio.parser;

import android.content.Context;
import android.text.TextUtils;

import com.normevio.data.DiscoveryNewBean;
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

/**
 * 解析发现新数据源
 */
public class DiscoveryParserNew implements IParser {

	/**
	 * The handler's startDocument sets this field, not parse itself. It therefore holds the bean
	 * of the most recent document this instance parsed, and two parses running at once on one
	 * instance would share it.
	 */
	private DiscoveryNewBean mDiscoveryNewBean;

	@Override
	public Object parse(String xmlContent, Context context)
			throws ParseException {

		byte[] xmlByte = xmlContent.getBytes();
		ByteArrayInputStream xmlStream = new ByteArrayInputStream(xmlByte);

		SAXParserFactory spf = SAXParserFactory.newInstance();
		try {
			SAXParser saxParser = spf.newSAXParser();
			XmlContentHandler contentHandler = new XmlContentHandler(context);
			saxParser.parse(xmlStream, contentHandler);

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
			if (null != xmlStream) {
				try {
					xmlStream.close();
				} catch (IOException e) {
					Logger.d("", e);
					throw new ParseException("", e);
				}
			}
		}

		return mDiscoveryNewBean;
	}

	public class XmlContentHandler extends DefaultHandler {
		/**
		 * Holds the text of the element being read. startElement swaps in an empty builder on
		 * every opening tag, so at a leaf's closing tag it holds only that leaf's text, even when
		 * characters() delivered it in several pieces.
		 */
		private StringBuilder mCurrentText = null;
		private DiscoveryNewBean.HandPickEntry mHandPickEntry = null;
		private DiscoveryNewBean.ExhibitionEntity mExhibitionEntity = null;
		private DiscoveryNewBean.TagsEntity mTagsEntity =null;

		private static final String TAG_NAME_FOR_MODULE_HANDPICK = "module_handpick";
		private static final String TAG_NAME_FOR_MOUDLE_EXHIBITION = "module_exhibition";

		private static final int FLAG_PARSING_MODULE_HANDPICK = 1;
		private static final int FLAG_PARSING_MODULE_EXHIBITION = 2;

		/**
		 * Stays 0 until the first module opens. It is not reset when a module closes, so later
		 * elements are still routed by the last module that opened.
		 */
		private int mRootItemTagFlag = 0;

		public XmlContentHandler(Context ctx) {
		}

		public XmlContentHandler() {
		}

		@Override
		public void startDocument() throws SAXException {
			super.startDocument();
			mDiscoveryNewBean = new DiscoveryNewBean();
			mDiscoveryNewBean.setHandpickList(new ArrayList<DiscoveryNewBean.HandPickEntry>());
			mDiscoveryNewBean.setExhibitionList(new ArrayList<DiscoveryNewBean.ExhibitionEntity>());
			mDiscoveryNewBean.setTagsList(new ArrayList<DiscoveryNewBean.TagsEntity>());
		}

		@Override
		public void startElement(String uri, String localName, String qName,
				Attributes attributes) throws SAXException {
			if (TAG_NAME_FOR_MODULE_HANDPICK.equals(localName)) {
				mRootItemTagFlag = FLAG_PARSING_MODULE_HANDPICK;
			} else if (TAG_NAME_FOR_MOUDLE_EXHIBITION.equals(localName)) {
				mRootItemTagFlag = FLAG_PARSING_MODULE_EXHIBITION;
			}

			// Each entry object is created at its opening tag and filled by its child elements.
			// endElement adds it to its list at the matching closing tag.
			if("handpick".equals(localName)){
				mHandPickEntry = mDiscoveryNewBean.new HandPickEntry();
			}else if("exhibition".equals(localName)){
				mExhibitionEntity = mDiscoveryNewBean.new ExhibitionEntity();
			}else if("tags".equals(localName)){
				mTagsEntity = mDiscoveryNewBean.new TagsEntity();
			}

			mCurrentText = new StringBuilder();
		}


		@Override
		public void characters(char[] ch, int start, int length)
				throws SAXException {
			mCurrentText.append(ch, start, length);
		}

		@Override
		public void endElement(String uri, String localName, String qName)
				throws SAXException {
			if (mRootItemTagFlag == FLAG_PARSING_MODULE_HANDPICK) {// handpick
				if ("id".equals(localName)) {
					// Empty text is replaced by "0" before parsing. For example, <id></id> gives
					// id 0, while <id>42</id> gives 42. Non-numeric text makes parseInt throw
					// NumberFormatException.
					mHandPickEntry.setId(Integer.parseInt(TextUtils.isEmpty(mCurrentText.toString())==true?"0":mCurrentText.toString()));
				} else if ("url".equals(localName)) {
					mHandPickEntry.setUrl(mCurrentText.toString());
				} else if ("icon".equals(localName)) {
					mHandPickEntry.setIcon(mCurrentText.toString());
				}else if ("type".equals(localName)) {
					// type has no empty check, so an empty type element reaches parseInt("") and
					// throws NumberFormatException.
					mHandPickEntry.setType(Integer.parseInt(mCurrentText.toString()));
				}else if ("handpick".equals(localName)) {
					mDiscoveryNewBean.getHandpickList().add(mHandPickEntry);
				}

			}else if(mRootItemTagFlag == FLAG_PARSING_MODULE_EXHIBITION){// exhibition
				if("id".endsWith(localName)){
					mExhibitionEntity.setId(Integer.parseInt(TextUtils.isEmpty(mCurrentText.toString())==true?"0":mCurrentText.toString()));
				}else if("url".equals(localName)){
					mExhibitionEntity.setUrl(mCurrentText.toString());		
				}else if("title".equals(localName)){
					mExhibitionEntity.setTitle(mCurrentText.toString());	
				}else if("startdate".equals(localName)){
					mExhibitionEntity.setStartdate(mCurrentText.toString());	
				}else if("region".equals(localName)){
					mExhibitionEntity.setRegion(mCurrentText.toString());	
				}else if("icon".equals(localName)){
					mExhibitionEntity.setIcon(mCurrentText.toString());	
				}else if("type".equals(localName)){
					mExhibitionEntity.setType(Integer.parseInt(mCurrentText.toString()));	
				}else if("exhibition".equals(localName)){
					mDiscoveryNewBean.getExhibitionList().add(mExhibitionEntity);
				}
				
				
				// The tag fields are checked in a separate if after the exhibition chain. They are
				// therefore only read while the exhibition mode flag is set, and the tags entity
				// joins the tags list at its closing tags element.
				if("tname".equals(localName)){
					mTagsEntity.setTname(mCurrentText.toString());
				}else if("tid".equals(localName)){
					mTagsEntity.setTid(mCurrentText.toString());
				}else if("tags".equals(localName)){
					mDiscoveryNewBean.getTagsList().add(mTagsEntity);
				}
			}

		}
	}

}
