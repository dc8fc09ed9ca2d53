package host;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

/**
 * Host setup, not part of the app: the SAXParserFactory the test and start JVMs use (system
 * property javax.xml.parsers.SAXParserFactory=host.NamespaceAwareSAXParserFactory). On a device
 * SAXParserFactory.newInstance() gives parsers that report each element's localName, which the
 * app's parsers match on; the JDK's default factory is not namespace-aware and reports an empty
 * localName. This factory is the JDK's own, made namespace-aware.
 */
public class NamespaceAwareSAXParserFactory extends SAXParserFactory {

    private final SAXParserFactory delegate = SAXParserFactory.newDefaultInstance();

    public NamespaceAwareSAXParserFactory() {
        setNamespaceAware(true);
    }

    @Override
    public SAXParser newSAXParser() throws ParserConfigurationException, SAXException {
        delegate.setNamespaceAware(isNamespaceAware());
        delegate.setValidating(isValidating());
        return delegate.newSAXParser();
    }

    @Override
    public void setXIncludeAware(boolean state) {
        delegate.setXIncludeAware(state);
    }

    @Override
    public boolean isXIncludeAware() {
        return delegate.isXIncludeAware();
    }

    @Override
    public void setFeature(String name, boolean value)
            throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
        delegate.setFeature(name, value);
    }

    @Override
    public boolean getFeature(String name)
            throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
        return delegate.getFeature(name);
    }
}
