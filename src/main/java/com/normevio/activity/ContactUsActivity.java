/*
 * Shows the contact page in a Tencent smtt WebView, loading Constant.CONTACT_US with two request
 * headers: the app's user-agent string and the cached user token. onDestroy empties, detaches and
 * destroys the WebView before super.onDestroy, and onBfdStatistics reports the page view without a
 * page id.
 */
package com.normevio.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.normevio.NormevioApplication;
import com.normevio.R;
import com.normevio.base.BaseBfdActivity;
import com.normevio.common.data.CacheDataSource;
import com.normevio.common.statusbar.barlibrary.ImmersionBar;
import com.normevio.databinding.ContactUsBinding;
import com.normevio.util.Constant;
import com.normevio.viewmodel.ContactUsViewModel;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

/**
 * describe:联系我们
 */
public class ContactUsActivity extends BaseBfdActivity {

    //绑定
    private ContactUsBinding binding;

    //模型
    private ContactUsViewModel viewModel;

    //webView
    private WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //加载资源
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_us);
        //创建模型
        viewModel = new ContactUsViewModel(this);
        binding.setViewModel(viewModel);
        //初始化view
        initView();
        //沉浸
        initBarWhite(this);
    }
    //初始化
    private void initView() {
        webView = binding.wvContent;
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
            }
        });

        // These headers go with this one loadUrl request only. Pages the user navigates to
        // afterwards are requested without them.
        Map<String,String> headers=new HashMap<>();
        headers.put("X-APP-USER-AGENT", NormevioApplication.getInstance().httpAppUserAgent());
        headers.put("Bearer-Token", CacheDataSource.getUserToken());
        webView.loadUrl(Constant.CONTACT_US,headers);
    }

    @Override
    protected void onDestroy() {
        ImmersionBar.with(this).destroy();
        //模型
        if (viewModel != null) {
            viewModel.onReset();
        }
        // Blanks the page, removes both clients, detaches the view from its parent, then stops,
        // clears and destroys it. Any exception is swallowed so that super.onDestroy still runs.
        if (webView != null) {
            try {
                webView.loadDataWithBaseURL(null, "", "text/html", "UTF-8", null);
                webView.setWebChromeClient(null);
                webView.setWebViewClient(null);
                ViewParent parent = webView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(webView);
                }
                webView.stopLoading();
                webView.getSettings().setJavaScriptEnabled(false);
                webView.clearHistory();
                webView.clearView();
                webView.removeAllViews();
                webView.destroy();
                webView = null;
            } catch (Exception e) {

            }
        }
        super.onDestroy();
        binding = null;
        viewModel = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBfdStatistics() {
        // Unlike the other pages, this report sets only a page name and flag, with no page id.
        super.mBfdBuilder.setPageName("联系我们页").setPageFlag("ebrun-wode-lianxiwomen").build();
    }
}
