/*
 * Shows one article detail screen: the launching Intent gives an article id, a display style and
 * read-tracking fields, the view model is asked to load the article, and the loaded result decides
 * what is shown. initParam has to run before initViewObservable and initData, because both read
 * the ebArticleStyle and articleId that readIntentExtras fills. A loaded plain article (style 0)
 * gets the detail fragment placed into flYbArticle, while a loaded member article (style 1) only
 * has its member type checked and logged. The activity registers on the cross-process event bus in
 * initData and unregisters in onDestroy. It also forwards activity results and saved state to the
 * share SDK.
 */
package com.normevio.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;

import com.normevio.R;
import com.normevio.base.mvvm.base.BaseActivity;
import com.normevio.bean.ArticleDetailBean;
import com.normevio.bean.EbNumberArticleBean;
import com.normevio.common.utils.Logger;
import com.normevio.common.utils.NotchSupportUtils;
import com.normevio.databinding.ActivityYiBangArticleDetailBinding;
import com.normevio.fragment.YiBangArticleDetailFragment;
import com.normevio.viewmodel.YiBangArticleDetailViewModel;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * 易帮文章详情
 */
public class YiBangArticleDetailActivity extends BaseActivity<ActivityYiBangArticleDetailBinding, YiBangArticleDetailViewModel> {

    //易帮文章详情LOG标识
    public static final String ARTICLEDETAILLOGTAG = "ArticleDetail ---->>";
    //展示普通文章
    public static final int STYLE_ARTICLE = 0;
    //展示亿邦号文章
    public static final int STYLE_EBNUMBER = 1;


    /**
     * Last plain-article result delivered by the view model; while it is null, showArticleFragment
     * logs and returns without touching the layout.
     */
    private ArticleDetailBean articleDetailBean;
    /**
     * Created on first use and then reused, so a repeated delivery puts the same fragment instance
     * back into the container instead of building a new one.
     */
    private YiBangArticleDetailFragment articleDetailFragment;
    private EbNumberArticleBean ebNumberArticleBean;

    /**
     * Comes from the "id" extra or the "content_id" query parameter; it stays null if neither is
     * present and is passed to the load request as is.
     */
    private String articleId;
    /**
     * Chooses both which LiveData is observed and which display path runs; it is 0 (STYLE_ARTICLE)
     * when nothing sets it, and the load callbacks overwrite it to match the data they received.
     */
    private int ebArticleStyle;
    private String readArticleTitle;
    /**
     * Defaults to STYLE_EBNUMBER (1) when the "style" extra is missing, unlike ebArticleStyle,
     * which defaults to STYLE_ARTICLE; on a deep-link launch it keeps the field default 0.
     */
    private int readArticleStyle;
    private String channelId;

    @Override
    public void onBfdStatistics() {

    }

    /**
     * 展示普通文章
     * 根据ArticleBean.style 判断文章是专栏 还是普通文章
     * style = 2 为专栏，其余按普通文章展示
     */
    private void showArticleFragment() {
        // Both null checks only log and return, so whatever is already on screen is left as it
        // was.
        if (articleDetailBean == null) {
            Logger.d(ARTICLEDETAILLOGTAG + "展示普通文章 mArticleDetailBean 为空");
            return;
        }
        ArticleDetailBean.ArticleBean articleBean = articleDetailBean.getArticle();
        if (articleBean == null) {
            Logger.d(ARTICLEDETAILLOGTAG + "展示普通文章 ArticleDetailBean.ArticleBean 为空");
            return;
        }
        // For style 2 only the log entry is written and nothing is attached to the container.
        if (articleBean.getStyle() == 2) {
            Logger.d(ARTICLEDETAILLOGTAG + " 展示普通文章 专栏");
        } else {
            Logger.d(ARTICLEDETAILLOGTAG + " 展示普通文章 普通文章");
            //初始化ViewModel中的Fragment模式
            mViewModel.fragmentVisible.set(View.VISIBLE);
            // Switches the layout to single-fragment mode: the fragment container was made visible
            // just above, and the pager is hidden here.
            mViewModel.viewPagerVisible.set(View.GONE);

            //内容状态等已加载完毕 可以展示fragment
            if (articleDetailFragment == null) {
                articleDetailFragment = new YiBangArticleDetailFragment();
            }

            // replace removes whatever fragment sits in flYbArticle before adding this one, so a
            // second delivery does not stack copies; commitAllowingStateLoss lets the commit run
            // even if the LiveData fires after onSaveInstanceState, though such a transaction may
            // not be restored.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.flYbArticle, articleDetailFragment);
            transaction.show(articleDetailFragment);
            transaction.commitAllowingStateLoss();

        }
    }

