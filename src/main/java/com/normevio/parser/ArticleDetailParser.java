/*
 * Turns an XML article-detail response string into an ArticleDetailBean. It does this with a SAX
 * parse whose inner handler fills the outer mArticleDetailBean field as events arrive.
 * startDocument creates the bean, and startElement picks which object the following values belong
 * to and clears the text buffer. characters collects text, and endElement stores it in the article
 * itself, its article ad, its URL ad, its corp entry or the current related article. parse and the
 * handler share the bean only through that field, so parse reads it only after the SAX parse has
 * returned.
 */
package com.normevio.parser;

import android.content.Context;

import com.normevio.data.ArticleDetailBean;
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

/**
 * 文章详情页文件解析器
 *
 */
public class ArticleDetailParser implements IParser{

	/**
	 * Set by the handler's startDocument and read by parse once parsing ends; every call to parse
	 * replaces it with a new bean, so an instance keeps the result of its latest parse.
	 */
	private ArticleDetailBean mArticleDetailBean;
	@Override
	public Object parse(String data, Context context) throws ParseException {
        // 得到SAXParserFactory对象
        SAXParserFactory spf = SAXParserFactory.newInstance();
        // getBytes with no argument encodes with the platform default charset, and the SAX parser
        // reads the result as an XML byte stream.
        byte[] xml = data.getBytes();
        ByteArrayInputStream is = new ByteArrayInputStream(xml);
        try {
                // 创建SAXParser对象
                SAXParser saxParser = spf.newSAXParser();
                // 创建默认的XMLHandler对象
                XmlContentHandler xmlContentHandler = new XmlContentHandler();
                // 开始解析XML内容
                saxParser.parse(is, xmlContentHandler);
        } catch (ParserConfigurationException e) {
                // Each checked failure is logged and wrapped with its cause, so callers deal with
                // a single ParseException type whichever step failed.
                Logger.d("", e);
                throw new ParseException("", e);
        } catch (SAXException e) {
                Logger.d("", e);
                throw new ParseException("", e);
        } catch (IOException e) {
                Logger.d("", e);
                throw new ParseException("", e);
        } finally {
                // Runs after both success and failure; an IOException while closing is also turned
                // into a ParseException.
                if (is != null) {
                        try {
                                is.close();
                        } catch (IOException e) {
                                Logger.d("", e);
                                throw new ParseException("", e);
                        }
                }
        }
        // Reached only when the parse finished without an exception, by which point startDocument
        // has created the bean, so toString is called on a real object.
        Logger.d(mArticleDetailBean.toString());

        return mArticleDetailBean;
	}
	
	 /**
	  * Works as a state machine on mRootItemTagFlag. A block start tag (article_ad,
	  * relation_article, url_ad, corp) creates a fresh entry and sets the flag. endElement then
	  * routes each leaf tag's text by that flag, so the same name, such as id or title, lands in a
	  * different object depending on which block opened last.
	  */
	 public class XmlContentHandler extends DefaultHandler{
		 	//文章详情页所需信息
			private StringBuilder mCurrentText = null;
		/**
		 * Joins the text of every top-level content element seen so far; for example, elements
		 * holding "ab" and "cd" store "ab" and then "abcd". It starts empty because a new handler
		 * is made for each parse.
		 */
		String newContent = "";
			private ArticleDetailBean.ArticleAdEntry mArticleAdEntry = null;
		    private ArticleDetailBean.UrlAdEntry mUrlAdEntry = null;
			private ArticleDetailBean.RelatedArticle mRelatedArticle = null;
			private ArticleDetailBean.CorpEntry mCorpEntry = null;
			
			/**
			 * Stays 0 while only the root normevio has opened. It is not reset when a
			 * relation_article or corp block closes, so it keeps that block's value until another
			 * block starts.
			 */
			private int mRootItemTagFlag = 0;
			/**
			 * Id of the article itself, copied into each related article so the entry records
			 * which article it belongs to.
			 */
			private String mCurrentArticleId;
			//当前解析的节点类型
		    private static final int FLAG_PARSING_ARTICLE = 1;
		    private static final int FLAG_PARSING_ARTICLE_AD = 2;
		    private static final int FLAG_PARSING_URL_AD = 3;
		    private static final int FLAG_PARSING_RELATED_ARTICLE = 4;
		    private static final int FLAG_PARSING_CROP = 5;
		    @Override
		    public void startDocument() throws SAXException {
		    	// A new bean per document, with the related list created up front so endElement
		    	// can append to it without a null check.
		    	mArticleDetailBean = new ArticleDetailBean();
		    	mArticleDetailBean.setRelatedArticleList(new ArrayList<>());
		    	Logger.d("start");
		    }
		    
		    // 不加载外部实体
		    @Override
		    public InputSource resolveEntity(String publicId, String systemId)
		    		throws IOException, SAXException {
		    	// The empty reader makes every external entity or external DTD reference expand to
		    	// nothing instead of being read.
		    	return new InputSource(new StringReader(""));
		    }
		    
