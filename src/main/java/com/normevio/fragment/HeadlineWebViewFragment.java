package com.normevio.fragment;

import android.os.Bundle;
import android.webkit.WebViewClient;

import com.normevio.R;
import com.normevio.base.BaseFragment;
import com.normevio.databinding.FragmentHeadlineWebviewBinding;

/**
 * A web channel of the headline pager (type "-1" or dataType "2"): its page CHANNLE_LINK in a web
 * view that opens the page's links in itself.
 */
public class HeadlineWebViewFragment extends BaseFragment<FragmentHeadlineWebviewBinding> {

    public static HeadlineWebViewFragment newInstance(Bundle bundle) {
        HeadlineWebViewFragment fragment = new HeadlineWebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_headline_webview;
    }

    @Override
    protected void immersionInit() {
    }

    @Override
    public void initData() {
        getViewDataBinding().webView.getSettings().setJavaScriptEnabled(true);
        getViewDataBinding().webView.setWebViewClient(new WebViewClient());
        getViewDataBinding().webView.loadUrl(getArguments().getString("CHANNLE_LINK"));
    }
}
