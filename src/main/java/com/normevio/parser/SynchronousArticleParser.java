/*
 * Turns a subscription sync response into a SynchronousArticleBean whose list holds one entry per
 * subscription element. parse feeds the XML string to a SAX handler, and startDocument creates the
 * bean with its empty list. A subscription start tag opens a new entry and sets the mode flag.
 * sid, sname, stype, sicon and prior fill the entry as they close, and the closing subscription
 * tag adds it to the list. The bean lives in a field of the outer parser and is returned after the
 * stream ends; errors are logged and rethrown as ParseException.
 */
package com.normevio.parser;

import android.content.Context;

import com.normevio.data.SynchronousArticleBean;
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

public class SynchronousArticleParser implements IParser {
    /**
     * Shared with the handler and recreated by startDocument, so repeated parse calls on one
     * instance each return a new bean.
     */
    private SynchronousArticleBean mBean = null;

    @Override
    public Object parse(String data, Context context) throws ParseException {
        byte[] xml = data.getBytes();
        ByteArrayInputStream is = new ByteArrayInputStream(xml);

        SAXParserFactory spf = SAXParserFactory.newInstance();

        try {
            SAXParser saxParser = spf.newSAXParser();
            XmlContentHandler handler = new XmlContentHandler(context);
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
        return mBean;
    }

    public class XmlContentHandler extends DefaultHandler {
        private final int FLAG_PARSING_SUBSCRIPTION = 1;
        private StringBuilder mCurrentText = null;
        private SynchronousArticleBean.SynchronousArticleEntry mEntry = null;
        /**
         * 0 until the first subscription opens, so tags before it are ignored. It is never reset,
         * so later field tags keep going to the last entry.
         */
        private int mRootItemTagFlag = 0;

        public XmlContentHandler() {
        }

        public XmlContentHandler(Context context) {
        }

        @Override
        public void startDocument() throws SAXException {
            mBean = new SynchronousArticleBean();
            mBean.setSynchronousArticleList(new ArrayList<SynchronousArticleBean.SynchronousArticleEntry>());
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
            // Reset before the tag check, so the buffer covers only text after the most recent
            // start tag; for a sid element containing 12, it holds 12 when sid closes.
            mCurrentText = new StringBuilder();
            if ("subscription".equals(localName)) {
                mRootItemTagFlag = FLAG_PARSING_SUBSCRIPTION;
                mEntry = mBean.new SynchronousArticleEntry();
            }
        }

        @Override
        public void characters(char[] ch, int start, int length) throws SAXException {
            mCurrentText.append(ch, start, length);
        }

        @Override
        public void endElement(String uri, String localName, String qName)
                throws SAXException {
            if (mRootItemTagFlag == FLAG_PARSING_SUBSCRIPTION) {
                if ("sid".equals(localName)) {
                    // Empty numeric fields are skipped rather than parsed; an empty prior element
                    // leaves prior untouched, while text like abc makes Integer.parseInt throw
                    // NumberFormatException, which parse's catch clauses do not handle.
                    if (!"".equals(mCurrentText.toString())) {
                        mEntry.setSid(Integer.parseInt(mCurrentText.toString()));
                    }
                } else if ("sname".equals(localName)) {
                    mEntry.setSname(mCurrentText.toString());
                } else if ("stype".equals(localName)) {
                    if (!"".equals(mCurrentText.toString())) {
                        mEntry.setStype(Integer.parseInt(mCurrentText.toString()));
                    }
                } else if ("sicon".equals(localName)) {
                    mEntry.setSicon(mCurrentText.toString());
                } else if ("prior".equals(localName)) {
                    if (!"".equals(mCurrentText.toString())) {
                        mEntry.setPrior(Integer.parseInt(mCurrentText.toString()));
                    }
                } else if ("subscription".equals(localName)) {
                    mBean.getSynchronousArticleList().add(mEntry);
                }
            }
        }
    }
}