		    @Override
		    public void characters(char[] ch, int start, int length)
		    		throws SAXException {
		    	// mCurrentText is null until the first start tag, but SAX reports character data
		    	// only inside the root element, after that tag has created the buffer.
		    	mCurrentText.append(ch, start, length);
		    }
		    
		    @Override
		    public void startElement(String namespaceURI, String localName,
		    		String qName, Attributes atts) throws SAXException {
		    	// The root normevio tag leaves the flag as it is. Block entries are built with the
		    	// bean as outer instance, which works because startDocument runs before any start
		    	// tag.
		    	if ("article_ad".equals(localName)) {
		    		//当前的请求为文章广告
					mArticleAdEntry = mArticleDetailBean.new ArticleAdEntry();
					mRootItemTagFlag = FLAG_PARSING_ARTICLE_AD;
				} else if ("relation_article".equals(localName)) {
					//相关文章
					mRelatedArticle = mArticleDetailBean.new RelatedArticle();
					mRootItemTagFlag = FLAG_PARSING_RELATED_ARTICLE;
				}else if("normevio".equals(localName)){
				}else if("url_ad".equals(localName)){
					mUrlAdEntry = mArticleDetailBean.new UrlAdEntry();
					mRootItemTagFlag = FLAG_PARSING_URL_AD;
				}else if("corp".equals(localName)){
					mCorpEntry = mArticleDetailBean.new CorpEntry();
					mRootItemTagFlag = FLAG_PARSING_CROP;
				}else if(mRootItemTagFlag != FLAG_PARSING_ARTICLE_AD && mRootItemTagFlag != FLAG_PARSING_URL_AD
						&& mRootItemTagFlag != FLAG_PARSING_RELATED_ARTICLE && mRootItemTagFlag != FLAG_PARSING_CROP){
					// Reached before any block and after a closed article_ad or url_ad. Top-level
					// article fields must therefore come before any relation_article or corp.
					// After that, the same tag names are read into the block's entry instead.
					mRootItemTagFlag = FLAG_PARSING_ARTICLE;
				}
		    	// Cleared for every element, block tags included. At an end tag the buffer
		    	// therefore holds only the text since the latest start tag, which for a leaf
		    	// element is its whole value.
		    	mCurrentText = new StringBuilder();
		    }
		    
