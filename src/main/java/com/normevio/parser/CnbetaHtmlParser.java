/*
 * Wraps a parsed HTML element's content in a complete page that links the app's bundled
 * stylesheet.
 */
package com.normevio.parser;

import android.content.Context;
import android.webkit.WebView;
import android.widget.ScrollView;

import org.jsoup.nodes.Element;

public class CnbetaHtmlParser extends HtmlParser{

	public CnbetaHtmlParser(WebView wevView, String htmlContent,
			Context context, ScrollView mScrollView, int defaultShownHeight) {
		super(wevView, htmlContent, context, mScrollView, defaultShownHeight);
	}
	
	/**
	 * Element.html() returns the inner HTML, so doc's own tag is not included in the body.
	 */
	protected String handleDocument(Element doc) {
		String html = doc.html();
	
		html = "<!DOCTYPE HTML><html><head><link href='file:///android_asset/css.css' rel='stylesheet' type='text/css' /></head><body>" + html + "</body></html>";

		return html;
	}
}
