/*
 * Turns an XML string of article comments into an ArticleCommentListEntry whose commentsList holds
 * one CommentEntry per comment element. A SAX handler creates the list at document start, starts a
 * new entry at each opening comment tag, copies the text of each known child tag into that entry,
 * and appends it when the comment closes. The handler writes the outer parser's field, which parse
 * returns after parsing completes. Parser, configuration and I/O errors are logged and rethrown as
 * ParseException.
 */
package com.normevio.parser;

import android.content.Context;

import com.normevio.data.ArticleCommentListEntry;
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

public class ArticleCommentListParser implements IParser {

    /**
     * Created in startDocument and returned by parse, so each call produces a new object.
     */
    private ArticleCommentListEntry mArticleCommentListBean;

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
        return mArticleCommentListBean;
    }

    public class XmlContentHandler extends DefaultHandler {

        /**
         * The comment currently being filled; the child tags after the latest opening comment tag
         * write into it.
         */
        private ArticleCommentListEntry.CommentEntry mComments = null;
        private StringBuilder mCurrentText = null;

        // External entities are never loaded
        @Override
        public InputSource resolveEntity(String publicId, String systemId) throws IOException, SAXException {
            // External entities are replaced by empty input rather than loaded.
            return new InputSource(new StringReader(""));
        }

        @Override
        public void startDocument() throws SAXException {
            mArticleCommentListBean = new ArticleCommentListEntry();
            // The list is assigned before any element is read, so comments can be appended from
            // the first closing comment tag on.
            mArticleCommentListBean.commentsList = new ArrayList<ArticleCommentListEntry.CommentEntry>();
            Logger.d("start");
        }

        @Override
        public void characters(char[] ch, int start, int length) throws SAXException {
            mCurrentText.append(ch, start, length);

        }

        @Override
        public void startElement(String namespaceURI, String localName, String qName,
                Attributes atts) throws SAXException {
            if ("comment".equals(localName)) {
                // CommentEntry is an inner class of ArticleCommentListEntry and is created through
                // the list bean.
                mComments = mArticleCommentListBean.new CommentEntry();
            }
            // Reset on every opening tag so that, for <content>hi</content>, the buffer holds just
            // "hi" when content closes.
            mCurrentText = new StringBuilder();
        }

        @Override
        public void endElement(String uri, String localName, String name) throws SAXException {
            // Matching is by local name only, so a tag such as id is assigned to the current
            // comment wherever it appears.
            if ("id".equals(localName)) {
                mComments.setId(mCurrentText.toString());
            } else if ("uid".equals(localName)) {
                mComments.setUid(mCurrentText.toString());
            } else if ("avatar".equals(localName)) {
                mComments.setAvatar(mCurrentText.toString());
            } else if ("username".equals(localName)) {
                mComments.setUsername(mCurrentText.toString());
            } else if ("content".equals(localName)) {
                mComments.setContent(mCurrentText.toString());
            } else if ("time".equals(localName)) {
                mComments.setTime(mCurrentText.toString());
            } else if ("gag".equals(localName)) {
                mComments.setGag(mCurrentText.toString());
            } else if ("comment".equals(localName)) {
                // The entry is appended at its closing tag, in document order; a comment with no
                // recognised children is still added with its fields unset.
                mArticleCommentListBean.commentsList.add(mComments);
            }

        }

    }
}
