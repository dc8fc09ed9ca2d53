package com.normevio.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normevio.NormevioApplication;
import com.normevio.common.data.CacheDataSource;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

/**
 * The page of the unified web container (topics, votes, discussions, meetings, points rules,
 * membership): an X5 web view that loads the url it is made with, sending the app's user agent
 * and the user's token, keeps links inside itself, and takes the back key to go back in its
 * history before the screen closes.
 */
public class NormevioUntieWebViewFragment extends Fragment {

    private static final String URL = "url";
    private static final String NAME = "name";
    private static final String BG = "bg";
    private static final String FROM = "from";

    private WebView webView;

    public static NormevioUntieWebViewFragment newInstance(String url, String name, String bg, String from) {
        NormevioUntieWebViewFragment fragment = new NormevioUntieWebViewFragment();
        Bundle args = new Bundle();
        args.putString(URL, url);
        args.putString(NAME, name);
        args.putString(BG, bg);
        args.putString(FROM, from);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webView = new WebView(getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        String url = getArguments() == null ? null : getArguments().getString(URL);
        if (!TextUtils.isEmpty(url)) {
            Map<String, String> headers = new HashMap<>();
            headers.put("X-APP-USER-AGENT", NormevioApplication.getInstance().httpAppUserAgent());
            headers.put("Bearer-Token", CacheDataSource.getUserToken() == null ? "" : CacheDataSource.getUserToken());
            webView.loadUrl(url, headers);
        }
        return webView;
    }

    public WebView getWebView() {
        return webView;
    }

    /**
     * Back goes back in the page's history while there is one; otherwise the screen handles it.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        if (getActivity() != null && keyCode == KeyEvent.KEYCODE_BACK) {
            getActivity().finish();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
