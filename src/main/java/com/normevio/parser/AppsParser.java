/*
 * Turns an XML string into an AppsBean holding a flag and a list of app entries, by streaming it
 * through a SAX parser. The inner handler builds the bean in the outer class's mAppsBean field,
 * and parse returns that field once parsing has finished. Each app element starts a new entry, its
 * child tags fill it, and the closing app tag appends it to the list. Configuration, SAX and I/O
 * errors are logged and rethrown as ParseException.
 */
package com.normevio.parser;

import android.content.Context;

import com.normevio.data.AppsBean;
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

public class AppsParser implements IParser {

    /**
     * Shared between parse and the inner handler: startDocument creates it and parse returns it,
     * so each parse call replaces the previous result.
     */
    private AppsBean mAppsBean;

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
            // Parsing runs synchronously through every handler callback, so mAppsBean is fully
            // built when this call returns.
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
            // A failure while closing the stream is also reported as ParseException, even after a
            // successful parse.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    Logger.d("", e);
                    throw new ParseException("", e);
                }
            }
        }
        return mAppsBean;
    }

    /**
     * Non-static so its callbacks can write the enclosing parser's mAppsBean.
     */
    public class XmlContentHandler extends DefaultHandler {

        private AppsBean.AppEntry mApp = null;
        private StringBuilder mCurrentText = null;

        // External entities are never loaded
        @Override
        public InputSource resolveEntity(String publicId, String systemId) throws IOException, SAXException {
            // An empty reader is substituted for every external entity, so nothing referenced by a
            // DOCTYPE is fetched.
            return new InputSource(new StringReader(""));
        }

        @Override
        public void startDocument() throws SAXException {
            super.startDocument();
            mAppsBean = new AppsBean();
            mAppsBean.setApps(new ArrayList<AppsBean.AppEntry>());
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
            if ("app".equals(localName)) {
                // AppEntry is an inner class of AppsBean, so it must be created through the bean
                // instance.
                mApp = mAppsBean.new AppEntry();
            }
            // The buffer is reset at every opening tag, so a closing tag sees only the text after
            // the latest start tag, e.g. "7" at the end of <id>7</id>.
            mCurrentText = new StringBuilder();
        }

        @Override
        public void characters(char[] ch, int start, int length) throws SAXException {
            mCurrentText.append(ch, start, length);
        }

        @Override
        public void endElement(String uri, String localName, String qName) throws SAXException {
            if ("flag".equals(localName)) {
                mAppsBean.setFlag(mCurrentText.toString());
            } else if ("id".equals(localName)) {
                // An empty id leaves the entry's id unset; "12" becomes 12, while non-numeric text
                // throws NumberFormatException, which none of parse's catch blocks handle.
                if (!"".equals(mCurrentText.toString())) {
                    mApp.setId(Integer.parseInt(mCurrentText.toString()));
                }
            } else if ("icon".equals(localName)) {
                mApp.setIcon(mCurrentText.toString());
            } else if ("name".equals(localName)) {
                mApp.setName(mCurrentText.toString());
            } else if ("intro".equals(localName)) {
                mApp.setIntro(mCurrentText.toString());
            } else if ("durl".equals(localName)) {
                mApp.setDurl(mCurrentText.toString());
            } else if ("app".equals(localName)) {
                // An entry reaches the list only when its closing app tag arrives.
                mAppsBean.getApps().add(mApp);
            }
        }

        @Override
        public void endDocument() throws SAXException {
            super.endDocument();
        }
    }
}
