/*
 * Loads the URL passed in the intent into a WebView with JavaScript enabled and an app user-agent
 * header, keeping navigation inside the view.
 */
package com.normevio.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.normevio.NormevioApplication;
import com.normevio.R;
import com.normevio.base.BaseActivity;
import com.normevio.databinding.OriWebViewBinding;
import com.normevio.viewmodel.OriWebViewViewModel;

import java.util.Map;

public class WebViewActivity extends BaseActivity {
    private OriWebViewBinding binding;
    private OriWebViewViewModel viewModel;
    private String name ;
    private String url ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
           // Extras are read before super.onCreate; a missing url reaches loadUrl as null.
           name = getIntent().getStringExtra("name");
        url = getIntent().getStringExtra("url");
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.actiview_ori_webview);
        viewModel = new OriWebViewViewModel(this);
        binding.setViewModel(viewModel);
        viewModel.onInit();
        initBarBlue(this);

        binding.webView.setWebViewClient(new WebViewClient(){

            // Returning false lets this WebView load each link itself rather than passing it to
            // another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }
        });

        WebSettings settings = binding.webView.getSettings();
        // Pages from file URLs may not read other file or universal origins, and content-provider
        // URLs are blocked, while plain file access stays on.
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowContentAccess(false);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setJavaScriptEnabled(true);
        Map<String, String> extraHeaders = new ArrayMap<>();
        // Extra headers apply only to this initial load, not to later navigation inside the page.
        extraHeaders.put("X-APP-USER-AGENT", NormevioApplication.getInstance().httpAppUserAgent());
        binding.webView.loadUrl(url, extraHeaders);
        settings.setAllowUniversalAccessFromFileURLs(false);


    }
}