    /**
     * Dispatches on ebArticleStyle: 1 goes to the member-article path and 0 to the plain-article
     * path; any other value can only come from the "ebNumberStyle" extra and is logged and
     * ignored.
     */
    private void showArticleByStyle() {
        if (ebArticleStyle == STYLE_EBNUMBER) {
            showEbNumberArticle();
        } else if (ebArticleStyle == STYLE_ARTICLE) {
            showArticleFragment();
        } else {
            Logger.d(ARTICLEDETAILLOGTAG + "判断展示哪个fragment 类型错误 mEbArticleStyle ----->>" + ebArticleStyle);
        }
    }

    /**
     * Sets the header placeholder's height to the value from NotchSupportUtils.getNotchHeight, so
     * the content starts below a display cutout, then calls initBarWhite from the base class.
     */
    private void showStatusBar() {
        int boundHeight = NotchSupportUtils.getNotchHeight(this);
        //头部占位高度设为刘海高度
        ConstraintLayout.LayoutParams ll = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, boundHeight);
        mBinding.iclHeader.tvHeader.setLayoutParams(ll);
        initBarWhite(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveDownloadSucCssOrJs(String cssPath) {

    }

    @Override
    public void initData() {
        super.initData();
        //注册
        HermesEventBus.getDefault().register(this);
        showStatusBar();
        // Starts the load; the result comes back through the LiveData picked in
        // initViewObservable, which calls onArticleDetailLoaded or onEbNumberArticleLoaded. mFrom
        // is a base-class field that readIntentExtras sets.
        mViewModel.getYiBangArticleDetail(articleId, ebArticleStyle, mFrom, readArticleTitle, readArticleStyle, channelId);
    }


    @Override
    public void initParam() {
        super.initParam();
        // Fills articleId, ebArticleStyle and the tracking fields before the later init steps read
        // them.
        readIntentExtras();

    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Only one of the two streams is observed, chosen by the style read from the Intent, and
        // any style other than 0 observes the member-article stream. The observer is bound to this
        // activity's lifecycle.
        if (ebArticleStyle == STYLE_ARTICLE) {
            mViewModel.getNowContents().observe(this, resultBean -> {
                onArticleDetailLoaded(resultBean);
            });
        } else {
            mViewModel.getEbNumberNowContents().observe(this, resultBean -> {
                onEbNumberArticleLoaded(resultBean);
            });
        }


    }

    /**
     * Forces ebArticleStyle to match the kind of data just received, so showArticleByStyle takes
     * the matching path whatever the Intent carried.
     */
    private void onEbNumberArticleLoaded(EbNumberArticleBean resultBean) {
        this.ebNumberArticleBean = resultBean;
        ebArticleStyle = STYLE_EBNUMBER;
        showArticleByStyle();
    }

    /**
     * Same as the member-article callback, but for plain articles: the style is pinned to
     * STYLE_ARTICLE before dispatch.
     */
    private void onArticleDetailLoaded(ArticleDetailBean resultBean) {
        this.articleDetailBean = resultBean;
        ebArticleStyle = STYLE_ARTICLE;
        showArticleByStyle();
    }

    /**
     * Handles a deep-link launch: query type "1" selects the plain article, "13" the member
     * article, and a missing or other value leaves ebArticleStyle unchanged (0 by default). For
     * example, type=13&content_id=55 gives style 1 and id "55". mFrom and the tracking fields are
     * not set on this path.
     */
    private void parseSchemeIntent(Intent intent) {
        Logger.d(ARTICLEDETAILLOGTAG + " SchemeUrl的数据 Schema -----" + intent.getScheme());
        Uri uri = intent.getData();
        if (uri != null) {

            Logger.d(ARTICLEDETAILLOGTAG + " SchemeUrl的数据 dataString -----" + intent.getDataString());
            String type = uri.getQueryParameter("type");
            Logger.d(ARTICLEDETAILLOGTAG + " SchemeUrl的数据 type -----" + type);
            if ("1".equals(type)) {
                ebArticleStyle = STYLE_ARTICLE;
            } else if ("13".equals(type)) {
                ebArticleStyle = STYLE_EBNUMBER;
            }
            articleId = uri.getQueryParameter("content_id");
        }
        Logger.d(ARTICLEDETAILLOGTAG + " SchemeUrl的数据 mEbArticleStyle ---->>" + ebArticleStyle);
        Logger.d(ARTICLEDETAILLOGTAG + " SchemeUrl的数据 mArticleId ---->>" + articleId);
    }

    /**
     * A VIEW action means a deep link, which parseSchemeIntent reads; any other launch reads
     * extras, where a missing string becomes null and a missing int takes the default given in its
     * call.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            String action = intent.getAction();
            if (Intent.ACTION_VIEW.equals(action)) {
                parseSchemeIntent(intent);
            } else {
                articleId = intent.getStringExtra("id");
                ebArticleStyle = intent.getIntExtra("ebNumberStyle", STYLE_ARTICLE);
                mFrom = getIntent().getStringExtra("from");
                readArticleTitle = getIntent().getStringExtra("articleTitle");
                readArticleStyle = getIntent().getIntExtra("style", STYLE_EBNUMBER);
                channelId = getIntent().getStringExtra("sort_id");
            }
        }

        Logger.d(ARTICLEDETAILLOGTAG + "接收的 mArticleId ---->> " + articleId);
        Logger.d(ARTICLEDETAILLOGTAG + "接收的 mEbArticleStyle ---->> " + ebArticleStyle);
        Logger.d(ARTICLEDETAILLOGTAG + "接收的 mFrom ---->> " + mFrom);
        Logger.d(ARTICLEDETAILLOGTAG + "接收的 mReadArticleTitle ---->> " + readArticleTitle);
        Logger.d(ARTICLEDETAILLOGTAG + "接收的 mReadArticleStyle ---->> " + readArticleStyle);
        Logger.d(ARTICLEDETAILLOGTAG + "接收的 mChannelId ---->> " + channelId);
    }


    /**
     * 展示亿邦号文章
     * 根据MemberBean.expansionType 区分 企业/个人
     */
    private void showEbNumberArticle() {
        // Both null checks only log and return.
        if (ebNumberArticleBean == null) {
            Logger.d(ARTICLEDETAILLOGTAG + "展示亿邦号文章 mEbNumberArticleBean 为空");
            return;
        }

        EbNumberArticleBean.MemberBean memberBean = ebNumberArticleBean.getMember();
        if (memberBean == null) {
            Logger.d(ARTICLEDETAILLOGTAG + "展示亿邦号文章 EbNumberArticleBean.MemberBean 为空");
            return;
        }

        // Expansion types 3 and 2 are logged, other values pass without a log, and no view is
        // changed in any case.
        if (memberBean.getExpansionType() == 3) {
            Logger.d(ARTICLEDETAILLOGTAG + "展示亿邦号文章 企业");
        } else if (memberBean.getExpansionType() == 2) {
            Logger.d(ARTICLEDETAILLOGTAG + "展示亿邦号文章 个人");
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results from screens the share SDK opened back to it; the super call runs first
        // so that fragments also get the result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the share SDK store its pending state in the same bundle as the activity.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initData; without it the bus would keep referencing this
        // destroyed activity.
        HermesEventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_yi_bang_article_detail;
    }

    @Override
    public int initVariableId() {
        return 120;
    }


}
