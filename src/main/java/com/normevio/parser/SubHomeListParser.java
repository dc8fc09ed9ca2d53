/*
 * Builds a list of channel blocks, each with its own article list, from a sub-home XML response.
 * parse passes the string to a SAX handler that takes a Context for its ContentResolver. Channel
 * and article start tags create objects, field tags fill the current article, and closing article
 * and channel tags append them to their parents. When a channel id arrives, the handler looks up
 * that channel's name in the Normevio.Channels provider, so parsing also reads local data. The
 * finished list sits in a field of the outer parser and is what parse returns; failures are logged
 * and rethrown as ParseException.
 */
package com.normevio.parser;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;

import com.normevio.data.SubHomeListEntry;
import com.normevio.provider.Normevio;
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

public class SubHomeListParser implements IParser {

    private ArrayList<SubHomeListEntry> mSubHomeListEntries;

    @Override
    public Object parse(String data, Context context) throws ParseException {
        byte[] xml = data.getBytes();
        ByteArrayInputStream is = new ByteArrayInputStream(xml);

        SAXParserFactory spf = SAXParserFactory.newInstance();
        try {
            SAXParser saxParser = spf.newSAXParser();
            // The Context constructor is needed because the no-argument one leaves contentResolver
            // null, and the sort_id lookup calls query on it.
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
        return mSubHomeListEntries;
    }

    public class XmlContentHandler extends DefaultHandler {

        private StringBuilder mCurrentText = null;
        private SubHomeListEntry.ArticleEntry articleEntry = null;
        private SubHomeListEntry mSubHomeListEntry = null;

        private ContentResolver contentResolver;

        public XmlContentHandler() {

        }

        public XmlContentHandler(Context context) {
            contentResolver = context.getContentResolver();
        }

        @Override
        public void startDocument() throws SAXException {
            mSubHomeListEntries = new ArrayList<SubHomeListEntry>();
            Logger.d("start");
        }

        @Override
        public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
            if ("channel".equals(localName)) {
                mSubHomeListEntry = new SubHomeListEntry();
                mSubHomeListEntry.setArticleList(new ArrayList<SubHomeListEntry.ArticleEntry>());
            } else if ("article".equals(localName)) {
                // Articles are created through the current channel object, so an article tag must
                // come after a channel start tag; otherwise mSubHomeListEntry is still null here.
                articleEntry = mSubHomeListEntry.new ArticleEntry();
            }
            mCurrentText = new StringBuilder();
        }

        @Override
        public void characters(char[] ch, int start, int length) throws SAXException {
            mCurrentText.append(ch, start, length);
        }

        @Override
        public void endElement(String uri, String localName, String name) throws SAXException {

            if ("sort_id".equals(localName)) {
                mSubHomeListEntry.setChannelId(Integer.valueOf(mCurrentText.toString()));
                // 根据频道id获取频道name
                String selection = "_id=?";
                // The id text becomes the argument for _id=?; for example, sort_id 7 queries rows
                // whose _id is 7 and reads their name column.
                String[] selectionArgs = new String[]{mCurrentText.toString()};
                // Stays empty when the cursor is null or has no matching row, so an unknown
                // channel id gets an empty name.
                String channelName = "";
                Cursor cursor = contentResolver.query(Normevio.Channels.CONTENT_URI,
                        new String[]{"name"}, selection, selectionArgs, null);
                if (cursor != null) {
                    if (cursor.moveToNext()) {
                        channelName = cursor.getString(cursor.getColumnIndex("name"));
                        cursor.close();
                    }
                    cursor.close();
                }
                mSubHomeListEntry.setChannelName(channelName);
            } else if ("id".equals(localName)) {
                // Field tags are matched by name alone, whatever their parent, and always write to
                // the most recently opened article; an empty id leaves that article's id unset
                // instead of failing Integer.parseInt.
                if (!"".equals(mCurrentText.toString())) {
                    articleEntry.setId(Integer.parseInt(mCurrentText.toString()));
                }
            } else if ("title".equals(localName)) {
                articleEntry.setTitle(mCurrentText.toString());
            } else if ("title2".equals(localName)) {
                articleEntry.setTitle2(mCurrentText.toString());
            } else if ("icon".equals(localName)) {
                articleEntry.setIcon(mCurrentText.toString());
            } else if ("pubtime".equals(localName)) {
                articleEntry.setPubtime(mCurrentText.toString());
            } else if ("comment_count".equals(localName)) {
                // An empty comment_count counts as 0; any other text must parse as an integer or
                // Integer.valueOf throws.
                if (mCurrentText.toString().equals("")) {
                    articleEntry.setCommentCount(0);
                } else {
                    articleEntry.setCommentCount(Integer.valueOf(mCurrentText.toString()));
                }
            } else if ("article".equals(localName)) {
                mSubHomeListEntry.getArticleList().add(articleEntry);
            } else if ("channel".equals(localName)) {
                // A channel joins the result only at its closing tag, after all its articles have
                // been appended to its list.
                mSubHomeListEntries.add(mSubHomeListEntry);
            }
        }
    }
}
