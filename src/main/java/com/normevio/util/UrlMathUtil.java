/*
 * Looks up one entry in the bundled XML resource R.xml.url by its commandid attribute and copies
 * that tag's attributes into a new UrlBean. It walks the pull parser's events and acts only on
 * "match" start tags, returning on the first one that matches. If no tag matches or the XML is
 * malformed, it returns null. The finally block closes the parser on every path, including the
 * early return.
 */
package com.normevio.util;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.normevio.R;
import com.normevio.data.UrlBean;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public class UrlMathUtil {

    public static UrlBean getUrlBean(Context context, String url_id) throws IOException, ClassNotFoundException {
        XmlResourceParser parser = context.getResources().getXml(R.xml.url);
        UrlBean urlBean = null;
        try {
            int xmlEvent = parser.getEventType();
            while (xmlEvent != XmlResourceParser.END_DOCUMENT) {
                switch (xmlEvent) {
                    case XmlResourceParser.START_DOCUMENT:
                        break;
                    case XmlResourceParser.START_TAG:
                        String tagName = parser.getName();
                        if ("match".equals(tagName)) {
                            String commandId = parser.getAttributeValue(null, "commandid");
                            // The comparison is exact and case-sensitive; a null url_id never
                            // matches, so the result is null.
                            if (commandId.equals(url_id)) {
                                urlBean = new UrlBean();
                                urlBean.commandId = parser.getAttributeValue(null, "commandid");
                                urlBean.urlPath = parser.getAttributeValue(null, "url");
                                urlBean.parserClass = parser.getAttributeValue(null, "parserclass");
                                urlBean.parserObject = parser.getAttributeValue(null, "parserbean");
                                urlBean.statistics = parser.getAttributeValue(null, "statistics");
                                // Returning here ignores any later match tags with the same
                                // commandid.
                                return  urlBean;
                            }
                        }
                        break;
                    case XmlResourceParser.END_TAG:
                        break;
                }
                // next() can throw IOException, which reaches the caller after the parser is
                // closed.
                xmlEvent = parser.next();
            }
        } catch (XmlPullParserException e) {
            // Malformed XML is only logged and falls through to the same null result as a missing
            // id.
            Logger.d("", e);
        } finally {
            if (parser != null) {
                parser.close();
            }
        }
        return null;
    }
}
