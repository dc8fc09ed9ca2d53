package com.normevio.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableInt;
import android.graphics.Bitmap;
import android.view.View;

import com.normevio.NormevioApplication;
import com.normevio.R;
import com.normevio.base.BaseViewModel;
import com.normevio.common.data.CacheDataSource;
import com.normevio.util.Constant;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

/**
 * 每日签到: the sign-in page (Constant.SIGN_IN) in the screen's web view, asked for with the app's
 * user agent and the signed-in user's token, as the app's other web pages send them
 * (ContactUsActivity); the server signs that user in for the day when it serves the page. The page
 * is asked for again each time the screen comes back, for the user signed in then. The loading
 * animation shows until the page has finished.
 */
public class SignInViewModel extends BaseViewModel {

    public ObservableInt progressVisible = new ObservableInt(View.VISIBLE);

    private WebView webView;

    public SignInViewModel(Context context) {
        this.mContext = context;
    }

    @Override
    public void onInit() {
        webView = ((Activity) mContext).findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressVisible.set(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressVisible.set(View.GONE);
            }
        });
    }

    public void onResume() {
        Map<String, String> headers = new HashMap<>();
        headers.put("X-APP-USER-AGENT", NormevioApplication.getInstance().httpAppUserAgent());
        headers.put("Bearer-Token", CacheDataSource.getUserToken());
        webView.loadUrl(Constant.SIGN_IN, headers);
    }

    @Override
    public void onLoadData(Object extra) {
    }

    @Override
    public void onReset() {
        webView = null;
        mContext = null;
    }
}
