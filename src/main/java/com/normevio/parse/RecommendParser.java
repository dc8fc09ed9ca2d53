/*
 * Parses a recommendation XML response into a NewsBeanList holding a picture list, a mixed list of
 * articles and topics, and an fkid value. parse runs a SAX parser over the string's bytes with the
 * inner handler and closes the stream in a finally block. startElement creates an item object when
 * a pic_article, article or topic tag opens, notes which kind is open, and resets the text buffer
 * at every tag. characters only appends. endElement stores the buffer into the open item by leaf
 * name and adds the item to its list at the item's end tag, so each value is written once.
 */
package com.normevio.parse;

import android.app.Application;

import com.normevio.bean.NewsBeanList;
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

public class RecommendParser implements IParser {

    /**
     * Holds the result shared between the handler and parse; startDocument replaces it at each
     * parse.
     */
    private NewsBeanList mNewsBeanList;

    public class XmlContentHandler extends DefaultHandler {
        private static final String TAG_NAME_FOR_PIC_ARTICLE = "pic_article";
        /**
         * The flag values record which item kind opened last; 0 means none yet.
         */
        private static final int FLAG_PARSING_PIC_ARTICLE = 1;
        private static final String TAG_NAME_FOR_ARTICLE = "article";
        private static final int FLAG_PARSING_ARTICLE = 2;
        private static final String TAG_NAME_FOR_TOPIC = "topic";
        private static final int FLAG_PARSING_TOPIC = 3;

        private NewsBeanList.NewsPic mNewsPic = null;
        private NewsBeanList.News mNews = null;
        private NewsBeanList.Topic mTopic = null;
        /**
         * Holds the text since the most recent start tag; startElement creates it before
         * characters can run.
         */
        private StringBuilder mCurrentText = null;

        /**
         * Records which item kind opened most recently. It selects the setter group in endElement
         * and stays set after the item ends.
         */
        private int mRootItemTagFlag = 0;

        @Override
        public void startDocument() throws SAXException {
            super.startDocument();
            mNewsBeanList = new NewsBeanList();
            mNewsBeanList.setPicList(new ArrayList<NewsBeanList.NewsPic>());
            // The diamond takes its element type from setNewsList's parameter. Both articles and
            // topics are added to this list.
            mNewsBeanList.setNewsList(new ArrayList<>());
            Logger.d("parse recommend start");
        }

        @Override
        public void startElement(String namespaceURI, String localName, String qName,
                Attributes atts) throws SAXException {
            // An item tag creates a fresh object and switches the flag. A leaf tag changes
            // neither, so leaves go to the item last opened.
            if (TAG_NAME_FOR_PIC_ARTICLE.equals(localName)) {
                mNewsPic = mNewsBeanList.new NewsPic();
                mRootItemTagFlag = FLAG_PARSING_PIC_ARTICLE;
            } else if (TAG_NAME_FOR_ARTICLE.equals(localName)) {
                mNews = mNewsBeanList.new News();
                mRootItemTagFlag = FLAG_PARSING_ARTICLE;
            } else if (TAG_NAME_FOR_TOPIC.equals(localName)) {
                mTopic = mNewsBeanList.new Topic();
                mRootItemTagFlag = FLAG_PARSING_TOPIC;
            }
            // Reset on every start tag. At a leaf's end tag the builder therefore holds that
            // leaf's full text even when it arrived in several characters calls, e.g. "a", "&",
            // "b" from a&amp;b give "a&b".
            mCurrentText = new StringBuilder();
        }

        @Override
        public void characters(char[] ch, int start, int length) throws SAXException {
            // There is no tag check, so text from every element lands in the buffer, but an end
            // tag reads only what came after the latest start tag.
            mCurrentText.append(ch, start, length);
        }

