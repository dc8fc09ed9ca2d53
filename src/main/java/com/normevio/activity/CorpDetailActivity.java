/*
 * Shows a company detail screen. Its id and type come from the launching intent. The view model
 * loads the data, and the observed bean fills the introduction, tag labels and a tabbed pager of
 * child fragments. Scrolling the header fades the toolbar from transparent to white. A share event
 * from the view model opens a bottom sheet. That sheet's own view model calls back into getData to
 * fill the share grid, and a successful share shows a toast and reports a completed task.
 * readIntentExtras must have set corpId before initViewObservable passes it to loadData.
 */
package com.normevio.activity;

import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevio.R;
import com.normevio.base.mvvm.base.BaseActivity;
import com.normevio.base.util.CompleteTaskUtils;
import com.normevio.base.view.scrollviewpager.HeaderViewPagerFragment;
import com.normevio.bean.CorpDetailBean;
import com.normevio.common.glidebitmappool.GlideBitmapFactory;
import com.normevio.common.statusbar.barlibrary.ImmersionBar;
import com.normevio.common.utils.ActivityStartIntentUtils;
import com.normevio.common.utils.AndroidUtil;
import com.normevio.common.utils.ClickFiter;
import com.normevio.common.utils.Logger;
import com.normevio.common.utils.NotchSupportUtils;
import com.normevio.common.view.NormevioBottomSheetDialog;
import com.normevio.common.view.flowlayout.FlowLayout;
import com.normevio.common.view.flowlayout.TagAdapter;
import com.normevio.common.view.flowlayout.TagFlowLayout;
import com.normevio.common.view.tablayout.SlidingTabLayout;
import com.normevio.databinding.CorpDetailActivityBinding;
import com.normevio.fragment.CorpDetailTabChildFragment;
import com.normevio.tools.ShareCorpDialogViewModel;
import com.normevio.tools.ShareDialogViewModelContract;
import com.normevio.tools.adapter.OnItemClickListener;
import com.normevio.tools.adapter.ShareAdapter;
import com.normevio.tools.bean.ShareEntry;
import com.normevio.tools.databinding.ShareCorpDialogToolsBinding;
import com.normevio.viewmodel.CorpDetailViewModel;
import com.raizlabs.android.dbflow.StringUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 公司详情页
 */
public class CorpDetailActivity extends BaseActivity<CorpDetailActivityBinding, CorpDetailViewModel> implements ShareDialogViewModelContract {

    /**
     * Number of lines the introduction shows while collapsed. It sets the starting height in
     * setupIntroduction, the collapse target in ExpandToggleListener, and whether the toggle icon
     * is shown.
     */
    private int maxLine = 2;
    private TextView introduction;
    //打开收起
    private ImageView turnOverView;
    /**
     * Built anew on every showShareDialog call. It is dismissed by the share listener's onStart or
     * by the rx bus event, and dropped in onDestroy.
     */
    private NormevioBottomSheetDialog shareDialog;
    private ShareCorpDialogToolsBinding shareDialogBinding;
    private ShareAdapter shareAdapter;
    private ShareCorpDialogViewModel shareDialogViewModel;

    /**
     * One child fragment per tab, built in setupTabs in the same order as the tab list, so an
     * index here is also a pager position and a tab title index.
     */
    private List<HeaderViewPagerFragment> fragments = new ArrayList<>();
    private ViewPager viewPager;
    private FragmentPagerAdapter pagerAdapter;
    private SlidingTabLayout tabLayout;
    /**
     * Stays null until bindCorpDetail runs, and showShareDialog refuses to open while it is null.
     */
    private CorpDetailBean.ShareInfoBean shareInfo;   //分享信息

    @Override
    public void onBfdStatistics() {

    }

    /**
     * Created on the first call to updateToolbarAlpha and reused afterwards.
     */
    private ArgbEvaluator argbEvaluator;

    /**
     * 根据滚动距离改变Toolbar的透明度
     *
     * @param dy       滚动y距离
     * @param maxPixel header布局高度
     */
    private void updateToolbarAlpha(int dy, int maxPixel) {
        if (argbEvaluator == null) {
            argbEvaluator = new ArgbEvaluator();
        }
        // Fraction of the header scrolled away; for example dy 150 with maxPixel 300 gives 0.5.
        float h = 1f * dy / maxPixel;
        // ArgbEvaluator blends each colour channel by the fraction, so 0 gives the first colour, 1
        // gives the second and 0.5 gives halfway between.
        Object evaluate = argbEvaluator.evaluate(h, getResources().getColor(R.color.color_00ffffff), getResources().getColor(R.color.color_ffffffff));
        int colorInt = (int) evaluate;
        mBinding.toolbar.setBackgroundColor(colorInt);
    }

