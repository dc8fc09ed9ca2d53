/*
 * Shows one article, either a normal article or an ebNumber article, and picks its layout once the
 * data is loaded. onCreate reads the article id and type from an incoming link or from intent
 * extras, builds the binding and an ArticleDetailViewModel, and then starts loading. The contract
 * methods showLoadData and showEbNumberLoadData store the loaded bean and call getArticleStyle,
 * which chooses between a single ArticleDetailFragment in flArticle and a two-page
 * VerticalViewPager with a lead page above the article body. Later results such as comments,
 * related articles and text size go on to detailFragment. A HermesEventBus subscription reloads
 * the article on a StyleArticleBean event, and onDestroy unregisters and releases everything.
 */
package com.normevio.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.normevio.Constants;
import com.normevio.NormevioApplication;
import com.normevio.R;
import com.normevio.adapter.ArticleDetailColumnAdapter;
import com.normevio.base.BaseBfdActivity;
import com.normevio.base.data.StyleArticleBean;
import com.normevio.bean.ArticleCommentResponse;
import com.normevio.bean.ArticleDetailBean;
import com.normevio.bean.ArticleExtensionBean;
import com.normevio.bean.ArticleLastRecord;
import com.normevio.bean.EbNumberArticleBean;
import com.normevio.bean.RelationArticleBean;
import com.normevio.common.taskscheduler.TaskScheduler;
import com.normevio.common.utils.CacheUtils;
import com.normevio.common.utils.KeyBoardUtils;
import com.normevio.common.utils.Logger;
import com.normevio.common.utils.NotchSupportUtils;
import com.normevio.common.view.MyLottieAnimationView;
import com.normevio.databinding.ActivityArticleDetailBinding;
import com.normevio.fragment.ArticleDetailEbnumberFragment;
import com.normevio.fragment.ArticleDetailFragment;
import com.normevio.fragment.ArticleDetailIntroduceFragment;
import com.normevio.parser.CnbetaHtmlParser;
import com.normevio.tools.UMUtils;
import com.normevio.viewmodel.ArticleDetailViewModel;
import com.normevio.viewmodel.ArticleDetailViewModelContract;
import com.normevio.widget.VerticalViewPager;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiaofei.library.hermeseventbus.HermesEventBus;

