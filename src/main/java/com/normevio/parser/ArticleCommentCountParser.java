/*
 * Turns an XML string holding one comment-count record into an ArticleCommentCountEntry using a
 * SAX parser. The inner handler creates the entry at document start in the outer field, and each
 * matching closing tag copies the text collected since the latest opening tag into one property.
 * Repeated tags simply overwrite the earlier value. Parser errors are logged and rethrown as
 * ParseException, and the finished entry is logged before being returned.
 */
package com.normevio.parser;

import android.content.Context;

import com.normevio.data.ArticleCommentCountEntry;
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

public class ArticleCommentCountParser implements IParser {

    /**
     * Created by the handler's startDocument and returned by parse, so it holds only the latest
     * parse result.
     */
    private ArticleCommentCountEntry mArticleCommentCountBean;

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
        // Relies on startDocument having run, which a parse that completed without an exception
        // guarantees.
        Logger.d(mArticleCommentCountBean.toString());
        return mArticleCommentCountBean;
    }

    public class XmlContentHandler extends DefaultHandler {

        private StringBuilder mCurrentText = null;

        // External entities are never loaded
        @Override
        public InputSource resolveEntity(String publicId, String systemId) throws IOException, SAXException {
            // External entities resolve to empty text instead of being fetched.
            return new InputSource(new StringReader(""));
        }

        @Override
        public void startDocument() throws SAXException {
            mArticleCommentCountBean = new ArticleCommentCountEntry();
            Logger.d("start");
        }

        @Override
        public void characters(char[] ch, int start, int length) throws SAXException {
            mCurrentText.append(ch, start, length);
        }

        @Override
        public void startElement(String namespaceURI, String localName, String qName,
                Attributes atts) throws SAXException {
            // Starting a fresh buffer per opening tag keeps text from sibling or parent elements
            // out of the value read at the closing tag.
            mCurrentText = new StringBuilder();
        }

        @Override
        public void endElement(String uri, String localName, String name) throws SAXException {
            if ("id".equals(localName)) {
                // The id is kept as raw text, surrounding whitespace included.
                mArticleCommentCountBean.setId(mCurrentText.toString());
            } else if ("comment_count".equals(localName)) {
                // Empty or whitespace-only text gives a count of 0; otherwise the trimmed text is
                // converted, so " 15 " becomes 15, and non-numeric text throws
                // NumberFormatException, which parse does not catch.
                if (mCurrentText != null) {
                    if ("".equals(mCurrentText.toString().trim())) {
                        mArticleCommentCountBean.setCommentCount(0);
                    } else {
                        mArticleCommentCountBean.setCommentCount(Integer.valueOf(mCurrentText
                                .toString().trim()));
                    }
                }
            } else if ("level".equals(localName)) {
                mArticleCommentCountBean.setPublicLevel(mCurrentText.toString());
            } else if ("goodcnt".equals(localName)) {
                mArticleCommentCountBean.setGoodcnt(mCurrentText.toString());
            }
        }
    }
}