    private int corpId;
    private int contentType;

    /**
     * Missing extras leave both fields at 0, which is then passed unchanged to loadData.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            corpId = intent.getIntExtra("id", 0);
            contentType = intent.getIntExtra("type", 0);
        }
    }

    /**
     * A null bean is ignored. The description is shown only when non-empty, and the labels only
     * when the list has entries. Tabs are always built from a non-null bean.
     */
    private void bindCorpDetail(CorpDetailBean corpDetailBean) {
        if (corpDetailBean != null) {
            CorpDetailBean.LableBean lable = corpDetailBean.getLable();
            if (lable != null) {
                if (StringUtils.isNotNullOrEmpty(lable.getCorpDesc())) {
                    introduction.setText(lable.getCorpDesc());
                    setupIntroduction();
                }
                List<CorpDetailBean.LableBean.CorpLabelsBean> corpLabels = lable.getCorpLabels();
                if (corpLabels != null && corpLabels.size() > 0) {
                    setupLabels(corpLabels);
                }
            }
            shareInfo = corpDetailBean.getShareInfo();
            List<CorpDetailBean.TabInfoBean> tabInfoList = corpDetailBean.getTabInfo();
            // The fallback tab guarantees at least one fragment, because setupTabs reads
            // fragments.get(0) without a size check.
            if (tabInfoList == null || tabInfoList.size() == 0) {
                tabInfoList = new ArrayList<>();
                //如果请求到的数据中没有资讯频道,建一个手动添加资讯频道
                CorpDetailBean.TabInfoBean tabInfoBean = new CorpDetailBean.TabInfoBean();
                tabInfoBean.setName("资讯");
                tabInfoBean.setDataApi("https://api.corp-news.example/app/label/corp-article/news");
                tabInfoList.add(tabInfoBean);
            }
            setupTabs(tabInfoList);
        }
    }

