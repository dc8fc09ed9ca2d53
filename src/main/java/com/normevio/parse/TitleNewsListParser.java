/*
 * Turns an XML string into a TitleNewsListBean whose newsList holds one News per article element.
 * parse runs a SAX parse with the inner handler, which writes into the outer parser's fields:
 * startDocument creates the bean, startElement opens a News at each article and records the
 * current tag, characters copies text into the matching field, and endElement appends the finished
 * article. parse then returns the bean the handler built.
 */
package com.normevio.parse;

import android.app.Application;

import com.normevio.bean.TitleNewsListBean;
import com.normevio.exception.MyException;
import com.normevio.exception.ServerCustomException;
import com.normevio.http.IParser;
import com.normevio.tools.Logger;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.json.JSONException;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class TitleNewsListParser implements IParser {

    /**
     * Name of the element whose text is being read; it is null after each end tag, so text between
     * elements is not stored.
     */
    private String tagName = null;
    private TitleNewsListBean newsBeanList;
    /**
     * Article being filled; replaced at each article start tag, so the field tags only have
     * somewhere to go when they sit inside an article.
     */
    private TitleNewsListBean.News news;

    @Override
    public Object parse(Application application, String data)
            throws JSONException, ServerCustomException, MyException {
        byte[] bi = data.getBytes();
        InputStream is = new ByteArrayInputStream(bi);
        SAXParserFactory spf = SAXParserFactory.newInstance();
        SAXParser st = null;
        try {
            st = spf.newSAXParser();
            XmlContentHandler contenthandler = new XmlContentHandler();
            st.parse(is, contenthandler);
            is.close();
        } catch (Exception e) {
            // Any failure, from creating the parser to reading the XML, reaches the caller as a
            // JSONException with a fixed message; the cause is only logged.
            Logger.e("sax parser for column-news-list", e);
            throw new JSONException("news list could not be parsed");
        }
        return newsBeanList;
    }

    public class XmlContentHandler extends DefaultHandler {
        private final StringBuilder text = new StringBuilder();

        public void startDocument() throws SAXException {
            newsBeanList = new TitleNewsListBean();
            newsBeanList.newsList = new ArrayList<TitleNewsListBean.News>();
            Logger.d("start");

        }

        // External entities are never loaded
        @Override
        public InputSource resolveEntity(String publicId, String systemId) {
            return new InputSource(new StringReader(""));
        }

        public void characters(char[] ch, int start, int length)
                throws SAXException {
            if (tagName != null) {
                text.append(ch, start, length);
                // Text may arrive in several chunks; the buffer accumulates them and the setter
                // runs again for each chunk, so for "Hel" then "lo" the title is set to "Hel" and
                // then "Hello", and the last call wins.
                String date = text.toString();
                if (tagName.equals("id")) {
                    news.setId(date);
                } else if (tagName.equals("title")) {
                    news.setTitle(date);
                } else if (tagName.equals("icon")) {
                    news.setIcon(date);
                } else if (tagName.equals("pubtime")) {
                    news.setPubtime(date);
                } else if (tagName.equals("description")) {
                    news.setDescription(date);
                }
            }
        }

        public void startElement(String namespaceURI, String localName,
                String qName, Attributes atts) throws SAXException {
            if (localName.equals("article")) {
                news = newsBeanList.new News();
            }
            tagName = localName;
            // Clearing here keeps one element's text out of the next element's value.
            text.setLength(0);

        }

        public void endElement(String uri, String localName, String name)
                throws SAXException {
            if (localName.equals("article")) {
                newsBeanList.newsList.add(news);
            }
            tagName = null;
        }

    }

}
