/*
 * Shows web content configured by four values: category, url, background and source. On a normal
 * launch they come from intent extras. For a VIEW intent they come from the data URI, which
 * handleViewIntent maps by its type parameter. The same values later set the status-bar style in
 * initView and the page statistics in onBfdStatistics. Key presses go to a visible
 * NormevioUntieWebViewFragment when one is attached. The Umeng share API is obtained in initView,
 * is given saved-state and activity results, and is released on destroy.
 */
package com.normevio.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.normevio.NormevioApplication;
import com.normevio.R;
import com.normevio.base.BaseBfdActivity;
import com.normevio.common.statusbar.barlibrary.ImmersionBar;
import com.normevio.common.utils.AndroidBug5497Workaround;
import com.normevio.common.utils.Logger;
import com.normevio.common.utils.NotchSupportUtils;
import com.normevio.databinding.NormevioUniteWebViewBinding;
import com.normevio.fragment.NormevioUntieWebViewFragment;
import com.normevio.tools.UMUtils;
import com.normevio.viewmodel.NormevioUniteWebViewViewModel;
import com.umeng.socialize.UMShareAPI;

import java.util.List;

public class NormevioUniteWebViewActivity extends BaseBfdActivity {
    private NormevioUniteWebViewBinding binding;
    private NormevioUniteWebViewViewModel viewModel;

