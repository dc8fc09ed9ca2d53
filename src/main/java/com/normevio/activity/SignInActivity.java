/*
 * Runs the daily sign-in page: it binds the layout to a SignInViewModel, sizes a status-bar spacer
 * to the notch height, and keeps the layout's WebView and progress animation in fields so
 * lifecycle callbacks can manage them. onPause and onResume pause and resume the WebView and its
 * timers, and onResume also forwards to the view model. onDestroy cancels the animation, resets
 * the view model and tears the WebView down before calling super.
 */
package com.normevio.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import com.normevio.R;
import com.normevio.base.BaseBfdActivity;
import com.normevio.common.statusbar.barlibrary.ImmersionBar;
import com.normevio.common.utils.NotchSupportUtils;
import com.normevio.common.view.MyLottieAnimationView;
import com.normevio.databinding.SignInBinding;
import com.normevio.viewmodel.SignInViewModel;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * 每日签到页面
 */
public class SignInActivity extends BaseBfdActivity {
    private SignInViewModel viewModel;
    private SignInBinding binding;
    private MyLottieAnimationView progressAnimation;
    private WebView webView;


    /**
     * 适配刘海屏
     */
    private void adjustStatusBarHeight() {
        //获取刘海高度
        int heightNotch = NotchSupportUtils.getNotchHeight(this);
        // Full width, notch height; fresh params replace whatever the XML gave vStatusBar, so any
        // layout rules set there are dropped.
        RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightNotch);
        binding.vStatusBar.setLayoutParams(linearParams); //使设置好的布局参数应用到控件中
    }

    @Override
    public void onBfdStatistics() {
        // Page name and flag are chained onto the inherited statistics builder, then build() is
        // called.
        super.mBfdBuilder.setPageName("每日签到页").setPageFlag("ebrun-wode-meiriqiandao").build();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflates the layout and returns its binding; every later step reads from binding, so
        // this must run first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_in);
        viewModel = new SignInViewModel(this);
        binding.setViewModel(viewModel);

        // onInit runs before the webView and progressAnimation fields below are assigned.
        viewModel.onInit();


        initBarWhite(this);
        adjustStatusBarHeight();
        // Cached here so onPause, onResume and onDestroy can null-check and reach the views
        // directly.
        this.webView = binding.webview;
        this.progressAnimation = this.binding.progress;


    }


    @Override
    protected void onDestroy() {
        ImmersionBar.with(this).destroy();
        if (progressAnimation != null) {
            progressAnimation.cancelAnimation();
        }
        if (viewModel != null) {
            viewModel.onReset();
        }
        //WebView
        if (webView != null) {
            try {
                // An empty page replaces the current content before the clients are cleared and
                // the view is detached.
                webView.loadDataWithBaseURL(null, "", "text/html", "UTF-8", null);
                webView.setWebChromeClient(null);
                webView.setWebViewClient(null);
                // The WebView is removed from its parent before destroy() is called.
                ViewParent viewParent = webView.getParent();
                if (viewParent != null) {
                    ((ViewGroup) viewParent).removeView(webView);
                }
                webView.stopLoading();
                webView.getSettings().setJavaScriptEnabled(false); // 禁用webview的js
                webView.clearHistory();
                webView.clearView();
                ((ViewGroup) webView).removeAllViews();
                webView.destroy();
                // Nulled so a later lifecycle call skips the WebView branches; any exception in
                // this block is swallowed, so super.onDestroy still runs.
                webView = null;
            } catch (Exception e) {

            }
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (webView != null) {
            // No-cache mode is set on each pause and stays in effect after resume, since onResume
            // does not change it.
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); // 不使用缓存
            webView.onPause();
            webView.pauseTimers();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (webView != null) {
            // Forces a redraw and relayout on return before the WebView and its timers resume.
            webView.invalidate();
            webView.requestLayout();
            webView.onResume();
            webView.resumeTimers();
        }
        super.onResume();

        // viewModel is not null-checked here; it is set in onCreate, which always runs before
        // onResume.
        viewModel.onResume();
    }

}