    /**
     * Each tab becomes a child fragment whose bundle carries the tab's data API as the channel id,
     * its name, and corpId as a string. The key spellings are what the fragment is given, so they
     * must not be changed on one side only.
     */
    private void setupTabs(List<CorpDetailBean.TabInfoBean> tabInfoList) {
        for (CorpDetailBean.TabInfoBean tabBean : tabInfoList) {
            Bundle bundle = new Bundle();
            bundle.putString("CHANNLE_ID", String.valueOf(tabBean.getDataApi()));
            bundle.putString("CHANNLE_NAMW", tabBean.getName());
            bundle.putString("CORP_ID", "" + corpId);
            fragments.add(CorpDetailTabChildFragment.newInstance(bundle));
        }
        // The count comes from fragments and the titles from tabInfoList. Both have the same
        // length because the loop above adds one fragment per tab.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return fragments == null ? 0 : fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments == null ? null : fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabInfoList.get(position).getName();
            }
        };
        //设置默认滚动容器
        mBinding.scrollableLayout.setCurrentScrollableContainer(fragments.get(0));
        // The default scroll container is set before the adapter, so the header scrolls with the
        // first tab's content from the start.
        viewPager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCurrentItem(0, false);
        tabLayout.setViewPager(viewPager);
        // The scroll layout reports its current and maximum offsets, which drive the toolbar fade.
        mBinding.scrollableLayout.setOnScrollListener((currentY, maxY) -> updateToolbarAlpha(currentY, maxY));
        // The tab strip is selected and redrawn at position 0 to match setCurrentItem(0) above.
        tabLayout.setCurrentTab(0);
        tabLayout.updateTabSelection(0);
    }

    /**
     * Label names fill the flow layout in list order, so a tag's position indexes back into
     * corpLabels for the click handler.
     */
    private void setupLabels(List<CorpDetailBean.LableBean.CorpLabelsBean> corpLabels) {
        List<String> arrayList = new ArrayList<>();
        for (int i = 0; i < corpLabels.size(); i++) {
            arrayList.add(corpLabels.get(i).getName());
        }
        mBinding.flowlayoutArticle.setAdapter(new TagAdapter<String>(arrayList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                LayoutInflater mInflater = LayoutInflater.from(CorpDetailActivity.this);
                View tv = mInflater.inflate(R.layout.tag_article_detail,
                        mBinding.flowlayoutArticle, false);
                TextView textView = (TextView) tv.findViewById(R.id.tvContent);
                textView.setText(s);
                return tv;
            }
        });
        mBinding.flowlayoutArticle.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The jump starts only when ClickFiter.filter() returns false. Returning true
                // marks the tap as handled either way.
                if (!ClickFiter.filter()) {
                    Intent intent = new Intent();
                    // The label's string id is parsed to an int because the target screen receives
                    // it as an int extra named id.
                    intent.putExtra("id", Integer.parseInt(corpLabels.get(position).getId()));
                    intent.putExtra("type", corpLabels.get(position).getType());
                    intent.putExtra("statistics", "ebrun-wenzhagxiangqingye");
                    ActivityStartIntentUtils.startForIntent(CorpDetailActivity.this, intent, LabelJumpMiddleActivity.class);
                }
                return true;
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_corp_detail;
    }

    @Override
    public int initVariableId() {
        return 120;
    }

    /**
     * Sets dark status bar icons, takes the UMShareAPI instance for this activity, and subscribes
     * to the dialog-dismiss event.
     */
    @Override
    public void initData() {
        super.initData();
        //修改状态栏字体为黑色
        ImmersionBar.with(this).statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.color_1c1c1c).init();
        UMShareAPI.get(this);
        initRxBus();
    }

    @Override
    public void initParam() {
        super.initParam();
        //读取从上个页面传递过来的参数并赋值
        readIntentExtras();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // These views are cached before any data arrives, because bindCorpDetail and the expand
        // listener read them.
        introduction = mBinding.tvInfo;
        turnOverView = mBinding.ivTurnOver;
        initView();
        mViewModel.loadData(corpId, contentType);
        mViewModel.getNowContents().observe(this, corpDetailBean -> {
            bindCorpDetail(corpDetailBean);
        });
        // Any property change on shareAction opens the share dialog, whatever the property id.
        mViewModel.shareAction.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                //分享
                showShareDialog();
            }
        });
    }

    private void initRxBus() {
        // A dismiss event with no open dialog is ignored.
        mRxManager.on("SHAREDIALOGDISS", (Action1<Void>) (v) -> {
            if (shareDialog != null) {
                shareDialog.dismiss();
            }
        });
    }

    /**
     * 显示分享Dialog
     */
    private void showShareDialog() {
        if (shareInfo == null) {
            showToast("加载出错");
            return;
        }
        // A fresh dialog, binding and view model replace any earlier ones on each call. getData
        // later relies on shareDialogBinding and shareDialogViewModel being set here.
        shareDialog = new NormevioBottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.share_corp_dialog, null);
        shareDialogBinding = DataBindingUtil.bind(view);
        shareDialogViewModel = new ShareCorpDialogViewModel(this, this);
        shareDialogBinding.setViewModel(shareDialogViewModel);
        shareDialogViewModel.onInit();
        Bitmap decodeResource = GlideBitmapFactory.decodeResource(this.getResources(), R.drawable.app_icon_white);
        // The share payload uses the share info's friend title, url, description and group title,
        // with the white app icon as the image.
        shareDialogViewModel.setShareWxSetting(
                shareInfo.getFirendTitle(),
                shareInfo.getUrl(),
                shareInfo.getDesc(),
                new UMImage(this, decodeResource),
                shareInfo.getGroupTitle());
        shareDialogViewModel.setUMShareListener(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
                // The sheet closes as soon as a share begins, leaving the platform's own screen in
                // front.
                shareDialog.dismiss();
            }

            @Override
            public void onResult(SHARE_MEDIA media) {
                // The success toast and task report happen only for a non-null platform with a
                // non-empty name.
                if (media == null)
                    return;
                if (TextUtils.isEmpty(media.name()))
                    return;
                AndroidUtil.toastShowTextPic(CorpDetailActivity.this, "分享成功", R.drawable.success);
                CompleteTaskUtils.getCompleteTaskUtil().completeTask("19", CorpDetailActivity.this, null);
            }

            @Override
            public void onError(SHARE_MEDIA media, Throwable t) {
            }

            @Override
            public void onCancel(SHARE_MEDIA media) {
            }
        });
        shareDialog.setContentView(view);
        shareDialog.show();
    }

    @Override
    public void getData(List<ShareEntry> list) {
        shareAdapter = new ShareAdapter();
        shareAdapter.setList(list);
        shareDialogBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        shareDialogBinding.recyclerView.setAdapter(shareAdapter);
        shareAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item, View view) {
                shareDialogViewModel.onItemClick(position, item, view);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share SDK so that share flows handled by another app
        // can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The fragment list is cleared and every view and dialog reference is dropped. The share
        // view model is reset before release.
        if (fragments != null) {
            fragments.clear();
        }
        this.fragments = null;
        this.pagerAdapter = null;
        this.viewPager = null;
        this.tabLayout = null;
        if (shareDialogViewModel != null) {
            shareDialogViewModel.onReset();
            shareDialogViewModel = null;
        }
        this.shareDialog = null;

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the share SDK save its state alongside the activity's.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    /**
     * 以Toolbar高度作为滚动布局的顶部偏移量
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The toolbar has a measured height by the time the window gains focus, so the scroll
        // layout stops its header under the toolbar.
        mBinding.scrollableLayout.setTopOffset(mBinding.toolbar.getHeight());
    }

    //展开与收起图标的监听
    private class ExpandToggleListener implements View.OnClickListener {

        /**
         * Starts false, matching the collapsed height set in setupIntroduction, and flips on every
         * click.
         */
        boolean expanded;

        @Override
        public void onClick(View v) {
            expanded = !expanded;
            // Stopping a running animation first means startHeight is the height the view actually
            // has at that moment.
            introduction.clearAnimation();
            final int startHeight = introduction.getHeight();
            final int delta;
            if (expanded) {
                // Expanding grows to the full text height. For example, a line height of 40, 5
                // lines and a start of 80 give a delta of 120, so the view grows from 80 to 200.
                delta = introduction.getLineHeight() * introduction.getLineCount() - startHeight;//返回内容总行数
                turnOverView.setPivotX(turnOverView.getWidth() / 2); //支点x坐标
                turnOverView.setPivotY(turnOverView.getHeight() / 2);//支点y坐标
                float rotation = 90;
                // The icon turns to 90 degrees when expanded and to 270 when collapsed, both
                // around its centre.
                turnOverView.setRotation(rotation);
            } else {
                // Collapsing returns to maxLine lines. A line height of 40 with a current height
                // of 200 gives a delta of -120.
                delta = introduction.getLineHeight() * maxLine - startHeight;
                turnOverView.setPivotX(turnOverView.getWidth() / 2); //支点x坐标
                turnOverView.setPivotY(turnOverView.getHeight() / 2);//支点y坐标
                turnOverView.setRotation(270);
            }
            Animation animation = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    // Each frame sets the height to start plus the share of the delta reached so
                    // far, over 200 ms.
                    introduction.setHeight((int) (startHeight + delta * interpolatedTime));
                }
            };
            animation.setDuration(200);
            introduction.startAnimation(animation);
        }
    }

    private void setupIntroduction() {
        // The view starts at maxLine lines tall before its real line count is known.
        introduction.setHeight(introduction.getLineHeight() * maxLine);
        introduction.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            public void onGlobalLayout() {
                // The listener removes itself, so the check runs only after the first layout pass
                // once the text is measured.
                introduction.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The toggle icon is shown only when the text needs more lines than the collapsed
                // height holds.
                mViewModel.showTurnOver.set(introduction.getLineCount() > maxLine);
                // Single-line text is shrunk from the two-line starting height to one line.
                if (introduction.getLineCount() == 1) {
                    introduction.setHeight(introduction.getLineHeight());
                }
                Logger.d("XYY", "mIntroduction.getLineCount() = " + introduction.getLineCount());
                Logger.d("XYY", "mIntroduction.getLineCount() > mMaxLine = " + (introduction.getLineCount() > maxLine ? true : false));
            }
        });
        if (turnOverView != null) {
            turnOverView.setOnClickListener(new ExpandToggleListener());
        }
    }

    private void initView() {
        // The status bar spacer is as tall as the height NotchSupportUtils reports for this
        // device.
        mBinding.vStatusBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, NotchSupportUtils.getNotchHeight(this)));
        viewPager = mBinding.viewpager;
        tabLayout = mBinding.tabLayout;
        tabLayout.setDividerPadding(5.0f);
        tabLayout.setTabPadding(14f);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Switching pages moves header scrolling to the newly visible tab's fragment.
                mBinding.scrollableLayout.setCurrentScrollableContainer(fragments.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}
