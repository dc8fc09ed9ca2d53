/*
 * Turns an XML string into a TopicBean by feeding it to a SAX parser whose inner handler fills the
 * outer mTopic field, which parse returns once parsing ends. The handler is a state machine: a
 * style element's integer picks which module class to build, and that choice steers where every
 * later child element's text is stored. Article-like entries collect into a shared list that is
 * attached to their module when the closing list tag arrives. Each module is added to the topic's
 * list when its closing module tag arrives. startDocument must run before any other callback,
 * since it creates the topic and the module list that the rest of the handler writes into.
 */
package com.normevio.parser;

import android.content.Context;
import android.text.TextUtils;

import com.normevio.data.TopicBean;
import com.normevio.util.Logger;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class TopicParser implements IParser {
	
	/**
	 * Written only by the inner handler, which is created fresh on each parse call; it holds the
	 * topic from the most recent parse that reached startDocument.
	 */
	private TopicBean mTopic = null;

	@Override
	public Object parse(String xml, Context mContext) throws ParseException {
		
		// getBytes uses the platform default charset, so the XML parser then decodes those bytes
		// by the document's declared or detected encoding.
		byte[] xmlByte = xml.getBytes();
		
		ByteArrayInputStream is = new ByteArrayInputStream(xmlByte);
		
		SAXParserFactory spf = SAXParserFactory.newInstance();
		SAXParser saxParser;
		try {
			saxParser = spf.newSAXParser();
			// The handler is a non-static inner class, so its callbacks write straight into this
			// parser's mTopic field rather than returning a value.
			XmlContentHandler mHandler = new XmlContentHandler(mContext);
			// A NumberFormatException from the handler's Integer.parseInt calls is caught
			// below and reaches the caller as a ParseException.
			saxParser.parse(is, mHandler);
		} catch (NumberFormatException e) {
			// Every failure, including a malformed number, is logged and rethrown as a
			// ParseException with an empty message and the original cause attached.
			Logger.d("", e);
			throw new ParseException("", e);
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
			try {
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
				Logger.d("", e);
				throw new ParseException("", e);
			}
		}

		// Reached only when parsing finished without an exception, so endDocument has already
		// attached the module list.
		return mTopic;
	}
	/**
	 * SAX callbacks arrive in document order, and the handler relies on that order: a module
	 * exists only after its style element has closed and another element has opened.
	 */
	public class XmlContentHandler extends DefaultHandler {

		private static final String TAG_NAME_FOR_CORP = "corp";
		private static final String TAG_NAME_FOR_CORPS = "corps";
		private static final String TAG_NAME_FOR_AD = "ad";
		private static final String TAG_NAME_FOR_TOPIC = "topic";
		private static final String TAG_NAME_FOR_TUSHUO = "tushuo";
		private static final String TAG_NAME_FOR_ARTICLE = "article";
		private static final String TAG_NAME_FOR_ARTICLES = "articles";
		private static final String TAG_NAME_FOR_NORMEVIO = "normevio";
		private static final String TAG_NAME_FOR_STYLE = "style";
		/**
		 * Reset at every start tag, so at an end tag it holds only text seen since the most recent
		 * start tag; for leaf elements this is exactly their content.
		 */
		private StringBuilder mCurrentText = null;// 当前字符串值
	
		//modules
		private TopicBean.ImageModule mImageModule = null;
		private TopicBean.TwoImageModule mTwoImageModule = null;
		private TopicBean.ImageTitleModule mImageTitleModule = null;
		private TopicBean.TitleModule mTitleModule = null;
		private TopicBean.ImageTitleDesModule mImageTitleDesModule = null;
		private TopicBean.ImageTitleModule2 mImageTitleModule2 = null;
		private TopicBean.ImageTitleModule3 mImageTitleModule3 = null;
		
		/**
		 * Filled only when a closing module tag is seen while a module type is active; endDocument
		 * hands it to the topic.
		 */
		private ArrayList<TopicBean.Module> modules = null;
		
		//article
		private TopicBean.ImageTitleDesModule.Article mImageTitleDesArticle = null;
		private TopicBean.TitleModule.Article mTitleArticle = null;
		private TopicBean.ImageTitleModule.Article mImageTitleArticle = null;
		private TopicBean.ImageModule.Ad mImageAd = null;
		private TopicBean.TwoImageModule.Ad mTwoImageAd = null;
		private TopicBean.ImageTitleModule2.Article mImageTitleArticle2 = null;
		private TopicBean.ImageTitleModule3.Article mImageTitleArticle3 = null;
		
		//ArticleList
		private ArrayList mArticleList;
		/**
		 * Collects the ads of a style-5 module; it is created when that module is built and
		 * attached on the closing ads tag.
		 */
		private ArrayList<TopicBean.TwoImageModule.Ad> mAds;

		/**
		 * Decides which branch of endElement handles closing tags; it keeps its last value until
		 * another module is built, so it stays 0 until the normevio element opens.
		 */
		private int mModuleType = 0;
		/**
		 * A pending style: set when a style element closes and cleared once the next start tag has
		 * built the matching module, so only one module is built per style value.
		 */
		private int mTempStyle = 0;
		/**
		 * Keeps the last parsed style for the whole module, so article, corp and ad start tags
		 * know which module class to build their entries from.
		 */
		private int mStyle = 0;
		
		/**
		 * Module types are not style numbers: style 1→6, 2→7, 3→8, 4→2, 5→5, 6→9, 7→10, with 3
		 * reserved for the top-level normevio fields.
		 */
		private static final int MODULE_TYPE_NORMEVIO = 3;
		private static final int MODULE_TYPE_IMAGE = 2;
		private static final int MODULE_TYPE_TWO_IMAGE = 5;
		private static final int MODULE_TYPE_IMAGE_TITLE_DES = 6;
		private static final int MODULE_TYPE_TITLE = 7;
		private static final int MODULE_TYPE_IMAGE_TITLE = 8;
		private static final int MODULE_TYPE_IMAGE_TITLE2 = 9;
		private static final int MODULE_TYPE_IMAGE_TITLE3 = 10;

		public XmlContentHandler() {
		}

		public XmlContentHandler(Context mContext) {
		}

		// Never load external entities
		@Override
		public InputSource resolveEntity(String publicId, String systemId)
				throws IOException, SAXException {
			// Any external entity reference resolves to an empty stream, so it contributes no text
			// to the document.
			return new InputSource(new StringReader(""));
		}

		@Override
		public void startDocument() throws SAXException {
			super.startDocument();
			// A new topic and module list are created per document, so a reused parser never mixes
			// results from two parses.
			mTopic = new TopicBean();
			modules = new ArrayList<TopicBean.Module>();
			Logger.d("parse recommend start");
		}

		@Override
		public void startElement(String uri, String localName, String qName,
				Attributes attributes) throws SAXException {
			
			// Only switches the mode; the top-level fields are stored in endElement while the mode
			// is still 3, that is before the first module is built.
			if (TAG_NAME_FOR_NORMEVIO.equals(localName)) {
				
				mModuleType = MODULE_TYPE_NORMEVIO;
			} 
			
			// When a style element opens, a module of the kind given by the previous style value
			// is built; the new style value is only known when this element closes.
			if(TAG_NAME_FOR_STYLE.equals(localName)) {
				
				if (4 == mStyle) {
					
					mImageModule = mTopic.new ImageModule();
					mImageModule.setStyle(mStyle);
					mImageAd = mImageModule.new Ad();
					mModuleType = MODULE_TYPE_IMAGE;
					
				} else if (5 == mStyle) {
					
					mTwoImageModule = mTopic.new TwoImageModule();
					mTwoImageModule.setStyle(mStyle);
					mAds = new ArrayList<TopicBean.TwoImageModule.Ad>();
					mModuleType = MODULE_TYPE_TWO_IMAGE;
					
				} else if (1 == mStyle) {
					
					mImageTitleDesModule = mTopic.new ImageTitleDesModule();
					mImageTitleDesModule.setStyle(mStyle);
					mModuleType = MODULE_TYPE_IMAGE_TITLE_DES;
				
				} else if (2 == mStyle){
					
					mTitleModule = mTopic.new TitleModule();
					mTitleModule.setStyle(mStyle);
					mModuleType = MODULE_TYPE_TITLE;			
				
				} else if (3 == mStyle) {
					
					mImageTitleModule = mTopic.new ImageTitleModule();
					mImageTitleModule.setStyle(mStyle);
					mModuleType = MODULE_TYPE_IMAGE_TITLE;
				
				} else if (6 == mStyle) {
					
					mImageTitleModule2 = mTopic.new ImageTitleModule2();
					mImageTitleModule2.setStyle(mStyle);
					mModuleType = MODULE_TYPE_IMAGE_TITLE2;
				
				} else if (7 == mStyle) {
					
					mImageTitleModule3 = mTopic.new ImageTitleModule3();
					mImageTitleModule3.setStyle(mStyle);
					mModuleType = MODULE_TYPE_IMAGE_TITLE3;
				}
				
			} else if (4 == mTempStyle) {
				
				// Example: after <style>4</style> closes, mStyle and mTempStyle are 4; the next
				// start tag lands here, builds an ImageModule with a blank Ad, sets type 2 and
				// clears mTempStyle so later start tags skip this chain.
				mImageModule = mTopic.new ImageModule();
				mImageModule.setStyle(mStyle);
				mImageAd = mImageModule.new Ad();
				mModuleType = MODULE_TYPE_IMAGE;
				mTempStyle = 0;
				
			} else if (5 == mTempStyle) {
			
				mTwoImageModule = mTopic.new TwoImageModule();
				mTwoImageModule.setStyle(mStyle);
				mAds = new ArrayList<TopicBean.TwoImageModule.Ad>();
				mModuleType = MODULE_TYPE_TWO_IMAGE;
				mTempStyle = 0;
				
			} else if (1 == mTempStyle) {
			
				mImageTitleDesModule = mTopic.new ImageTitleDesModule();
				mImageTitleDesModule.setStyle(mStyle);
				mModuleType = MODULE_TYPE_IMAGE_TITLE_DES;
				mTempStyle = 0;
				
			} else if (2 == mTempStyle){
				
				mTitleModule = mTopic.new TitleModule();
				mTitleModule.setStyle(mStyle);
				mModuleType = MODULE_TYPE_TITLE;
				mTempStyle = 0;
			
			} else if (3 == mTempStyle) {
				
				mImageTitleModule = mTopic.new ImageTitleModule();
				mImageTitleModule.setStyle(mStyle);
				mModuleType = MODULE_TYPE_IMAGE_TITLE;
				mTempStyle = 0;
			
			} else if (6 == mTempStyle) {
				
				mImageTitleModule2 = mTopic.new ImageTitleModule2();
				mImageTitleModule2.setStyle(mStyle);
				mModuleType = MODULE_TYPE_IMAGE_TITLE2;
				mTempStyle = 0;
		
			} else if (7 == mTempStyle) {
				
				mImageTitleModule3 = mTopic.new ImageTitleModule3();
				mImageTitleModule3.setStyle(mStyle);
				mModuleType = MODULE_TYPE_IMAGE_TITLE3;
				mTempStyle = 0;
			}
			
			// A fresh list is made per articles element, typed for the current style; styles 4, 5
			// and 7 make none here.
			if (TAG_NAME_FOR_ARTICLES.equals(localName)) {
				
				if (1 == mStyle) {
					
					mArticleList = new ArrayList<TopicBean.ImageTitleDesModule.Article>();
				} else if (2 == mStyle){
					
					mArticleList = new ArrayList<TopicBean.TitleModule.Article>();
				} else if (3 == mStyle) {
					
					mArticleList = new ArrayList<TopicBean.ImageTitleModule.Article>();
				} else if (6 == mStyle) {
					
					mArticleList = new ArrayList<TopicBean.ImageTitleModule2.Article>();
				}
				
			} else if (TAG_NAME_FOR_ARTICLE.equals(localName)) {
				
				// Article entries get tag 0, tushuo entries tag 1 and topic entries tag 2, all
				// built from the module of the current style.
				if (1 == mStyle) {
		
					mImageTitleDesArticle = mImageTitleDesModule.new Article(); 
					mImageTitleDesArticle.setTag(0);
				} else if (2 == mStyle){
				
					mTitleArticle = mTitleModule.new Article();
					mTitleArticle.setTag(0);
				} else if (3 == mStyle) {
					
					mImageTitleArticle = mImageTitleModule.new Article();
					mImageTitleArticle.setTag(0);
				} else if (6 == mStyle) {
					
					mImageTitleArticle2 = mImageTitleModule2.new Article();
					mImageTitleArticle2.setTag(0);
				}
			} else if (TAG_NAME_FOR_TUSHUO.equals(localName)) {
				
				// Builds the entry from the current style's module, as for article, but with tag
				// 1.
				if (1 == mStyle) {
			
					mImageTitleDesArticle = mImageTitleDesModule.new Article();
					mImageTitleDesArticle.setTag(1);
				} else if (2 == mStyle){
					
					mTitleArticle = mTitleModule.new Article();
					mTitleArticle.setTag(1);
				} else if (3 == mStyle) {
					
					mImageTitleArticle = mImageTitleModule.new Article();
					mImageTitleArticle.setTag(1);
				} else if (6 == mStyle) {
					
					mImageTitleArticle2 = mImageTitleModule2.new Article();
					mImageTitleArticle2.setTag(1);
				}
			} else if (TAG_NAME_FOR_TOPIC.equals(localName)) {
				
				// Builds the entry from the current style's module, as for article, but with tag
				// 2.
				if (1 == mStyle) {
			
					mImageTitleDesArticle = mImageTitleDesModule.new Article();
					mImageTitleDesArticle.setTag(2);
				} else if (2 == mStyle){
					
					mTitleArticle = mTitleModule.new Article();
					mTitleArticle.setTag(2);
					
				} else if (3 == mStyle) {
					
					mImageTitleArticle = mImageTitleModule.new Article();
					mImageTitleArticle.setTag(2);
				} else if (6 == mStyle) {
					
					mImageTitleArticle2 = mImageTitleModule2.new Article();
					mImageTitleArticle2.setTag(2);
				}
			}
			// Style-7 modules list their entries under corps and corp rather than articles.
			if (TAG_NAME_FOR_CORPS.equals(localName)) {
				
				if (7 == mStyle) {
				
					mArticleList = new ArrayList<TopicBean.ImageTitleModule3.Article>();
				}
				
			} else if (TAG_NAME_FOR_CORP.equals(localName)) {
				
				// Built from mImageTitleModule3 whatever the current style, so it needs a style-7
				// module to have been built first.
				mImageTitleArticle3 = mImageTitleModule3.new Article();
			}
			
			// For style 4 this replaces the Ad created when the module was built, so fields seen
			// before the ad element are dropped.
			if (TAG_NAME_FOR_AD.equals(localName)) {
				
				if (5 == mStyle) {
					
					mTwoImageAd = mTwoImageModule.new Ad();
				} else if (4 == mStyle) {
			
					mImageAd = mImageModule.new Ad();
				}
			}
			
			// Placed after all branches so the builder starts empty for this element's own text.
			mCurrentText = new StringBuilder();
		}

		@Override
		public void characters(char[] ch, int start, int length)
				throws SAXException {
			// SAX may split one text node over several calls, so the pieces are appended rather
			// than replacing the builder.
			mCurrentText.append(ch, start, length);
		}

		@Override
		public void endElement(String uri, String localName, String qName)
				throws SAXException {
			// Text of leaf elements, and for container elements whatever text came after the start
			// of their last child.
			String tagValue = mCurrentText.toString();
			
			if (!TextUtils.isEmpty(tagValue)) {
				
				if (TAG_NAME_FOR_STYLE.equals(localName)) {
					
					if (!"".equals(mCurrentText.toString())) {
						
						// Integer.parseInt does not trim, so <style> 3</style> throws
						// NumberFormatException, which parse turns into a ParseException.
						mStyle = Integer.parseInt(tagValue);
						mTempStyle = mStyle;
					}
					
    			}
			}
			// Exactly one branch handles a closing tag, chosen by the module type; tags a branch
			// does not name are ignored.
			if (MODULE_TYPE_NORMEVIO == mModuleType) {
				
				if ("title".equals(localName)) {
					
					mTopic.setTitle(tagValue);
				} else if ("description".equals(localName)) {
					
					mTopic.setDescription(tagValue);
				} else if ("url".equals(localName)) {
					
					mTopic.setUrl(tagValue);
				} else if ("icon".equals(localName)) {
					
					mTopic.setIcon(tagValue);
				} else if ("icon2".equals(localName)) {
					
					mTopic.setIcon2(tagValue);
				}
			} else if (MODULE_TYPE_IMAGE == mModuleType) {
				
				if ("icon".equals(localName)) {
					
					mImageAd.setIcon(tagValue);
				} else if ("url".equals(localName)) {
					
					mImageAd.setUrl(tagValue);
				} else if ("id".equals(localName)) {
					
					// An empty id element leaves the id unset; a non-numeric one makes the whole
					// parse fail.
					if (!"".equals(mCurrentText.toString())) {
						
						mImageAd.setId(Integer.parseInt(tagValue));
					}
				} else if ("title".equals(localName)) {
		
					mImageAd.setTitle(tagValue);
				} else if ("description".equals(localName)) {
		
					mImageAd.setDescription(tagValue);
				} else if ("ad".equals(localName)) {
					
					// The ad is attached when it closes; the module itself joins the list only on
					// the closing module tag.
					mImageModule.setAd(mImageAd);
				} else if ("module".equals(localName)) {
					
					modules.add(mImageModule);
				}
			} else if (MODULE_TYPE_TWO_IMAGE == mModuleType) {
				
				if ("icon".equals(localName)) {
					
					mTwoImageAd.setIcon(tagValue);
				} else if ("url".equals(localName)) {
					
					mTwoImageAd.setUrl(tagValue);
				} else if ("id".equals(localName)) {
			
					if (!"".equals(mCurrentText.toString())) {
						
						mTwoImageAd.setId(Integer.parseInt(tagValue));
					}
				} else if ("title".equals(localName)) {
		
					mTwoImageAd.setTitle(tagValue);
				} else if ("description".equals(localName)) {
			
					mTwoImageAd.setDescription(tagValue);
				} else if ("ad".equals(localName)) {

					// Each closing ad tag adds the current ad, so a second ad element adds the new
					// object built at its start tag.
					mAds.add(mTwoImageAd);
				} else if ("ads".equals(localName)) {
				
					// The whole collected list is set at once on the closing ads tag; ads after
					// that still enter the same list object.
					mTwoImageModule.setAdList(mAds);
				} else if ("module".equals(localName)) {

					modules.add(mTwoImageModule);
				}
			}  else if (MODULE_TYPE_IMAGE_TITLE_DES == mModuleType) {
			
				if ("name".equals(localName)) {

					mImageTitleDesModule.setName(tagValue);
				} else if ("anchor".equals(localName)) {

					mImageTitleDesModule.setAnchor(tagValue);
				} else if ("id".equals(localName)) {
			
					if (!"".equals(mCurrentText.toString())) {
						
						mImageTitleDesArticle.setId(Integer.parseInt(tagValue));
					}
				} else if ("url".equals(localName)) {

					mImageTitleDesArticle.setUrl(tagValue);
				} else if ("title".equals(localName)) {
				
					mImageTitleDesArticle.setTitle(tagValue);
				} else if ("description".equals(localName)) {
				
					mImageTitleDesArticle.setDescription(tagValue);
				} else if ("icon".equals(localName)) {
				
					mImageTitleDesArticle.setIcon(tagValue);
				} 
				else if (TAG_NAME_FOR_ARTICLE.equals(localName) || TAG_NAME_FOR_TUSHUO.equals(localName) || TAG_NAME_FOR_TOPIC.equals(localName)) {
					
					// All three entry kinds share one list, so their order in the module follows
					// the document order.
					mArticleList.add(mImageTitleDesArticle);
				} 
				else if ("articles".equals(localName)) {
					
					// The list object is set on the module, and the next articles start tag makes
					// a new one, so modules never share a list.
					mImageTitleDesModule.setArticleList(mArticleList);
				}
				else if ("module".equals(localName)) {
					
					// A module with no closing module tag is never added to the topic.
					modules.add(mImageTitleDesModule);
				}
				
			} else if (MODULE_TYPE_TITLE == mModuleType) {
			
				if ("name".equals(localName)) {
			
					mTitleModule.setName(tagValue);
				} else if ("anchor".equals(localName)) {

					mTitleModule.setAnchor(tagValue);
				} else if ("id".equals(localName)) {

					if (!"".equals(mCurrentText.toString())) {
						
						mTitleArticle.setId(Integer.parseInt(tagValue));
					}
				} else if ("url".equals(localName)) {

					mTitleArticle.setUrl(tagValue);
				} else if ("title".equals(localName)) {
		
					mTitleArticle.setTitle(tagValue);
				} 
				else if (TAG_NAME_FOR_ARTICLE.equals(localName) || TAG_NAME_FOR_TUSHUO.equals(localName) || TAG_NAME_FOR_TOPIC.equals(localName)) {
				
					mArticleList.add(mTitleArticle);
				} 
				else if ("articles".equals(localName)) {

					mTitleModule.setArticleList(mArticleList);
				}
				else if ("module".equals(localName)) {

					modules.add(mTitleModule);
				}
				
			} else if (MODULE_TYPE_IMAGE_TITLE == mModuleType) {
					
				if ("name".equals(localName)) {

					mImageTitleModule.setName(tagValue);
				} else if ("anchor".equals(localName)) {

					mImageTitleModule.setAnchor(tagValue);
				} else if ("id".equals(localName)) {

					if (!"".equals(mCurrentText.toString())) {
						
						mImageTitleArticle.setId(Integer.parseInt(tagValue));
					}
				} else if ("url".equals(localName)) {

					mImageTitleArticle.setUrl(tagValue);
				} else if ("title".equals(localName)) {
		
					mImageTitleArticle.setTitle(tagValue);
				} else if ("icon".equals(localName)) {

					mImageTitleArticle.setIcon(tagValue);
				} 
				else if (TAG_NAME_FOR_ARTICLE.equals(localName) || TAG_NAME_FOR_TUSHUO.equals(localName) || TAG_NAME_FOR_TOPIC.equals(localName)) {
			
					mArticleList.add(mImageTitleArticle);
				} 
				else if ("articles".equals(localName)) {

					mImageTitleModule.setArticleList(mArticleList);
				}
				else if ("module".equals(localName)) {

					modules.add(mImageTitleModule);
				}
			
			} else if (MODULE_TYPE_IMAGE_TITLE2 == mModuleType) {
			
				if ("name".equals(localName)) {
			
					mImageTitleModule2.setName(tagValue);
				} else if ("anchor".equals(localName)) {

					mImageTitleModule2.setAnchor(tagValue);
				} else if ("id".equals(localName)) {
				
					if (!"".equals(mCurrentText.toString())) {
					
						mImageTitleArticle2.setId(Integer.parseInt(tagValue));
					}
				} else if ("url".equals(localName)) {

					mImageTitleArticle2.setUrl(tagValue);
				} else if ("title".equals(localName)) {
				
					mImageTitleArticle2.setTitle(tagValue);
				} else if ("icon".equals(localName)) {
				
					mImageTitleArticle2.setIcon(tagValue);
				} 
				else if (TAG_NAME_FOR_ARTICLE.equals(localName) || TAG_NAME_FOR_TUSHUO.equals(localName) || TAG_NAME_FOR_TOPIC.equals(localName)) {
				
					mArticleList.add(mImageTitleArticle2);
				} 
				else if ("articles".equals(localName)) {
				
					mImageTitleModule2.setArticleList(mArticleList);
				}
				else if ("module".equals(localName)) {
			
					modules.add(mImageTitleModule2);
				}
			
			} else if (MODULE_TYPE_IMAGE_TITLE3 == mModuleType) {
				
				if ("name".equals(localName)) {
				
					mImageTitleModule3.setName(tagValue);
				} else if ("anchor".equals(localName)) {

					mImageTitleModule3.setAnchor(tagValue);
				} else if ("id".equals(localName)) {
			
					if (!"".equals(mCurrentText.toString())) {
					
						mImageTitleArticle3.setId(Integer.parseInt(tagValue));
					}
				} else if ("logo".equals(localName)) {

					mImageTitleArticle3.setLogo(tagValue);
				} else if ("cname".equals(localName)) {
				
					mImageTitleArticle3.setCName(tagValue);
				} 
				else if ("corp".equals(localName)) {
				
					// The style-7 counterpart of the article branch: each closing corp adds the
					// current entry to the corps list.
					mArticleList.add(mImageTitleArticle3);
				} 
				else if ("corps".equals(localName)) {
			
					mImageTitleModule3.setArticleList(mArticleList);
				}
				else if ("module".equals(localName)) {
		
					modules.add(mImageTitleModule3);
				}
			}
		}
		
		@Override
		public void endDocument() throws SAXException {
			super.endDocument();
			// Attaches the list even when no module was found, so the topic gets an empty list
			// rather than none.
			mTopic.setModuleList(modules);
		}
	}
}