		    @Override
		    public void endElement(String uri, String localName, String name)
		    		throws SAXException {
		    	// In article state each listed tag sets one field on the bean, and end tags of any
		    	// other name are ignored.
		    	if (mRootItemTagFlag == FLAG_PARSING_ARTICLE) {
		    		if(localName.equals("id")){
		    			mArticleDetailBean.setId(mCurrentText.toString());
		    			mCurrentArticleId = mCurrentText.toString();
		    		}else if(localName.equals("title")){
		    			mArticleDetailBean.setTitle(mCurrentText.toString());
		    		}else if(localName.equals("icon")){
		    			mArticleDetailBean.setIcon(mCurrentText.toString());
		    		}else if(localName.equals("url")){
		    			mArticleDetailBean.setUrl(mCurrentText.toString());
		    		}else if(localName.equals("pubtime")){
		    			mArticleDetailBean.setPubtime(mCurrentText.toString());
		    		}else if(localName.equals("from")){
		    			mArticleDetailBean.setFrom(mCurrentText.toString());
		    		}else if(localName.equals("articletype")){
		    			mArticleDetailBean.setArticleType(mCurrentText.toString());
		    		}else if(localName.equals("enddate")){
		    			mArticleDetailBean.setEnddate(mCurrentText.toString());
		    		}else if(localName.equals("sort_id")){
		    			mArticleDetailBean.setSort_id(mCurrentText.toString());
		    		}else if(localName.equals("content")){
		    			newContent = newContent + mCurrentText.toString();
		    			// The bean always receives the combined text so far, so after the last
		    			// content element it holds all of them.
		    			mArticleDetailBean.setContent(newContent);
		    		}else if(localName.equals("ismore")){
		    			mArticleDetailBean.setIsmore(mCurrentText.toString());
		    		}else if(localName.equals("comment_count")){
		    			// Empty text is stored as "0" so the count is never an empty string; for
		    			// example, an empty comment_count gives "0" and "7" stays "7".
		    			if(mCurrentText.toString() != null && !mCurrentText.toString().equals("")){
		    				mArticleDetailBean.setComment_count(mCurrentText.toString());
		    			}else{
		    				mArticleDetailBean.setComment_count("0");
		    			}
		    		}else if(localName.equals("description")){
		    			mArticleDetailBean.setDescription(mCurrentText.toString());
		    		}else if(localName.equals("goodcnt")){
		    			mArticleDetailBean.setGoodcnt(mCurrentText.toString());
		    		}
		    	} else if(mRootItemTagFlag == FLAG_PARSING_ARTICLE_AD){
		    		// The block's own closing tag also comes through this branch and is the one
		    		// that attaches the entry to the bean.
		    		if("id".equals(localName)){
		    			mArticleAdEntry.setId(mCurrentText.toString());
		    		}else if("title".equals(localName)){
		    			mArticleAdEntry.setTitle(mCurrentText.toString());
		    		}else if("description".equals(localName)){
		    			mArticleAdEntry.setDescription(mCurrentText.toString());
		    		}else if("icon".equals(localName)){
		    			mArticleAdEntry.setIcon(mCurrentText.toString());
		    		}else if("showrecommend".equals(localName)){
		    			mArticleAdEntry.setShowreCommend(mCurrentText.toString());
		    		}else if("bi".equals(localName)){
		    			mArticleAdEntry.setBi(mCurrentText.toString());
		    		}else if("viewbi".equals(localName)){
		    			mArticleAdEntry.setViewbi(mCurrentText.toString());
		    		}else if("article_ad".equals(localName)){
		    			mArticleDetailBean.setArticleAdEntry(mArticleAdEntry);
		    			// Switching back to article state sends the top-level tags after the ad
		    			// back to the bean instead of the finished ad entry.
		    			mRootItemTagFlag = FLAG_PARSING_ARTICLE;
		    		}
		    	}else if(mRootItemTagFlag == FLAG_PARSING_URL_AD){
		    		if("url".equals(localName)){
		    			mUrlAdEntry.setUrl(mCurrentText.toString());
		    		}else if("title".equals(localName)){
		    			mUrlAdEntry.setTitle(mCurrentText.toString());
		    		}else if("description".equals(localName)){
		    			mUrlAdEntry.setDescription(mCurrentText.toString());
		    		}else if("icon".equals(localName)){
		    			mUrlAdEntry.setIcon(mCurrentText.toString());
		    		}else if("bi".equals(localName)){
		    			mUrlAdEntry.setBi(mCurrentText.toString());
		    		}else if("viewbi".equals(localName)){
		    			mUrlAdEntry.setViewbi(mCurrentText.toString());
		    		}else if("url_ad".equals(localName)){
		    			mArticleDetailBean.setUrlAdEntry(mUrlAdEntry);
		    			mRootItemTagFlag = FLAG_PARSING_ARTICLE;
		    		}
		    	}else if(localName.equals("normevio")){
		    	}else if(mRootItemTagFlag == FLAG_PARSING_RELATED_ARTICLE){
		    		if("id".equals(localName)){
		    			// The parent id comes from mCurrentArticleId, so it reflects the top-level
		    			// id read before this block. The related article's own id goes into the
		    			// related-id field.
		    			mRelatedArticle.setId(mCurrentArticleId);
		    			mRelatedArticle.setRelatedArticleId(mCurrentText.toString());
		    		}else if("title".equals(localName)){
		    			mRelatedArticle.setRelatedTitle(mCurrentText.toString());
		    		}else if("pubtime".equals(localName)){
		    			mRelatedArticle.setRelatedTime(mCurrentText.toString());
		    		}else if("nid".equals(localName)){
		    			mRelatedArticle.setRelatedChannelId(mCurrentText.toString());
		    		}else if("from".equals(localName)){
		    			mRelatedArticle.setRelatedChanneFrom(mCurrentText.toString());
		    		}else if("relation_article".equals(localName)){
		    			// The entry is appended on its closing tag, and the next relation_article
		    			// start makes a new one, so the list keeps document order.
		    			mArticleDetailBean.getRelatedArticleList().add(mRelatedArticle);
		    		}else if(localName.equals("goodcnt")){
		    			// A goodcnt inside a related block sets the bean's own goodcnt, replacing
		    			// any top-level value read earlier.
		    			mArticleDetailBean.setGoodcnt(mCurrentText.toString());
		    		}
		    	}else if(mRootItemTagFlag == FLAG_PARSING_CROP){
		    		// Inside corp, title fills the entry's ctitle rather than the article title.
		    		if("cid".equals(localName)){
		    			mCorpEntry.setCid(mCurrentText.toString());
		    		}else if("cname".equals(localName)){
		    			mCorpEntry.setCname(mCurrentText.toString());
		    		}else if("clogo".equals(localName)){
		    			mCorpEntry.setClogo(mCurrentText.toString());
		    		}else if("title".equals(localName)){
		    			mCorpEntry.setCtitle(mCurrentText.toString());
		    		}else if("corp".equals(localName)){
		    			// The corp entry reaches the bean at its end tag. The flag stays on corp,
		    			// so tags after it, up to the next block start, are still matched against
		    			// this entry.
		    			mArticleDetailBean.setCorpEntry(mCorpEntry);
		    		}
		    	} else {
		    		if("article_ad".equals(localName)){
		    			mArticleDetailBean.setArticleAdEntry(mArticleAdEntry);
		    		}else if("url_ad".equals(localName)){
		    			mArticleDetailBean.setUrlAdEntry(mUrlAdEntry);
		    		}else if("crop".equals(localName)){
		    			mArticleDetailBean.setCorpEntry(mCorpEntry);
		    		}
		    	}
		    }

	}
}
