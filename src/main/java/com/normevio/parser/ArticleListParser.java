/*
 * Turns an XML article-list response into an ArticleListBean through a SAX parse whose inner
 * handler fills the outer mArticleListBean field. startDocument creates the bean with two empty
 * lists, startElement picks the current entry type by tag name and clears the text buffer, and
 * characters collects text. endElement writes the text into that entry and appends the entry to a
 * list at its closing tag. pic_article, article_ad and url_ad entries all go into the focus list
 * in document order, while article entries go into the article list. Checked failures are logged
 * and rethrown as ParseException.
 */
package com.normevio.parser;

import android.content.Context;

import com.normevio.data.ArticleListBean;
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

public class ArticleListParser implements IParser {
	/**
	 * Created by the handler's startDocument and returned by parse once parsing ends; a later call
	 * to parse replaces it.
	 */
	private ArticleListBean mArticleListBean;
	@Override
	public Object parse(String data, Context context) throws ParseException {
        // 得到SAXParserFactory对象
        SAXParserFactory spf = SAXParserFactory.newInstance();
        // Encoded with the platform default charset because getBytes is given none.
        byte[] xml = data.getBytes();
        ByteArrayInputStream is = new ByteArrayInputStream(xml);
        try {
                // 创建SAXParser对象
                SAXParser saxParser = spf.newSAXParser();
                // 创建默认的XMLHandler对象
                XmlContentHandler xmlContentHandler = new XmlContentHandler(context);
                // 开始解析XML内容
                saxParser.parse(is, xmlContentHandler);
        } catch (ParserConfigurationException e) {
                // Every checked failure is logged and wrapped with its cause, giving callers one
                // exception type.
                Logger.d("", e);
                throw new ParseException("", e);
        } catch (SAXException e) {
                Logger.d("", e);
                throw new ParseException("", e);
        } catch (IOException e) {
                Logger.d("", e);
                throw new ParseException("", e);
        } finally {
                // Runs on success and failure alike; a failed close also surfaces as
                // ParseException.
                if (is != null) {
                        try {
                                is.close();
                        } catch (IOException e) {
                                Logger.d("", e);
                                throw new ParseException("", e);
                        }
                }
        }

        // After a successful parse this holds the bean created by this run's startDocument.
        return mArticleListBean;
	}
	
    /**
     * The most recent block start tag sets mRootItemTagFlag, which decides which entry receives
     * id, title, icon and the other leaf values. The flag is not reset when a block ends.
     */
    public class XmlContentHandler extends DefaultHandler {
    	private static final int FLAG_PARSING_FOCUS_ARTICLE = 1;
    	private static final int FLAG_PARSING_ARTICLE = 2;
    	private static final int FLAG_PARSING_FOCUS_ARTICLE_AD = 4;
    	private static final int FLAG_PARSING_FOCUS_URL_AD = 5;
    	private static final String TAG_NAME_FOR_PIC_ARTICLE = "pic_article";
    	private static final String TAG_NAME_FOR_ARTICFLE_AD = "article_ad";
    	private static final String TAG_NAME_FOR_URL_AD = "url_ad";
    	private static final String TAG_NAME_FOR_ARTICLE = "article";
		private ArticleListBean.FocusArticleEntry mFocusArticleEntry = null;
		private ArticleListBean.FocusArticleAdEntry mFocusArticleAdEntry = null;
		private ArticleListBean.FocusUrlAdEntry mFocusUrlAdEntry = null;
		private ArticleListBean.ArticleEntry mArticleEntry = null;
        private StringBuilder mCurrentText = null;
        
        private int mRootItemTagFlag = 0;
        
    	public XmlContentHandler() {
		}
    	
    	public XmlContentHandler(Context context) {
		}

		@Override
    	public void startDocument() throws SAXException {
    		super.startDocument();
    		// A fresh bean per document, with both lists created before any entry can be appended.
    		mArticleListBean = new ArticleListBean();
			mArticleListBean.setFocusArticleList(new ArrayList<>());
			mArticleListBean.setArticleList(new ArrayList<>());
	    	Logger.d("parse recommend start");
    	}
    	
		// 不加载外部实体
		@Override
		public InputSource resolveEntity(String publicId, String systemId)
				throws IOException, SAXException {
			// External entities and DTDs resolve to empty content instead of being read.
			return new InputSource(new StringReader(""));
		}
    	
		@Override
		public void startElement(String namespaceURI, String localName,
				String qName, Attributes atts) throws SAXException {
			// Tags other than the four block names leave the flag and the current entries
			// unchanged.
			if(TAG_NAME_FOR_PIC_ARTICLE.equals(localName)){
				mFocusArticleEntry = mArticleListBean.new FocusArticleEntry();
				mRootItemTagFlag = FLAG_PARSING_FOCUS_ARTICLE;
			}else if(TAG_NAME_FOR_ARTICLE.equals(localName)){
				mArticleEntry = mArticleListBean.new ArticleEntry();
				mRootItemTagFlag = FLAG_PARSING_ARTICLE;
			}else if(TAG_NAME_FOR_ARTICFLE_AD.equals(localName)){
				mFocusArticleAdEntry = mArticleListBean.new FocusArticleAdEntry();
				mRootItemTagFlag = FLAG_PARSING_FOCUS_ARTICLE_AD;
			}else if(TAG_NAME_FOR_URL_AD.equals(localName)){
				mFocusUrlAdEntry = mArticleListBean.new FocusUrlAdEntry();
				mRootItemTagFlag = FLAG_PARSING_FOCUS_URL_AD;
			}
			// Reset at every start tag, so an end tag sees only the text since the latest start
			// tag.
			mCurrentText = new StringBuilder();
		}

