/*
 * Turns an XML string into an ArticleDetailMoreBean holding an article id and content, plus an
 * optional article ad and an optional URL ad. The SAX handler keeps a mode flag that decides which
 * object the text of shared tag names such as id, title or icon goes to. An opening article_ad or
 * url_ad tag switches to that ad's mode and creates its entry, and the matching closing tag stores
 * the entry on the bean and returns to article mode. Errors are logged and rethrown as
 * ParseException.
 */
package com.normevio.parser;

import android.content.Context;

import com.normevio.data.ArticleDetailMoreBean;
import com.normevio.util.Logger;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ArticleDetailMoreParser implements IParser {

    /**
     * Created by the handler's startDocument and returned by parse after parsing completes.
     */
    private ArticleDetailMoreBean mArticleDetailMoreBean;

    @Override
    public Object parse(String data, Context context) throws ParseException {
        // 将String转化为字节数组
        byte[] xml = data.getBytes();

        // 将字节数组转化为流
        ByteArrayInputStream is = new ByteArrayInputStream(xml);

        // 1.创建 一个 SAXPareserFactory 对象
        SAXParserFactory spf = SAXParserFactory.newInstance();

        try {
            // 2.创建一个 SAXParser 对象
            SAXParser saxParser = spf.newSAXParser();
            // 3.开启解析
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
        return mArticleDetailMoreBean;
    }

    public class XmlContentHandler extends DefaultHandler {

        /**
         * Modes for routing closing tags: article fields, article-ad fields, or URL-ad fields.
         */
        private static final int FLAG_PARSING_ARTICLE = 1;
        private static final int FLAG_PARSING_ARTICLE_AD = 2;
        private static final int FLAG_PARSING_URL_AD = 3;

        private ArticleDetailMoreBean.ArticleAdEntry mArticleAdEntry;
        private ArticleDetailMoreBean.UrlAdEntry mUrlAdEntry;
        private StringBuilder mCurrentText = null;
        /**
         * Starts at 0 on each new handler; parse creates one handler per call, so no mode carries
         * over between documents.
         */
        private int mRootItemTagFlag = 0;

        // External entities are never loaded
        @Override
        public InputSource resolveEntity(String publicId, String systemId) throws IOException, SAXException {
            // External entities are swapped for empty input and never loaded.
            return new InputSource(new StringReader(""));
        }

        @Override
        public void startDocument() throws SAXException {
            mArticleDetailMoreBean = new ArticleDetailMoreBean();
            Logger.d("start");
        }

        @Override
        public void characters(char[] ch, int start, int length) throws SAXException {
            mCurrentText.append(ch, start, length);

        }

        @Override
        public void startElement(String namespaceURI, String localName, String qName,
                Attributes atts) throws SAXException {
            // Opening an article ad creates its entry and routes the following child tags to it.
            if ("article_ad".equals(localName)) {
                mArticleAdEntry = mArticleDetailMoreBean.new ArticleAdEntry();
                mRootItemTagFlag = FLAG_PARSING_ARTICLE_AD;
            } else if ("url_ad".equals(localName)) {
                mUrlAdEntry = mArticleDetailMoreBean.new UrlAdEntry();
                mRootItemTagFlag = FLAG_PARSING_URL_AD;
            } else if (mRootItemTagFlag != FLAG_PARSING_ARTICLE_AD
                    && mRootItemTagFlag != FLAG_PARSING_URL_AD) {
                // Any other tag leaves a running ad mode unchanged, so child tags inside an ad
                // stay routed to it; otherwise, starting with the root tag at mode 0, the mode
                // becomes article.
                mRootItemTagFlag = FLAG_PARSING_ARTICLE;
            }
            // The buffer is reset per opening tag, so each closing tag sees only its own text.
            mCurrentText = new StringBuilder();
        }

        @Override
        public void endElement(String uri, String localName, String name) throws SAXException {
            // For <r><id>5</id><article_ad><id>9</id></article_ad></r>, "5" becomes the article id
            // in mode 1, article_ad switches to mode 2 so "9" becomes the ad id, and the closing
            // article_ad tag stores the ad and returns to mode 1.
            if (mRootItemTagFlag == FLAG_PARSING_ARTICLE) {
                if ("id".equals(localName)) {
                    mArticleDetailMoreBean.setId(mCurrentText.toString());
                } else if ("content".equals(localName)) {
                    // In article mode only id and content are kept; other tag names are ignored.
                    mArticleDetailMoreBean.setContent(mCurrentText.toString());
                }
            } else if (mRootItemTagFlag == FLAG_PARSING_ARTICLE_AD) {
                if ("id".equals(localName)) {
                    mArticleAdEntry.setId(mCurrentText.toString());
                } else if ("title".equals(localName)) {
                    mArticleAdEntry.setTitle(mCurrentText.toString());
                } else if ("description".equals(localName)) {
                    mArticleAdEntry.setDescription(mCurrentText.toString());
                } else if ("icon".equals(localName)) {
                    mArticleAdEntry.setIcon(mCurrentText.toString());
                } else if ("showrecommend".equals(localName)) {
                    mArticleAdEntry.setShowreCommend(mCurrentText.toString());
                } else if ("bi".equals(localName)) {
                    mArticleAdEntry.setBi(mCurrentText.toString());
                } else if ("viewbi".equals(localName)) {
                    mArticleAdEntry.setViewbi(mCurrentText.toString());
                } else if ("article_ad".equals(localName)) {
                    // The entry is attached only when its closing tag arrives, then routing
                    // returns to the article.
                    mArticleDetailMoreBean.setArticleAdEntry(mArticleAdEntry);
                    mRootItemTagFlag = FLAG_PARSING_ARTICLE;
                }
            } else if (mRootItemTagFlag == FLAG_PARSING_URL_AD) {
                if ("url".equals(localName)) {
                    mUrlAdEntry.setUrl(mCurrentText.toString());
                } else if ("title".equals(localName)) {
                    mUrlAdEntry.setTitle(mCurrentText.toString());
                } else if ("description".equals(localName)) {
                    mUrlAdEntry.setDescription(mCurrentText.toString());
                } else if ("icon".equals(localName)) {
                    mUrlAdEntry.setIcon(mCurrentText.toString());
                } else if ("bi".equals(localName)) {
                    mUrlAdEntry.setBi(mCurrentText.toString());
                } else if ("viewbi".equals(localName)) {
                    mUrlAdEntry.setViewbi(mCurrentText.toString());
                } else if ("url_ad".equals(localName)) {
                    // Like the article ad, the URL ad is stored at its closing tag and the mode
                    // goes back to article.
                    mArticleDetailMoreBean.setUrlAdEntry(mUrlAdEntry);
                    mRootItemTagFlag = FLAG_PARSING_ARTICLE;
                }
            }
        }
    }
}
