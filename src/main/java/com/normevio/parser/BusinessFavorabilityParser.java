/*
 * Parses an XML response into a BusinessFavorabilityEntry holding a code plus good and bad counts.
 * parse runs a SAX parse with the inner handler, whose startDocument creates the entry in the
 * outer field that parse returns afterwards. Failures are logged and rethrown as ParseException.
 * The handler ignores nesting: any element named code, goodcnt or badcnt sets its field, and a
 * later one overwrites an earlier one.
 */
package com.normevio.parser;

import android.content.Context;

import com.normevio.data.BusinessFavorabilityEntry;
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

/**
 * 商家详情页文件解析器
 *
 */
public class BusinessFavorabilityParser implements IParser {
	/**
	 * Filled during the parse and returned after it; each call to parse replaces it.
	 */
	private BusinessFavorabilityEntry businessFavorabilityEntry;
	@Override
	public Object parse(String data, Context context) throws ParseException {
		// 得到SAXParserFactory对象
        SAXParserFactory spf = SAXParserFactory.newInstance();
        // Encoded with the platform default charset because getBytes is given none.
        byte[] xml = data.getBytes();
        ByteArrayInputStream is = new ByteArrayInputStream(xml);
        try {
                // 创建SAXParser对象
                SAXParser saxParser = spf.newSAXParser();
                // 创建默认的XMLHandler对象
                XmlContentHandler xmlContentHandler = new XmlContentHandler();
                // 开始解析XML内容
                saxParser.parse(is, xmlContentHandler);
        } catch (ParserConfigurationException e) {
                // Each checked failure is logged and wrapped so callers handle only
                // ParseException.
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

        return businessFavorabilityEntry;
	}
	
	/**
	 * Keeps only a text buffer; each value is picked by tag name at its end tag, with no block
	 * state.
	 */
	public class XmlContentHandler extends DefaultHandler{
			private StringBuilder mCurrentText = null;
			
		    @Override
		    public void startDocument() throws SAXException {
		    	businessFavorabilityEntry = new BusinessFavorabilityEntry();
		    	Logger.d("start");
		    }
		    
		    // 不加载外部实体
		    @Override
		    public InputSource resolveEntity(String publicId, String systemId)
		    		throws IOException, SAXException {
		    	// External entities and DTDs resolve to empty content instead of being read.
		    	return new InputSource(new StringReader(""));
		    }
		    
		    @Override
		    public void characters(char[] ch, int start, int length)
		    		throws SAXException {
		    	// The buffer exists before any text arrives, because SAX reports character data
		    	// only inside the root, after its start tag.
		    	mCurrentText.append(ch, start, length);
		    }
		    
		    @Override
		    public void startElement(String namespaceURI, String localName,
		    		String qName, Attributes atts) throws SAXException {
		    	if("normevio".equals(localName)){
		    	}
		    	// Reset at every start tag, so an end tag sees only the text since the latest
		    	// start tag.
		    	mCurrentText = new StringBuilder();
		    }
		    
		    @Override
		    public void endElement(String uri, String localName, String name)
		    		throws SAXException {
		    	if("code".equals(localName)){
		    		businessFavorabilityEntry.setCode(mCurrentText.toString());
		    	}else if("goodcnt".equals(localName)){
		    		// Empty text gives 0. Otherwise Integer.parseInt converts it, so "8" gives 8
		    		// and non-numeric text throws NumberFormatException.
		    		if(mCurrentText.toString() != null && !mCurrentText.toString().equals("")){
		    			businessFavorabilityEntry.setGoodcnt(Integer.parseInt(mCurrentText.toString()));
		    		}else{
		    			businessFavorabilityEntry.setGoodcnt(0);
		    		}
		    	}else if("badcnt".equals(localName)){
		    		// Same rule as goodcnt: an empty value becomes 0.
		    		if(mCurrentText.toString() != null && !mCurrentText.toString().equals("")){
		    			businessFavorabilityEntry.setBadcnt(Integer.parseInt(mCurrentText.toString()));
		    		}else{
		    			businessFavorabilityEntry.setBadcnt(0);
		    		}
		    	} else if("normevio".equals(localName)){
		    	}
		    }

	}
}
