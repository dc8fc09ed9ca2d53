package com.normevio.host;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Host setting: a web view's page loads report to its clients as a device's web engine does.
 * Robolectric's own shadow only records the address; here each loadUrl and reload is followed,
 * through the main looper, by WebViewClient.onPageStarted, then WebChromeClient.onReceivedTitle
 * (where the page has a title), onProgressChanged(100) and WebViewClient.onPageFinished. The page
 * is read over HTTP from the stand-in server that normevio.server names (path and query kept, as
 * the app's HTTP entry points do), with the extra headers loadUrl was given, only for its title;
 * nothing is rendered and no script runs.
 * X5 (TBS) web views run on the system WebView here and get the same events.
 * Registered for every test and the start command (AppHost) in robolectric.properties.
 */
@Implements(WebView.class)
public class PageLoadingWebView extends ShadowWebView {

    private static final Pattern TITLE = Pattern.compile("<title>(.*?)</title>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    @RealObject
    private WebView web;

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> headers) {
        super.loadUrl(url, headers);
        load(url, headers);
    }

    @Implementation
    @Override
    protected void reload() {
        super.reload();
        load(getUrl(), null);
    }

    private void load(String url, Map<String, String> headers) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (getWebViewClient() != null) getWebViewClient().onPageStarted(web, url, null);
        });
        main.post(() -> {
            String title = title(url, headers);
            WebChromeClient chrome = getWebChromeClient();
            if (chrome != null && title != null) chrome.onReceivedTitle(web, title);
            if (chrome != null) chrome.onProgressChanged(web, 100);
            WebViewClient client = getWebViewClient();
            if (client != null) client.onPageFinished(web, url);
        });
    }

    /** The page's title, read from the stand-in server; null without one or where the page has none. */
    private static String title(String url, Map<String, String> headers) {
        String server = System.getProperty("normevio.server");
        if (server == null || url == null || !url.matches("https?://.*")) return null;
        try {
            URLConnection page = new URL(url.replaceFirst("^https?://[^/]+", server)).openConnection();
            if (headers != null) headers.forEach(page::setRequestProperty);
            try (InputStream in = page.getInputStream()) {
                Matcher m = TITLE.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                return m.find() ? m.group(1).trim() : null;
            }
        } catch (Exception e) {
            return null;
        }
    }
}
