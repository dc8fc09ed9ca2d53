/*
 * Exposes three methods to JavaScript in a WebView by registering itself under the name
 * "BfdAgent". Each call is forwarded to the matching BfdAgent static method, along with the
 * context stored at construction.
 */
package com.brarizo.mobile.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.brarizo.mobile.BfdAgent;

import org.json.JSONObject;

/**
 * Lets the pages of a WebView report through the agent: script calls window.BfdAgent.onEvent(method,
 * json), onPageStart(name) and onPageEnd(name).
 */
public final class JsBridge
{
	private final Context context;

	public JsBridge(Context context, WebView webView)
	{
		this(context, webView, null);
	}

	@SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
	public JsBridge(Context context, WebView webView, WebChromeClient webChromeClient)
	{
		this.context = context;
		// Scripts can only reach the interface with JavaScript enabled, so the constructor turns
		// it on itself.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(this, "BfdAgent");
		if (webChromeClient != null)
		{
			// When no client is given, the WebView keeps whatever chrome client it already had.
			webView.setWebChromeClient(webChromeClient);
		}
	}

	@JavascriptInterface
	public void onEvent(String method, String json)
	{
		try
		{
			// A null json becomes an empty object. Malformed JSON throws inside this try, so the
			// failure is logged and the event is dropped instead of propagating back to the page.
			BfdAgent.onEvent(context, method, json == null ? new JSONObject() : new JSONObject(json));
		}
		catch (Exception e)
		{
			Log.w("JsBridge", "onEvent failed for method " + method, e);
		}
	}

	@JavascriptInterface
	public void onPageStart(String pageName)
	{
		BfdAgent.onPageStart(context, pageName);
	}

	@JavascriptInterface
	public void onPageEnd(String pageName)
	{
		BfdAgent.onPageEnd(context, pageName);
	}
}
