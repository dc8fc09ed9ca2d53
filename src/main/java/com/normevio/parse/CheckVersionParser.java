/*
 * Turns an XML version-check response into a VersionBean using SAX. parse encodes the string to
 * bytes and runs a SAX parser with the inner handler, which writes into this object's fields.
 * startDocument creates the bean, startElement records the current tag and clears the text buffer,
 * and characters copies the text gathered so far into the matching bean property. endElement
 * clears the tag, so text after an end tag is ignored. parse returns the bean left in the field,
 * and because the handler and parse share these fields, an instance should run one parse at a
 * time.
 */
package com.normevio.parse;

import android.app.Application;

import com.normevio.bean.VersionBean;
import com.normevio.exception.MyException;
import com.normevio.exception.ServerCustomException;
import com.normevio.http.IParser;
import com.normevio.tools.Logger;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.json.JSONException;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class CheckVersionParser implements IParser {
	/**
	 * Holds the local name of the element whose text is being read. It is null after any end tag,
	 * which makes characters skip the whitespace between elements.
	 */
	private String tagName = null;// 当前解析元素标签
	private VersionBean versionBean;
	/**
	 * Holds the text of the current element so far; startElement empties it at each tag.
	 */
	private StringBuilder text = new StringBuilder();

	public class XmlContentHandler extends DefaultHandler {
		@Override
		public void characters(char[] ch, int start, int length)
				throws SAXException {
			// 当前元素有效
			if (tagName != null) {
				// SAX may split one text node across several calls, so text accumulates and the
				// setter runs each time with the whole text so far. For example, chunks "1." and
				// "2" make the last call setVersion("1.2").
				text.append(ch, start, length);
				String date = text.toString();// 获得文档节点中的内容
				if (tagName.equals("version")) {
					versionBean.setVersion(date);
				} else if (tagName.equals("description")) {
					versionBean.setDescription(date);
				} else if (tagName.equals("url")) {
					versionBean.setUrl(date);
				} else if (tagName.equals("size")) {
					versionBean.setSize(date);
				} else if (tagName.equals("update_mode")) {
					versionBean.setUpdate_mode(date);
				}  
			}
		}

		@Override
		public void endElement(String uri, String localName, String name)
				throws SAXException {
			if (localName.equals("normevio")) {// 表示文档结束了
			}
			// 元素结束，当前无效设为null
			tagName = null;
		}

		@Override
		public void startDocument() throws SAXException {
			// A new bean per document means a reused instance keeps no values from the previous
			// response.
			versionBean = new VersionBean();
			Logger.d("start");
		}

		@Override
		public void startElement(String namespaceURI, String localName,
				String qName, Attributes atts) throws SAXException {
			if (localName.equals("normevio")) {// 根节点
			}
			tagName = localName;// 将当前将要处理的元素标签设为当前有效标签
			text.setLength(0);
		}
	}

	@Override
	public Object parse(Application application, String data) throws
	JSONException, ServerCustomException, MyException {
		// 将字符串转化成字节数组
		byte[] xml = data.getBytes();
		// The string is encoded with the platform default charset before the parser reads the
		// bytes.
		ByteArrayInputStream is = new ByteArrayInputStream(xml);
		SAXParserFactory spf = SAXParserFactory.newInstance();
		SAXParser saxParser;
		// Any failure is logged and reported to the caller as a parse failure.
		try {
			// 禁止解析外部实体
			spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			// setFeature throws when the factory does not recognise or support a feature, and the
			// catch turns that into JSONException like any parse error.
			spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			saxParser = spf.newSAXParser();
			XmlContentHandler handler = new XmlContentHandler();
			saxParser.parse(is, handler);
			is.close();
		} catch (Exception e) {
			Logger.e("sax parser for check app version", e);
			// Whatever failed, the caller sees only this fixed message; the cause goes to the log.
			throw new JSONException("version response could not be parsed");
		}
		// Holds the bean that startDocument created during this parse, with only the tags that
		// appeared filled in.
		return versionBean;
	}

}
