package server;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Builds the XML answers the app's SAX parsers read: elements with text, no attributes. The app
 * turns &amp;amp; &amp;lt; &amp;gt; back into characters before it parses (HttpService), so text
 * holding one of &amp; &lt; &gt; is written as CDATA, never as an entity.
 */
public class Xml {

    private final StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
    private final Deque<String> open = new ArrayDeque<>();

    public Xml(String root) {
        open(root);
    }

    public Xml open(String tag) {
        out.append('<').append(tag).append('>');
        open.push(tag);
        return this;
    }

    public Xml close() {
        out.append("</").append(open.pop()).append('>');
        return this;
    }

    public Xml leaf(String tag, Object text) {
        String s = text == null ? "" : String.valueOf(text);
        out.append('<').append(tag).append('>');
        if (s.matches("(?s).*[&<>].*")) {
            out.append("<![CDATA[").append(s).append("]]>");
        } else {
            out.append(s);
        }
        out.append("</").append(tag).append('>');
        return this;
    }

    /** The document, with every element still open closed. */
    @Override
    public String toString() {
        while (!open.isEmpty()) close();
        return out.toString();
    }
}