    /**
     * Page settings read in onCreate. Any of them can stay null, for example when an extra is
     * absent or a VIEW URI has a type that sets only source.
     */
    private String url;
    private String category;
    private String background;
    private String source;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The fields are filled before super.onCreate, so they are already set when the base
        // class's onCreate runs. A VIEW action means the activity was opened from a data URI; any
        // other action reads the extras name, url, bg and from.
        Intent intent = getIntent();
        if (null != intent) {
            if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                handleViewIntent(intent);
            } else {
                category = getIntent().getStringExtra("name");
                url = getIntent().getStringExtra("url");
                background = getIntent().getStringExtra("bg");
                source = getIntent().getStringExtra("from");
            }
        }
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_normevio_unite_webview);
        viewModel = new NormevioUniteWebViewViewModel(this, getSupportFragmentManager());
        binding.setViewModel(viewModel);
        viewModel.onInit();
        // The status-bar spacer is sized after the binding exists, because the sizing edits
        // binding.vStatusBar.
        setStatusBarHeight();
        initView();
        AndroidBug5497Workaround.assistActivity(this, NormevioApplication.getInstance());
        disableSlide();
    }

    private void setStatusBarHeight() {
        int statusBarHeight = NotchSupportUtils.getNotchHeight(this);
        // The spacer takes the full width, and its height is the notch height reported by
        // NotchSupportUtils.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
        binding.vStatusBar.setLayoutParams(layoutParams);
    }


    /**
     * Only type and content_id are read from the URI, and a null URI leaves every field untouched.
     * Only types 3, 16 and 17 set category, url and background. Types 4, 5, 7, 10 and unlisted
     * types set just source to push.
     */
    private void handleViewIntent(Intent intent) {
        Logger.d("UniteWebView", "Schema -----" + intent.getScheme());
        Uri uri = intent.getData();
        if (null != uri) {
            Logger.d("UniteWebView", "dataString -----" + intent.getDataString());
            String type = uri.getQueryParameter("type");
            Logger.d("UniteWebView", "type -----" + type);
            String content_id = uri.getQueryParameter("content_id");
            Logger.d("UniteWebView", "content_id -----" + content_id);
            if ("3".equals(type)) {//专题
                // With type 3 and an empty content_id nothing is set, not even source.
                if (!TextUtils.isEmpty(content_id)) {
                    // A full http or https address is used as is. Anything else is treated as an
                    // id and wrapped in a fixed site path, so id 123 gives a url ending in
                    // /123.html.
                    if (content_id.startsWith("http://") || content_id.startsWith("https://")) {
                        category = "专题";
                        url = content_id;
                        // background holds the string form of the white color resource, which
                        // initView later compares against the primary color's string.
                        background = NormevioApplication.getAppContext().getString(R.color.white);
                        source = "push";
                    } else {
                        category = "专题";
                        url = "http://m.newsportal.example/tc/" + content_id + ".html";
                        background = NormevioApplication.getAppContext().getString(R.color.white);
                        source = "push";
                    }
                }
            } else if ("4".equals(type)) {
                source = "push";
            } else if ("5".equals(type)) {
                source = "push";
            } else if ("7".equals(type)) {
                source = "push";
            } else if ("10".equals(type)) {
                source = "push";
            } else if ("16".equals(type)) {//投票
                category = "投票";
                // content_id becomes the url unchanged, whatever its form, and may be null.
                url = content_id;
                background = NormevioApplication.getAppContext().getString(R.color.white);
                source = "push";
            } else if ("17".equals(type)) {//讨论
                category = "讨论";
                url = content_id;
                background = NormevioApplication.getAppContext().getString(R.color.white);
                source = "push";
            } else {
                source = "push";
            }
        }
    }

    /**
     * Returns the first attached fragment that is non-null, has its user-visible hint set and is a
     * NormevioUntieWebViewFragment. It returns null if no fragment qualifies or the list is null
     * or empty.
     */
    public Fragment getCurrentFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null && !fragments.isEmpty()) {
            for (Fragment mFragment : fragments) {
                if (mFragment != null && mFragment.getUserVisibleHint() && mFragment instanceof NormevioUntieWebViewFragment) {
                    return mFragment;
                }
            }
        }
        return null;
    }

    public void initView() {
        UMShareAPI.get(this);
        // The white bar style is applied unless background equals the primary color's string. So a
        // null background, such as from a launch without the bg extra, also gets the white bar.
        if (!NormevioApplication.getAppContext().getString(R.color.colorPrimary).equals(background)) {
            initBarWhite(this);
        }
    }

    @Override
    protected void onDestroy() {
        // The share API obtained in initView is released, the bar is destroyed and the view model
        // reset, all before super.onDestroy.
        UMShareAPI.get(this).release();
        ImmersionBar.with(this).destroy();
        if (null != viewModel) {
            viewModel.onReset();
        }
        super.onDestroy();
    }


    @Override
    public void onBfdStatistics() {
        // The source check and the category checks are independent, so one call can build more
        // than one record. A push launch sets source to push, which matches neither source branch.
        if (!TextUtils.isEmpty(source)) {
            if ("积分规则".equals(source)) {
                super.mBfdBuilder.setPageName("积分规则页")                    // 页面名称
                        .setPageFlag("ebrun-wode-jifenrenwu-jifenguize")
                        .build();
            } else if ("会员".equals(source)) {
                super.mBfdBuilder.setPageName("购买会员页")                    // 页面名称
                        .setPageFlag("ebrun-wode-goumaihuiyuan")
                        .build();
            }
        }

        // For 专题, 会议 and 投票 the Umeng event is sent even when url is empty; only the page record
        // needs a non-empty url.
        if ("专题".equals(category)) {
            UMUtils.getInstance().onEvent(NormevioApplication.getAppContext(), "um_headline_special_open");
            /*专题详情页*/
            if (!TextUtils.isEmpty(url)) {
                try {
                    // The page id is the text between the last '/' and the last '.', so a url
                    // ending in /tc/123.html gives 123. If there is no '.' after the last '/',
                    // substring throws, the exception is logged and no record is built. The same
                    // extraction is repeated in the three blocks below.
                    String pageId = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("."));
                    super.mBfdBuilder.setPageName("专题详情页")                    // 页面名称
                            .setPageId(pageId)     // 页面Id
                            .setPageFlag("ebrun-zhuantixiangqing")
                            .build();
                } catch (Exception e) {
                    Logger.e("UniteWebView", e);
                }
            }
        }

        if ("会议".equals(category)) {
            UMUtils.getInstance().onEvent(NormevioApplication.getAppContext(), "um_find_meeting_detail_open");
            /*会议详情页*/
            if (!TextUtils.isEmpty(url)) {
                try {
                    String pageId = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("."));
                    super.mBfdBuilder.setPageName("会议详情页")                    // 页面名称
                            .setPageId(pageId)     // 页面Id
                            .setPageFlag("ebrun-huiyixiangqing")
                            .build();
                } catch (Exception e) {
                    Logger.e("UniteWebView", e);
                }
            }
        }
        if ("投票".equals(category)) {
            UMUtils.getInstance().onEvent(NormevioApplication.getAppContext(), "um_headline_vote_open");
            /*投票详情页*/
            if (!TextUtils.isEmpty(url)) {
                try {
                    String pageId = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("."));
                    super.mBfdBuilder.setPageName("投票详情页")                    // 页面名称
                            .setPageId(pageId)     // 页面Id
                            .setPageFlag("ebrun-toupiaoxiangqing")
                            .build();
                } catch (Exception e) {
                    Logger.e("UniteWebView", e);
                }
            }

        }
        // Unlike the other three categories, 讨论 builds its page record without sending a Umeng
        // event.
        if ("讨论".equals(category)) {
            if (!TextUtils.isEmpty(url)) {
                try {
                    String pageId = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("."));
                    super.mBfdBuilder.setPageName("活动详情页")                    // 页面名称
                            .setPageId(pageId)     // 页面Id
                            .setPageFlag("ebrun-taolunxiangqing")
                            .build();
                } catch (Exception e) {
                    Logger.e("UniteWebView", e);
                }
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When a visible web fragment exists, every key event goes to its onKeyDown and its return
        // value is used, so the fragment decides whether Back is consumed. Otherwise default
        // activity handling applies.
        if (null != getCurrentFragment())
            return ((NormevioUntieWebViewFragment) getCurrentFragment()).onKeyDown(keyCode, event);
        else
            return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Umeng share state is saved into the same bundle after the activity's own state.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results reach the share API after the base class has handled them.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