		@Override
		public void characters(char[] ch, int start, int length)
				throws SAXException {
			// The buffer exists before text arrives, since SAX reports character data only inside
			// the root, after its start tag.
			mCurrentText.append(ch, start, length);
		}

		@Override
		public void endElement(String uri, String localName, String name)
				throws SAXException {
			
			// Only the leaf tags named in each branch are stored; any other end tag inside a block
			// is ignored.
			if(mRootItemTagFlag ==  FLAG_PARSING_FOCUS_ARTICLE){
				if("id".equals(localName)){
					// An empty id leaves the entry's id unset. Otherwise Integer.parseInt converts
					// it, so "12" becomes 12 and non-numeric text throws NumberFormatException.
					if(!("".equals(mCurrentText.toString())))
					mFocusArticleEntry.setId(Integer.parseInt(mCurrentText.toString()));
				}else if("title".equals(localName)){
					mFocusArticleEntry.setTitle(mCurrentText.toString());
				}else if("icon".equals(localName)){
					mFocusArticleEntry.setIcon(mCurrentText.toString());
				}else if("pubtime".equals(localName)){
					mFocusArticleEntry.setPubtime(mCurrentText.toString());
				}else if(TAG_NAME_FOR_PIC_ARTICLE.equals(localName)){
					// The entry joins the list at its closing tag, after all its fields have been
					// read.
					mArticleListBean.getFocusArticleList().add(mFocusArticleEntry);
				}
			}else if(mRootItemTagFlag == FLAG_PARSING_FOCUS_ARTICLE_AD){
				if("id".equals(localName)){
					if(!("".equals(mCurrentText.toString()))){
						mFocusArticleAdEntry.setId(Integer.parseInt(mCurrentText.toString()));
					}
				}else if ("title".equals(localName)) {
					mFocusArticleAdEntry.setTitle(mCurrentText.toString());
				}else if("icon".equals(localName)){
					mFocusArticleAdEntry.setIcon(mCurrentText.toString());
				}else if("showrecommend".equals(localName)){
					mFocusArticleAdEntry.setShowreCommend(mCurrentText.toString());
				}else if("bi".equals(localName)){
					mFocusArticleAdEntry.setBi(mCurrentText.toString());
				}else if("viewbi".equals(localName)){
					mFocusArticleAdEntry.setViewbi(mCurrentText.toString());
				}else if(TAG_NAME_FOR_ARTICFLE_AD.equals(localName)){
					// Ad entries go into the same focus list as pic_article entries, so that list
					// mixes entry types in the order their end tags appear.
					mArticleListBean.getFocusArticleList().add(mFocusArticleAdEntry);
				}
			}else if(mRootItemTagFlag == FLAG_PARSING_FOCUS_URL_AD){
				if("url".equals(localName)){
					mFocusUrlAdEntry.setUrl(mCurrentText.toString());
				}else if("title".equals(localName)){
					mFocusUrlAdEntry.setTitle(mCurrentText.toString());
				}else if("icon".equals(localName)){
					mFocusUrlAdEntry.setIcon(mCurrentText.toString());
				}else if("bi".equals(localName)){
					mFocusUrlAdEntry.setBi(mCurrentText.toString());
				}else if("viewbi".equals(localName)){
					mFocusUrlAdEntry.setViewbi(mCurrentText.toString());
				}else if(TAG_NAME_FOR_URL_AD.equals(localName)){
					mArticleListBean.getFocusArticleList().add(mFocusUrlAdEntry);
				}
			}else if(mRootItemTagFlag == FLAG_PARSING_ARTICLE){
				if("id".equals(localName)){
					if(!("".equals(mCurrentText.toString())))
					mArticleEntry.setId(Integer.parseInt(mCurrentText.toString()));
				}else if("title".equals(localName)){
					mArticleEntry.setTitle(mCurrentText.toString());
				}else if("icon".equals(localName)){
					mArticleEntry.setIcon(mCurrentText.toString());
				}else if("pubtime".equals(localName)){
					mArticleEntry.setPubtime(mCurrentText.toString());
				}else if("comment_count".equals(localName)){
					// Empty text becomes 0, while "15" becomes 15 through Integer.valueOf.
					if(mCurrentText.toString() != null && !mCurrentText.toString().equals("")){
						mArticleEntry.setCommentCount(Integer.valueOf(mCurrentText.toString()));
					}else{
						mArticleEntry.setCommentCount(0);
					}
				}else if(TAG_NAME_FOR_ARTICLE.equals(localName)){
					// Appended at its closing tag; the next article start creates a new entry.
					mArticleListBean.getArticleList().add(mArticleEntry);
				}
			}
			
			//flag 节点的值存为 fkid
			if("flag".equals(localName)){
				// Checked after the block branches and whatever the flag is, so a flag element
				// anywhere sets the value; if several appear, the last one wins.
				mArticleListBean.setFkid(mCurrentText.toString());
			}
			
		}
    	
    }

}