        @Override
        public void endElement(String uri, String localName, String name) throws SAXException {
            // Dispatching on the open item kind lets a shared leaf name such as id or title reach
            // a different object for each item type.
            if (mRootItemTagFlag == FLAG_PARSING_PIC_ARTICLE) {
                if ("id".equals(localName)) {
                    mNewsPic.setId(mCurrentText.toString());
                } else if ("sort_id".equals(localName)) {
                    mNewsPic.setSort_id(mCurrentText.toString());
                } else if ("title".equals(localName)) {
                    mNewsPic.setTitle(mCurrentText.toString());
                } else if ("icon".equals(localName)) {
                    mNewsPic.setIcon(mCurrentText.toString());
                } else if ("pubtime".equals(localName)) {
                    mNewsPic.setPubtime(mCurrentText.toString());
                } else if (TAG_NAME_FOR_PIC_ARTICLE.equals(localName)) {
                    // The item is added at its end tag, after its leaves were set, so each list
                    // keeps document order.
                    mNewsBeanList.getPicList().add(mNewsPic);
                }
            } else if (mRootItemTagFlag == FLAG_PARSING_ARTICLE) {
                if ("id".equals(localName)) {
                    mNews.setId(mCurrentText.toString());
                } else if ("sort_id".equals(localName)) {
                    mNews.setSort_id(mCurrentText.toString());
                } else if ("title".equals(localName)) {
                    mNews.setTitle(mCurrentText.toString());
                } else if ("icon".equals(localName)) {
                    mNews.setIcon(mCurrentText.toString());
                } else if ("pubtime".equals(localName)) {
                    mNews.setPubtime(mCurrentText.toString());
                } else if ("description".equals(localName)) {
                    // description is stored for articles and topics; there is no branch for it
                    // under pic_article, so it is dropped there.
                    mNews.setDescription(mCurrentText.toString());
                } else if (TAG_NAME_FOR_ARTICLE.equals(localName)) {
                    mNewsBeanList.getNewsList().add(mNews);
                }
            } else if (mRootItemTagFlag == FLAG_PARSING_TOPIC) {
                if ("id".equals(localName)) {
                    mTopic.setId(mCurrentText.toString());
                } else if ("title".equals(localName)) {
                    mTopic.setTitle(mCurrentText.toString());
                } else if ("description".equals(localName)) {
                    mTopic.setDescription(mCurrentText.toString());
                } else if ("icon".equals(localName)) {
                    mTopic.setIcon(mCurrentText.toString());
                } else if ("pubtime".equals(localName)) {
                    mTopic.setPubtime(mCurrentText.toString());
                } else if (TAG_NAME_FOR_TOPIC.equals(localName)) {
                    // Topics go into the news list, interleaved with articles in the order they
                    // close.
                    mNewsBeanList.getNewsList().add(mTopic);
                }
            }
            // This is checked under every flag value, including 0, so fkid is captured wherever it
            // appears.
            if ("fkid".equals(localName)) {
                mNewsBeanList.setFkid(mCurrentText.toString());
            }
        }
    }

    @Override
    public Object parse(Application application, String data) throws JSONException,
            ServerCustomException, MyException {

        byte[] xml = data.getBytes();
        ByteArrayInputStream is = new ByteArrayInputStream(xml);
        SAXParserFactory spf = SAXParserFactory.newInstance();
        SAXParser saxParser;
        // Parse failures are logged and surface as MyException carrying only the message.
        try {
            // 禁止解析外部实体
            spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            saxParser = spf.newSAXParser();
            XmlContentHandler handler = new XmlContentHandler();
            saxParser.parse(is, handler);
        } catch (Exception e) {
            Logger.e("sax parser for recommend-news", e);
            // The cause is only logged; MyException gets the message text, which can be null for
            // some exceptions.
            throw new MyException(e.getMessage());
        } finally {
            // The finally block runs after success or failure. A close error also becomes
            // MyException, and if it were thrown it would replace the parse exception.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    throw new MyException(e.getMessage());
                }
            }
        }

        // Holds the bean from this parse's startDocument, with both lists empty when no items were
        // found.
        return mNewsBeanList;
    }

}
