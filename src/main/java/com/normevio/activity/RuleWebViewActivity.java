/*
 * Hosts a web view whose content is driven by RuleWebViewViewModel, which can ask for a reload
 * through refreshWebView. The "title" extra is read before super.onCreate and is used only to
 * report the points-rule page to statistics when it equals "积分规则". Pause and resume are forwarded
 * to the web view's own pause, resume and timer calls and to MobclickAgent page tracking.
 * onDestroy empties, detaches and destroys the web view.
 */
package com.normevio.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;

import com.normevio.R;
import com.normevio.base.BaseBfdActivity;
import com.normevio.common.statusbar.barlibrary.ImmersionBar;
import com.normevio.databinding.RuleWebViewBinding;
import com.normevio.viewmodel.RuleWebViewViewModel;
import com.normevio.viewmodel.RuleWebViewViewModelContract;
import com.umeng.analytics.MobclickAgent;

public class RuleWebViewActivity extends BaseBfdActivity implements RuleWebViewViewModelContract {

    private RuleWebViewBinding binding;
    private RuleWebViewViewModel viewModel;
    private String title;

    @Override
    public void onBfdStatistics() {
        // Only the title "积分规则" builds a statistics record; any other title, or a missing one,
        // reports nothing.
        if (!TextUtils.isEmpty(title)) {
            if("积分规则".equals(title)) {
                super.mBfdBuilder.setPageName("积分规则页").setPageFlag("ebrun-wode-jifenrenwu-jifenguize").build();
            }
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate so the title is already set when the base class starts up.
        title = getIntent().getStringExtra("title");
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rule_webview);
        viewModel = new RuleWebViewViewModel(this, this);
        binding.setViewModel(viewModel);
        viewModel.onInit();
        initBarBlue(this);
    }

    @Override
    protected void onDestroy() {
        ImmersionBar.with(this).destroy();

        if (viewModel != null) {
            viewModel.onReset();
        }

        if(binding.webView != null) {
            try {

                binding.webView.clearProBar();

                // Loads an empty page and drops both clients so no callbacks reach this activity.
                // The view is then removed from its parent before destroy(), as Android requires
                // for web views.
                binding.webView.loadDataWithBaseURL(null, "", "text/html", "UTF-8", null);
                binding.webView.setWebChromeClient(null);
                binding.webView.setWebViewClient(null);
                ViewParent parent = binding.webView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(binding.webView);
                }
                binding.webView.stopLoading();
                binding.webView.getSettings().setJavaScriptEnabled(false);
                binding.webView.clearHistory();
                binding.webView.clearView();
                binding.webView.removeAllViews();
                binding.webView.destroy();

            } catch (Exception e) {

            }
        }
        // Any exception during teardown is ignored, so the base onDestroy always runs.
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (binding.webView != null) {
            // Switches the cache mode to LOAD_NO_CACHE on every pause, which also affects loads
            // after resume.
            binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            binding.webView.onPause();
            // pauseTimers pauses timers for every web view in the process, so the resumeTimers
            // call in onResume is needed to restart them.
            binding.webView.pauseTimers();
        }
        MobclickAgent.onPageEnd("RuleWebViewActivity");
        super.onPause();
    }

    @Override
    public void onResume() {
        if (binding.webView != null) {
            // Forces a redraw and relayout before the web view resumes.
            binding.webView.invalidate();
            binding.webView.requestLayout();
            binding.webView.onResume();
            binding.webView.resumeTimers();
        }
        MobclickAgent.onPageStart("RuleWebViewActivity");
        super.onResume();
    }

    @Override
    public void refreshWebView() {
        binding.webView.setRefresh();
    }
}