public class ArticleDetailActivity extends BaseBfdActivity
        implements ArticleDetailViewModelContract {
    public static final int STYLE_ARTICLE = 0;//普通文章的style
    public static final int STYLE_EBNUMBER = 1;//ebNumber文章的style
    private ArticleDetailViewModel viewModel;
    private ActivityArticleDetailBinding binding;
    /**
     * Pages of the vertical pager in display order: index 0 is the lead page (introduceFragment or
     * ebnumberFragment) and index 1 is detailFragment. getArticleStyle fills the list.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Shared by both layouts: the same instance goes into flArticle for the single-page layout or
     * becomes page 1 of the pager. The forwarding methods below do nothing while it is still null.
     */
    private ArticleDetailFragment detailFragment;
    private ArticleDetailIntroduceFragment introduceFragment;
    private VerticalViewPager viewPager;
    private ArticleDetailColumnAdapter columnAdapter;

    private ArticleDetailBean articleDetailBean;
    private String articleStyle;
    private String articleId;
    private String sortId;
    private String articleTitle;
    private int style;
    public String mFrom;
    private MyLottieAnimationView loadingAnimation;
    private ArticleDetailEbnumberFragment ebnumberFragment;
    private int articleType; //0 是 普通文章, 1 ebNumber文章
    private EbNumberArticleBean ebnumberArticleBean;

    @Override
    public void onBfdStatistics() {
        // Only ebNumber articles are recorded here. Normal articles are recorded by
        // onBfdArticleNeedPay, which picks a paid or free page name.
        if (articleType == STYLE_EBNUMBER) {
            //ebNumber文章
            mBfdBuilder.setPageName("亿邦号文章详情")
                    .setPageId(articleId)
                    .setPageFlag("ebrun-yibanghaowenzhangxiangqing").build();
            UMUtils.getInstance().onEvent(ArticleDetailActivity.this, "um_headline_ebnumber_article_open");
        }
    }

    /**
     * Records the page under articleId with one of two page names and UMUtils events. For example,
     * needPay true records the paid-article page and the pay event.
     */
    public void onBfdArticleNeedPay(boolean needPay) {
        if (needPay) {
            //付费文章
            mBfdBuilder.setPageName("付费文章详情页")
                    .setPageId(articleId)
                    .setPageFlag("ebrun-fufeiwenzhangxiangqingye").build();
            UMUtils.getInstance().onEvent(ArticleDetailActivity.this, "um_headline_pay_article_open");
        } else {
            mBfdBuilder.setPageName("文章详情页")
                    .setPageId(articleId)
                    .setPageFlag("ebrun-wenzhangxiangqingye").build();
            UMUtils.getInstance().onEvent(ArticleDetailActivity.this, "um_headline_article_open");
        }
    }

    /**
     * Must run after setContentView, because it reads views from binding, and before loading
     * starts, because getArticleStyle uses viewPager and fragments. The style extra defaults to 1
     * when it is absent.
     */
    private void initView() {
        loadingAnimation = binding.iclStatus.ddpBar;
        showStatusBar();
        if (getIntent() != null) {
            mFrom = getIntent().getStringExtra("from");
            articleTitle = getIntent().getStringExtra("articleTitle");
            style = getIntent().getIntExtra("style", 1);
            sortId = getIntent().getStringExtra("sort_id");
        }
        viewPager = binding.vpVertical;
        fragments = new ArrayList<Fragment>();
        // The two flags make each status bar style apply once per page change, not on every scroll
        // callback of a gesture. Example: dragging within page 0 applies the blue bar on the first
        // callback only. Settling on page 1 applies the white bar once and clears barBlueApplied,
        // so coming back to page 0 applies blue again.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            boolean barWhiteApplied = false;
            boolean barBlueApplied = false;

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Logger.d("positionOffset = " + positionOffset);
                Logger.d("position = " + position);
                Logger.d("positionOffsetPixels= " + positionOffsetPixels);
                if (position == 0) {//导语页
                    if (articleType == STYLE_EBNUMBER) { //如果是ebNumber文章，隐藏来源
                        viewModel.headerNormevioVis.set(View.GONE);
                    }
                    // positionOffsetPixels is the pixel offset into page 0; past 1000 px the back button switches
                    // to blue.
                    if (positionOffsetPixels > 1000) {//当滑动到特定距离换蓝色状态栏
                        viewModel.isBackBlue.set(true);
                    } else {
                        viewModel.isBackBlue.set(false);
                    }
                    if (!barBlueApplied) {
                        initBarBluekeyboard(ArticleDetailActivity.this);
                    }
                    barBlueApplied = true;
                    barWhiteApplied = false;
                } else if (position == 1) {//文章正文
                    if (articleType == STYLE_EBNUMBER) { //如果是ebNumber文章，显示来源
                        viewModel.headerNormevioVis.set(View.VISIBLE);
                    }
                    if (!barWhiteApplied) {
                        initBarWhite(ArticleDetailActivity.this);
                    }
                    barWhiteApplied = true;
                    barBlueApplied = false;

                }
            }

            @Override
            public void onPageSelected(int position) {

            }
        });
    }

    /**
     * The event payload is ignored: any "diss" message hides the soft keyboard.
     */
    private void hideKeyboardFrom(Object obj) {
        KeyBoardUtils.hideKeyBoard(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The intent is read before super.onCreate, so articleId and articleType are already set
        // for anything the base class runs during creation. A link opened with ACTION_VIEW carries
        // them as query parameters. Any other launch passes them as the "id" and "ebNumberStyle"
        // extras, and the latter defaults to STYLE_ARTICLE.
        Intent intent = getIntent();
        if (intent != null) {
            if ("android.intent.action.VIEW".equals(intent.getAction())) {
                parseIntentData(intent);
            } else {
                articleId = intent.getStringExtra("id");
                //维度字段
                articleType = intent.getIntExtra("ebNumberStyle", STYLE_ARTICLE);
            }
        }
        super.onCreate(savedInstanceState);
        // Registered here and unregistered at the start of onDestroy, so StyleArticleBean events
        // reach this activity only while it holds a view model.
        HermesEventBus.getDefault().register(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_article_detail);
        // The activity is passed twice: once as the context and once as the
        // ArticleDetailViewModelContract that receives the loaded data.
        viewModel = new ArticleDetailViewModel(this, this);
        binding.setViewModel(viewModel);
        // initView runs before onLoadData, so viewPager and fragments exist by the time a loaded
        // result leads to getArticleStyle.
        initView();
        viewModel.onInit();
        //数据维度
        viewModel.setStyle(1);
        viewModel.onLoadData("activity");
        mRxManager.on("diss", o -> hideKeyboardFrom(o));
    }

    /**
     * Delivered on the main thread, so viewModel can be updated directly, and a null event is
     * ignored. Constants.MAPARTICLE is static, so clearing it drops cached entries for every
     * reader of that map, not just this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveDownloadSucCssOrJs(StyleArticleBean article) {
        /**
         * 清除已缓存的文章内容并重新加载
         */
        if (article != null) {
            Constants.MAPARTICLE.clear();
            viewModel.normalLoad();
        }
    }

    /**
     * Chooses the layout from the loaded data. For an ebNumber article the member's expansion type
     * decides: 3 gives the single fragment, 2 gives the pager with ebnumberFragment as the lead
     * page, and a null member returns without changing anything. Every other case, including an
     * ebNumber article with a null bean or another expansion type, falls through to articleStyle:
     * "2" gives the pager with introduceFragment as the lead page, and anything else, null
     * included, gives the single fragment.
     */
    public void getArticleStyle() {
        if (articleType == STYLE_EBNUMBER) {//ebNumber文章
            if (ebnumberArticleBean != null) {
                if (ebnumberArticleBean.getMember() == null) {
                    return;
                }
                if (ebnumberArticleBean.getMember().getExpansionType() == 3) {//维度为3 只显示文章部分
                    viewModel.fragmentVisible.set(View.VISIBLE);
                    viewModel.viewPagerVisible.set(View.GONE);
                    viewModel.loadingVisible.set(View.VISIBLE);
                    if (detailFragment == null) {
                        detailFragment = new ArticleDetailFragment();
                    }
                    // commitAllowingStateLoss lets the replace go through even after the state has
                    // been saved, with no IllegalStateException. The replacement can then be lost
                    // if the activity is restored.
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.flArticle, detailFragment);
                    transaction.show(detailFragment);
                    transaction.commitAllowingStateLoss();
                    viewModel.checkFollow(ebnumberArticleBean.getMember().getId());
                } else if (ebnumberArticleBean.getMember().getExpansionType() == 2) {
                    viewModel.viewPagerVisible.set(View.VISIBLE);
                    viewModel.fragmentVisible.set(View.GONE);
                    viewModel.loadingVisible.set(View.GONE);
                    // The pager layouts start with the default back button; scrolling page 0 past
                    // the threshold in the page listener turns it blue.
                    viewModel.isBackBlue.set(false);
                    if (ebnumberFragment == null) {
                        ebnumberFragment = new ArticleDetailEbnumberFragment();
                    }
                    // Returning when the page is already listed makes repeat calls harmless: the
                    // adapter is built once, and no page is added twice.
                    if (fragments.contains(ebnumberFragment)) {
                        return;
                    }
                    fragments.add(ebnumberFragment);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isShowViewPager", true);
                    if (detailFragment == null) {
                        detailFragment = new ArticleDetailFragment();
                    }
                    // detailFragment gets isShowViewPager true only in the pager layouts; the
                    // single-fragment branches leave its arguments untouched.
                    detailFragment.setArguments(bundle);
                    fragments.add(detailFragment);
                    columnAdapter = new ArticleDetailColumnAdapter(getSupportFragmentManager(), fragments);
                    viewPager.setAdapter(columnAdapter);
                    viewPager.setCurrentItem(0);
                    // A limit of 2 covers both pages, so moving between the lead page and the body
                    // keeps both fragments loaded.
                    viewPager.setOffscreenPageLimit(2);
                    viewModel.checkFollow(ebnumberArticleBean.getMember().getId());
                    return;
                }
            }
        }

        if (articleStyle != null && "2".equals(articleStyle)) {
            viewModel.viewPagerVisible.set(View.VISIBLE);
            viewModel.fragmentVisible.set(View.GONE);
            viewModel.loadingVisible.set(View.GONE);
            viewModel.isBackBlue.set(false);
            if (introduceFragment == null) {
                introduceFragment = new ArticleDetailIntroduceFragment();
            }
            // Same guard as in the ebNumber branch: a second call finds introduceFragment listed
            // and leaves the adapter as it is.
            if (fragments.contains(introduceFragment)) {
                return;
            }
            fragments.add(introduceFragment);
            Bundle bundle = new Bundle();
            bundle.putBoolean("isShowViewPager", true);
            if (detailFragment == null) {
                detailFragment = new ArticleDetailFragment();
            }
            detailFragment.setArguments(bundle);
            fragments.add(detailFragment);
            columnAdapter = new ArticleDetailColumnAdapter(getSupportFragmentManager(), fragments);
            viewPager.setAdapter(columnAdapter);
            viewPager.setCurrentItem(0);
            viewPager.setOffscreenPageLimit(2);
        } else {
            // Single-page layout: the pager is hidden, and the loading view stays visible until
            // goneLoading sets it to GONE.
            viewModel.fragmentVisible.set(View.VISIBLE);
            viewModel.viewPagerVisible.set(View.GONE);
            viewModel.loadingVisible.set(View.VISIBLE);
            FragmentTransaction transaction;
            if (detailFragment == null) {
                detailFragment = new ArticleDetailFragment();
            }
            transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.flArticle, detailFragment);
            transaction.show(detailFragment);
            transaction.commitAllowingStateLoss();
        }
    }

    public void setHeaderState(int state) {

    }

    /**
     * Returns the same observable the page listener toggles, so callers share one visibility state
     * for the source header.
     */
    public ObservableInt getHeaderNormevio() {
        return viewModel.headerNormevioVis;
    }

    public void setFooterState(int flinging) {

    }

    /**
     * Position 0 is the lead page and 1 the article body, in the order getArticleStyle builds the
     * list.
     */
    public void goNextPage(int position) {
        viewPager.setCurrentItem(position);
    }

    public void goneLoading() {
        viewModel.loadingVisible.set(View.GONE);
    }

    public void changeFollow(int num) {
        Logger.d("XYY", "activity   changeFollow ---->>  num = " + num);
    }

    public void changeSubscibe(int num) {

    }

    /**
     * Forwarded only once detailFragment exists; an earlier call is dropped, not queued.
     */
    public void changeTextSize(String textSize) {
        if (detailFragment != null) {
            detailFragment.changeTextSize(textSize);
        }

    }

    public void addOneAnimation() {

    }

    public void loadPreExecute(int number) {

    }

    public CnbetaHtmlParser getParser() {
        return null;
    }

    public void loadProgressUpdate(String... progress) {

    }

    public void showOtherLoadData(ArticleDetailBean articleDetailBean) {

    }


    public void showOtherDataByService() {

    }

    public void showOtherDataByCache() {

    }


    /**
     * Marks the data as a normal article, overriding any type taken from the intent, and turns its
     * style into a string. For example, a style of 2 becomes "2" and selects the pager layout,
     * while 1 selects the single fragment.
     */
    public void showLoadData(ArticleDetailBean articleDetailBean) {
        this.articleDetailBean = articleDetailBean;
        articleType = STYLE_ARTICLE;
        articleStyle = articleDetailBean.getArticle().getStyle() + "";
        this.getArticleStyle();
    }

    /**
     * Like the other forwarding methods, this is dropped while detailFragment is null.
     */
    public void showRelationArticle(RelationArticleBean bean) {
        if (detailFragment != null) {
            detailFragment.showRelationArticle(bean);
        }
    }

    /**
     * Marks the data as ebNumber, so getArticleStyle takes the expansion-type branch. articleStyle
     * is not set here, so a fall-through lands on the single fragment unless showLoadData ran
     * before.
     */
    public void showEbNumberLoadData(EbNumberArticleBean bean) {
        ebnumberArticleBean = bean;
        articleType = STYLE_EBNUMBER;
        this.getArticleStyle();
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
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The Umeng share API keeps its own state across recreation, so it gets the same bundle.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are also passed to the Umeng share API so its flows can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        // Unregistering first keeps events from reaching viewModel after it is nulled below. The
        // view model is destroyed before super.onDestroy, and every field is then cleared to drop
        // references to views, fragments and loaded data.
        HermesEventBus.getDefault().unregister(this);
        if (loadingAnimation != null) {
            loadingAnimation.clearAnimation();
        }
        viewModel.loadingVisible.set(View.GONE);
        if (fragments != null) {
            fragments.clear();
            fragments = null;
        }
        viewModel.destroy();
        super.onDestroy();
        binding = null;
        viewModel = null;
        fragments = null;
        detailFragment = null;
        introduceFragment = null;
        viewPager = null;
        columnAdapter = null;
        articleDetailBean = null;
        articleStyle = null;
        articleId = null;
        sortId = null;
        articleTitle = null;
        style = 0;
        mFrom = null;
        loadingAnimation = null;
        ebnumberFragment = null;
        articleType = STYLE_ARTICLE;
        ebnumberArticleBean = null;
    }

    /**
     * @name 获取文章详情实体
     */
    public ArticleDetailBean getArticleDetailBean() {
        return articleDetailBean;
    }


    public void showStatusTintColorIntroduce() {
        if (introduceFragment != null) {
            if (introduceFragment.isVisible()) {

            }
        }
    }

    public void showStatusBar() {
        // The header spacer tvHeader gets full width and the notch height from NotchSupportUtils
        // as its height; the white bar is then applied.
        int statusBarHeight = NotchSupportUtils.getNotchHeight(this);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                statusBarHeight);
        binding.iclHeader.tvHeader.setLayoutParams(params);
        initBarWhite(this);
    }

    /**
     * Comments go to detailFragment, which renders them under the article; a call made before it
     * exists is dropped.
     */
    public void showArticleComment(ArticleCommentResponse response) {
        if (detailFragment != null) {
            detailFragment.showArticleComment(response);
        }
    }

    public void showArticleExtensionData(ArticleExtensionBean bean) {
        if (detailFragment != null) {
            detailFragment.showArticleExtensionData(bean);
        }
    }

    public EbNumberArticleBean getEbnumberArticleBean() {
        return ebnumberArticleBean;
    }

    /**
     * 解析外部链接打开时携带的参数
     */
    private void parseIntentData(Intent intent) {
        Logger.d("XYY", "Schema -----" + intent.getScheme());
        Uri data = intent.getData();
        if (data != null) {
            String dataString = intent.getDataString();
            Logger.d("XYY", "dataString -----" + dataString);
            // Only type "1" and "13" change articleType; any other value leaves the field's
            // default of STYLE_ARTICLE.
            String type = data.getQueryParameter("type");
            Logger.d("XYY", "type -----" + type);
            if ("1".equals(type)) {
                articleType = STYLE_ARTICLE;
            } else if ("13".equals(type)) {
                articleType = STYLE_EBNUMBER;
            }
            // Example: a link with type=13&content_id=42 gives articleType STYLE_EBNUMBER and
            // articleId "42". A link without content_id leaves articleId null.
            String content_id = data.getQueryParameter("content_id");
            Logger.d("XYY", "content_id -----" + content_id);
            articleId = content_id;
        }
    }

    /**
     * 记录最后一篇浏览的文章信息
     */
    private void saveLastRecord() {
        NormevioApplication.getInstance().getExecutorService();
        TaskScheduler.execute(new Runnable() {
            @Override
            public void run() {
                ArticleLastRecord articleLastRecord = new ArticleLastRecord();
                try {
                    if (!TextUtils.isEmpty(articleId)) {
                        articleLastRecord.setId(Integer.parseInt(articleId));
                    }
                    articleLastRecord.setTitle(articleTitle);
                    articleLastRecord.setStyle(style);
                } catch (NumberFormatException e) {
                }
                articleLastRecord.setSort_id(sortId);
                if (articleDetailBean != null && articleDetailBean.getArticle() != null) {
                    articleLastRecord.setId(articleDetailBean.getArticle().getId());
                    articleLastRecord.setTitle(articleDetailBean.getArticle().getTitle());
                    articleLastRecord.setStyle(articleDetailBean.getArticle().getStyle());
                    articleLastRecord.setType(articleDetailBean.getArticle().getType());
                    articleLastRecord.setImage(articleDetailBean.getArticle().getImage());
                }
                CacheUtils.getInstance("normevio_cache").put("lastArticle", articleLastRecord);
            }
        });
    }
}
