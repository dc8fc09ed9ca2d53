package com.normevio.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * A web view with a thin loading bar along its top edge, which follows the page's progress and
 * hides when the page is loaded. setRefresh reloads the page; clearProBar takes the bar away
 * before the view is torn down.
 */
public class ProgressWebView extends WebView {

    private ProgressBar progressBar;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6, 0, 0));
        progressBar.setBackgroundColor(Color.parseColor("#DDE6F0"));
        addView(progressBar);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                    progressBar.setVisibility(newProgress >= 100 ? GONE : VISIBLE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    public void setRefresh() {
        if (progressBar != null) {
            progressBar.setVisibility(VISIBLE);
            progressBar.setProgress(0);
        }
        reload();
    }

    public void clearProBar() {
        if (progressBar != null) {
            removeView(progressBar);
            progressBar = null;
        }
    }
}
