/*
 * SAX-parses a picture-story response into a PicturesayBean that has top-level fields, a list of
 * images and a list of recommendations. The handler tracks whether it is inside the images or
 * recommends section. That state decides whether an element's text goes to the bean itself, to the
 * current image or to the current recommendation. Each img or ts start tag creates a new item,
 * which its end tag appends to the matching list. Errors from the SAX machinery are wrapped in
 * ParseException, while a non-numeric number field throws an unchecked NumberFormatException.
 */
package com.normevio.parser;

import android.content.Context;

import com.normevio.data.PicturesayBean;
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

public class PicturesayParser implements IParser {

	private PicturesayBean mPicturesayBean;

	@Override
	public Object parse(String xmlData, Context context) throws ParseException {
		byte[] xml = xmlData.getBytes();
		ByteArrayInputStream is = new ByteArrayInputStream(xml);
		SAXParserFactory spf = SAXParserFactory.newInstance();
		try {
			SAXParser saxParser = spf.newSAXParser();
			XmlContentHandler handler = new XmlContentHandler();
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
		return mPicturesayBean;
	}

	public class XmlContentHandler extends DefaultHandler {

		private StringBuilder mCurrentText = null;

		private final String TAG_NAME_IMAGES = "images";
		private final String TAG_NAME_RECOMMENDS = "recommends";
		private final String TAG_NAME_IMAGE = "img";
		private final String TAG_NAME_TS = "ts";
		
		private static final int FLAG_PARSING_IMAGE = 1;
		private static final int FLAG_PARSING_TS = 2;
				
		private PicturesayBean.Recommends mRecommed = null;
		private PicturesayBean.PicturesayImage mPicImage = null;
		/**
		 * Section state: -1 before the section's start tag, 0 while inside it, 1 after its end
		 * tag.
		 */
		private int images_list =-1;
		private int tss_list = -1;
		/**
		 * Which kind of item the child tags currently fill; it is not cleared when a section ends.
		 */
		private int mRootItemTagFlag = 0;
		@Override
		public void startDocument() throws SAXException {
			// Both lists start empty, so a response without a section still yields an empty,
			// non-null list.
			mPicturesayBean = new PicturesayBean();
			mPicturesayBean.setImageList(new ArrayList<PicturesayBean.PicturesayImage>());
			mPicturesayBean.setRecoList(new ArrayList<PicturesayBean.Recommends>());
			Logger.d("start");
		}
		
		@Override
		public void characters(char[] ch, int start, int length)
				throws SAXException {
			mCurrentText.append(ch, start, length);
		}

		@Override
		public void startElement(String namespaceURI, String localName,
				String qName, Attributes atts) throws SAXException {
			if (TAG_NAME_IMAGES.equals(localName)) {
				images_list = 0;
			}
			else if (TAG_NAME_RECOMMENDS.equals(localName)) {
				tss_list = 0;
			}
			// Checked after the section flags are updated, so an img or ts counts only inside its
			// own open section.
			if (images_list == 0 && TAG_NAME_IMAGE.equals(localName)) {
				mRootItemTagFlag = FLAG_PARSING_IMAGE;
				mPicImage = mPicturesayBean.new PicturesayImage();
			} 
			
			if (tss_list == 0
					&& TAG_NAME_TS.equals(localName)) {
				mRootItemTagFlag = FLAG_PARSING_TS;
				mRecommed = mPicturesayBean.new Recommends();
			} 
		
			
			mCurrentText = new StringBuilder();

		}
		

		@Override
		public void endElement(String uri, String localName, String name)
				throws SAXException {
			// Section flags are closed before the field checks, so text after a section closes is
			// again treated as top-level.
			if (TAG_NAME_IMAGES.equals(localName)) {
				images_list = 1;
			}
			if (TAG_NAME_RECOMMENDS.equals(localName)) {
				tss_list = 1;
			}
			// outside both lists: top-level fields of the bean
			if(images_list != 0 && tss_list != 0 ) {
				
				if ("id".equals(localName)) {
					// Numeric fields are skipped when the text is empty, leaving the bean's
					// default; other non-numeric text makes parseInt throw.
					if(!"".equals(mCurrentText.toString()))
					mPicturesayBean.setId(Integer.parseInt(mCurrentText.toString()));
				} else if ("title".equals(localName)) {
					mPicturesayBean.setTitle(mCurrentText.toString());
				} else if ("url".equals(localName)) {
					mPicturesayBean.setUrl(mCurrentText.toString());
				} else if ("description".equals(localName)) {
					mPicturesayBean.setDescription(mCurrentText.toString());
				} else if ("icon".equals(localName)) {
					mPicturesayBean.setIcon(mCurrentText.toString());
				} else if ("comment_count".equals(localName)) {
					if(!"".equals(mCurrentText.toString()))
					mPicturesayBean.setComment_count(Integer.parseInt(mCurrentText.toString()));
				} else if ("articleid".equals(localName)) {
					if(!"".equals(mCurrentText.toString()))
					mPicturesayBean.setArticleid(Integer.parseInt(mCurrentText.toString()));
				} else if ("goodcnt".equals(localName)) {
					if(!"".equals(mCurrentText.toString()))
					mPicturesayBean.setGoodcnt(Integer.parseInt(mCurrentText.toString()));
				}
			}
			
			// Both the open section and the item flag must agree, so child tags in the images
			// section that come before any img start are ignored.
			if(images_list == 0 && mRootItemTagFlag == FLAG_PARSING_IMAGE) {
				if("url".equals(localName)) {
					mPicImage.setUrl(mCurrentText.toString());
				}else if("description".equals(localName)) {
					mPicImage.setDescription(mCurrentText.toString());
				}else if("priority".equals(localName)) {
					if(!"".equals(mCurrentText.toString()))
					mPicImage.setPriority(Integer.parseInt(mCurrentText.toString()));
				}else if(TAG_NAME_IMAGE.equals(localName)) {
					// The closing img tag appends the item built since its start tag; a later img
					// start replaces mPicImage with a fresh object.
					mPicturesayBean.getImageList().add(mPicImage);
				}
			}
			
			// Inside recommends, id, title and icon fill the current recommendation rather than
			// the bean's own id, title and icon.
			if(tss_list == 0 && mRootItemTagFlag == FLAG_PARSING_TS) {
				if("id".equals(localName)) {
					if(!"".equals(mCurrentText.toString()))
					mRecommed.setId(Integer.parseInt(mCurrentText.toString()));
				}else if("title".equals(localName)) {
					mRecommed.setTitle(mCurrentText.toString());
				}else if("icon".equals(localName)) {
					mRecommed.setIcon(mCurrentText.toString());
				}else if(TAG_NAME_TS.equals(localName)) {
					mPicturesayBean.getRecoList().add(mRecommed);
				}
			}
		}
	}
}
