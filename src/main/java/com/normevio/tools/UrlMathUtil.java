/*
 * Scans the R.xml.url resource for the first "match" element whose commandid attribute equals
 * commandId exactly. It copies that element's five attributes into a new UrlBean and returns it.
 * If nothing matches, or on an XmlPullParserException, the result is null. The parser is closed in
 * every case.
 */
package com.normevio.tools;

import android.app.Application;
import android.content.res.XmlResourceParser;

import com.normevio.R;
import com.normevio.bean.UrlBean;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * @Description: UrlMathUtil.getUrlBean() 根据urltiem属性，生成UrlBean
 */
public class UrlMathUtil {

	/**
	 * @Description 根据urltiem属性，生成UrlBean
	 */
	public static UrlBean getUrlBean(Application application,String commandId) throws IOException,ClassNotFoundException{
		XmlResourceParser parser = application.getResources().getXml(R.xml.url);
		try {
			for (int eventType = parser.getEventType(); eventType != XmlResourceParser.END_DOCUMENT; eventType = parser.next()) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					if("match".equals(parser.getName())){
						
						String documentId = parser.getAttributeValue(null, "commandid");
						
						// Matching is exact and case-sensitive, and the first matching element
						// ends the scan.
						if(documentId.equals(commandId)){
							// 打包UrlBean
							UrlBean urlBean = new UrlBean();
							urlBean.commandId = parser.getAttributeValue(null,	"commandid");
							urlBean.urlPath = parser.getAttributeValue(null,	"url");
							urlBean.parserClass = parser.getAttributeValue(null,"parserclass");
							urlBean.parserObject =  parser.getAttributeValue(null,"parserbean");
							urlBean.statistics =  parser.getAttributeValue(null,"statistics");
							return urlBean;
						}
					}
					break;
				}
			}
		} catch (XmlPullParserException e) {
			// The parse error is printed and swallowed, so the method falls through to return
			// null; an IOException from next() still reaches the caller.
			e.printStackTrace();
		} finally {
			parser.close();
		}
		return null;
	}
}
