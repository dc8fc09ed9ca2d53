/*
 * Hosts the home screen with its bottom tabs. It inflates one tab view per TabInfo from
 * MainViewModel, attaches a Lottie animation to each known tab tag, and picks the starting tab
 * from a push "from" extra, a restored tag or the first tab. selectTab and clearLastSelect animate
 * tab changes by playing halves of each animation, while restoreTabIcons redraws tab icons and
 * colours from a soft-referenced bitmap cache. lastTabTag is written in onSaveInstanceState and
 * read back in onCreate and onRestoreInstanceState, so onCreate must read it before initViews
 * runs. The activity also routes push intents, shows a once-a-day operation popup and a first-run
 * guide, prompts for notification permission, applies skins and a gray filter, exits on a double
 * back press and checks cache size in the background.
 */
package com.normevio.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.jpush.android.api.JPushInterface;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.normevio.NormevioApplication;
import com.normevio.R;
import com.normevio.base.BaseActivity;
import com.normevio.base.data.RamData;
import com.normevio.base.data.Settings;
import com.normevio.base.receiver.NetWorkChangeReceiver;
import com.normevio.bean.InitResponse;
import com.normevio.bean.UnzipBean;
import com.normevio.common.Common;
import com.normevio.common.Constants;
import com.normevio.common.data.CacheDataSource;
import com.normevio.common.glidebitmappool.GlideBitmapFactory;
import com.normevio.common.statusbar.barlibrary.ImmersionBar;
import com.normevio.common.taskscheduler.TaskScheduler;
import com.normevio.common.utils.AppManager;
import com.normevio.common.utils.CacheUtils;
import com.normevio.common.utils.DateUtils;
import com.normevio.common.utils.DensityUtils;
import com.normevio.common.utils.DisplayUtils;
import com.normevio.common.utils.FileUtils;
import com.normevio.common.utils.LocationUtils;
import com.normevio.common.utils.Logger;
import com.normevio.common.view.tdialog.TDialog;
import com.normevio.common.view.tdialog.base.BindViewHolder;
import com.normevio.databinding.MainActivityBinding;
import com.normevio.databinding.MainIcontabBinding;
import com.normevio.databinding.MainTabBinding;
import com.normevio.receiver.HomeWatcherReceiver;
import com.normevio.tools.UMUtils;
import com.normevio.uc.bean.RegisterBean;
import com.normevio.util.ActivityUtil;
import com.normevio.common.utils.AndroidUtil;
import com.normevio.viewmodel.MainViewModel;
import com.normevio.viewmodel.MainViewModelContract;
import com.normevio.widget.GuideView;
import com.normevio.widget.OperationDialog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.hjq.permissions.XXPermissions;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.ref.SoftReference;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * Implements both the contract and its TabsView, so initViews passes this activity to
 * MainViewModel in both roles.
 */
public class MainActivity extends BaseActivity implements MainViewModelContract, MainViewModelContract.TabsView {

    private MainActivityBinding binding;
    private MainViewModel mainViewModel;
    private OperationDialog operationDialog;
    private InitResponse.HeaderOperatingBean operationBean;
    private GuideView guideView;

    private GuideView secondGuideView;
    public ArrayList<InitResponse.DiscoverNavBean> discoverNavBeanArrayList = new ArrayList<>();
    private NetWorkChangeReceiver networkChangeReceiver = null;
    private IntentFilter networkFilter;
    /**
     * Time in ms of the last back press that showed the exit toast; 0 means none yet, so the first
     * press is always more than 2000 ms after it.
     */
    private long lastTime = 0;
    private MainTabBinding mainTabBinding = null;
    private MainIcontabBinding tabIconBinding = null;
    /**
     * Lottie views for the five tab tags, assigned in initViews by tag; a tag that getTabs does
     * not return leaves its field null.
     */
    private LottieAnimationView headlineAnim, meetingAnim, serviceAnim, findAnim, meAnim;
    /**
     * serviceTabRoot is the anchor view of the first-run guide in showGuideView.
     */
    private RelativeLayout moreTabRoot, findTabRoot, serviceTabRoot;
    private boolean isShow;
    /**
     * lastSelectedTab is the tab whose animation currently shows as selected and drives
     * selectTab's transitions; lastTabTag is the tag saved and restored across recreation;
     * pushFrom holds the launch intent's "from" extra.
     */
    private String lastSelectedTab, lastTabTag, pushFrom;
    private TDialog pushDialog;
    /**
     * Set by showSkin; while true, changeFiveTabName and showUnzipReslut leave the tab bar as it
     * is.
     */
    private boolean mIsShowSkin;
    /**
     * Skin image paths by name, filled by showSkin and returned by getPicPath; cleared and set to
     * null in onDestroy.
     */
    private Map<String, String> picPaths = null;
    /**
     * Static, so it belongs to the class rather than one activity instance; set by
     * registerHomeWatcher and read by unregisterHomeWatcher.
     */
    private static HomeWatcherReceiver homeWatcherReceiver;

    /**
     * Tab icon bitmaps by cache key, held through soft references so the runtime may reclaim them
     * under memory pressure; restoreTabIcons decodes again whenever a reference comes back empty.
     */
    private Map<String, SoftReference<Bitmap>> bitmapCache = null;

    /**
     * Builds the layout and tabs, then selects the starting tab; it relies on onCreate having
     * already read lastTabTag from saved state, because the fallback branch uses it.
     */
    private void initViews() {
        initBarWhite(MainActivity.this);
        // Optional popup data from the launching intent; when it is absent, showOperationDialog
        // shows nothing and records no day.
        operationBean = (InitResponse.HeaderOperatingBean) getIntent().getSerializableExtra("operation");
        picPaths = new ArrayMap<>();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        mainViewModel = new MainViewModel(this, getSupportFragmentManager(), this);
        binding.setMainViewModel(mainViewModel);

        // Each TabInfo inflates its own main_tab layout attached to mainTabs, so tabs appear in
        // getTabs order; the mainTabBinding field ends up holding the last tab's binding.
        for (Object tabObject : mainViewModel.getTabs()) {
            if (tabObject instanceof MainViewModel.TabInfo) {
                mainTabBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.main_tab, binding.mainTabs, true);
                MainViewModel.TabInfo tabInfo = (MainViewModel.TabInfo) tabObject;
                mainTabBinding.setTabInfo(tabInfo);
                mainTabBinding.setMainViewModel(mainViewModel);
                // The "me" tab gets its animation file from changeFiveTabName, which picks it by
                // login state, so meAnim must be assigned before that call.
                if ("frgmt_more".equals(tabInfo.getTag())) {
                    moreTabRoot = mainTabBinding.tabRoot;
                    meAnim = mainTabBinding.tabImg;
                    changeFiveTabName();
                    //设置图片加载路径
                    meAnim.setImageAssetsFolder("images");
                    // Starts the me icon at the end of its animation, unlike the other tabs, which
                    // selectTab later sets to 0.5 or animates.
                    meAnim.setProgress(1);
                }
                if ("frgmt_find".equals(tabInfo.getTag())) {
                    findTabRoot = mainTabBinding.tabRoot;
                    findAnim = mainTabBinding.tabImg;
                    findAnim.setAnimation("tab_find.json");
                    //设置图片加载路径
                    findAnim.setImageAssetsFolder("images");
                }
                if ("frgmt_service".equals(tabInfo.getTag())) {
                    serviceTabRoot = mainTabBinding.tabRoot;
                    serviceAnim = mainTabBinding.tabImg;
                    serviceAnim.setAnimation("tab_service.json");
                    //设置图片加载路径
                    serviceAnim.setImageAssetsFolder("images");
                }
                if ("frgmt_headline".equals(tabInfo.getTag())) {
                    headlineAnim = mainTabBinding.tabImg;
                    headlineAnim.setAnimation("tab_headline.json");
                    //设置图片加载路径
                    headlineAnim.setImageAssetsFolder("images");
                }
                if ("frgmt_conference".equals(tabInfo.getTag())) {
                    meetingAnim = mainTabBinding.tabImg;
                    meetingAnim.setAnimation("tab_meeting.json");
                    //设置图片加载路径
                    meetingAnim.setImageAssetsFolder("images");
                }
            }
        }
        //根据传入的from判断跳哪个页面
        pushFrom = getIntent().getStringExtra("from");
        // push_live opens the headline tab and also posts CHANNEL_ONCLICK with 1 to that event's
        // subscribers; the other two push values only switch tabs.
        if (!TextUtils.isEmpty(pushFrom) && "push_live".equals(pushFrom)) {
            mainViewModel.selectTab("frgmt_headline");
            mRxManager.post("CHANNEL_ONCLICK", 1);
        } else if (!TextUtils.isEmpty(pushFrom) && "push_find".equals(pushFrom)) {
            mainViewModel.selectTab("frgmt_find");
        } else if (!TextUtils.isEmpty(pushFrom) && "push_find_live_list".equals(pushFrom)) {
            mainViewModel.selectTab("frgmt_conference");
        } else {
            // Without a push target, a tag restored from saved state wins; otherwise the first
            // entry of getTabs is selected, which must be a TabInfo for the cast to succeed.
            if (!TextUtils.isEmpty(lastTabTag)) {
                mainViewModel.selectTab(lastTabTag);
            } else {
                mainViewModel.selectTab(((MainViewModel.TabInfo) mainViewModel.getTabs().get(0)).getTag());
            }
        }
        mainViewModel.onInit();
        RamData.RECORD_ID.remove("index");
        //监听登录成功
        mRxManager.on("LOGIN_SUC", registerBean -> onLoginSuccess((RegisterBean) registerBean));
        //监听退出登录
        mRxManager.on("LOGIN_OUT", o -> onLoginOut(o));

    }

    /**
     * Gray mode is on only when the cached gray_model value equals "home", ignoring case; a colour
     * matrix with saturation 0 turns every colour to gray, and applying it as the paint of a
     * hardware layer on the decor view draws the whole window content desaturated.
     */
    private void applyGrayFilter() {
        String cache = CacheUtils.getInstance("normevio_cache").getString("gray_model");
        boolean isGrayMode = "home".equalsIgnoreCase(cache);
        if (isGrayMode) {
            View root = getWindow().getDecorView();
            Paint paint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            paint.setColorFilter(new ColorMatrixColorFilter(cm));
            root.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }
    }

    /**
     * Creates the application's handler if none exists yet, then starts JPush in debug mode; the
     * registration id is only printed.
     */
    private void initJPush() {
        if (NormevioApplication.getHandler() == null) {
            NormevioApplication.setHandler(new NormevioApplication.XMHandler());
        }
        JPushInterface.setDebugMode(true);
        JPushInterface.init(getContext());
        //获取注册id
        String regid = JPushInterface.getRegistrationID(getContext());
        System.out.println("regid:" + regid);
    }

    /**
     * Reads the isShow flag from the preferences file named by key; it is false when never
     * written, so a guide counts as unseen on first run.
     */
    private boolean isGuideShown(String key) {
        SharedPreferences sharedPreferences = getSharedPreferences(key, MODE_PRIVATE);
        return sharedPreferences.getBoolean("isShow", false);
    }

    /**
     * Returns the day string last stored by showOperationDialog in the named preferences file, or
     * an empty string if none was stored.
     */
    private String getOperationDay(String key) {
        SharedPreferences sharedPreferences = getSharedPreferences(key, MODE_PRIVATE);
        return sharedPreferences.getString("opeation_day", "");
    }

    /**
     * Replaces the contents rather than the list itself, so anyone holding
     * discoverNavBeanArrayList sees the update; a null argument leaves the list empty.
     */
    public void showDiscoverNav(ArrayList<InitResponse.DiscoverNavBean> discoverNavBeans) {
        this.discoverNavBeanArrayList.clear();
        if (null != discoverNavBeans) {
            discoverNavBeanArrayList.addAll(discoverNavBeans);
        }
    }

    /**
     * Shows the operation popup when no day is stored or the stored day differs from
     * DateUtils.getCurrentDay; if the stored string equals today's, nothing happens, which limits
     * the popup to once per day.
     */
    public void showDialog() {
        if (TextUtils.isEmpty(getOperationDay("OPEATION"))) {
            showOperationDialog();
        } else if (!getOperationDay("OPEATION").equals(DateUtils.getCurrentDay())) {
            showOperationDialog();
        }
    }

    // 活动弹窗，每天最多展示一次
    private void showOperationDialog() {
        if (operationBean != null) {
            // The dialog is created once and reused; each call only resets its image and click
            // action.
            if (operationDialog == null) {
                operationDialog = OperationDialog.createDialog(getContext());
            }
            operationDialog.setDialogInfo(operationBean.getImgPath(), () -> {
                onOperationClick();
            });
            operationDialog.show();
            // The day is written only after a successful show, using commit, so the same-day check
            // in showDialog suppresses any further showing that day.
            getSharedPreferences("OPEATION", MODE_PRIVATE).
                    edit().putString("opeation_day", DateUtils.getCurrentDay()).commit();
        }
    }

    /**
     * Opens the operation's target URL through the scheme router, then records the click as the
     * Umeng event um_home_operate_click.
     */
    private void onOperationClick() {
        ActivityUtil.jumpSchemeUrl(operationBean.getUrlPath(), false, false);
        //友盟
        UMUtils.getInstance().onEvent(NormevioApplication.getAppContext(),
                "um_home_operate_click");
    }

    //登录成功
    private void onLoginSuccess(RegisterBean registerBean) {
        //改变我的tab名称
        changeFiveTabName();
    }

    //退出登录
    private void onLoginOut(Object object) {
        //恢复我的tab名称
        changeFiveTabName();
    }

    /**
     * Runs 500 ms after onCreate, through the delayed post there.
     */
    private void checkNotificationPermission() {
        showNotificationPermissionDialog();
    }

    private void showNotificationPermissionDialog() {
        // Asks only when POST_NOTIFICATIONS is not granted; the dialog is built on whichever
        // activity AppManager reports as current, which may be another screen if one opened during
        // the delay, and it cannot be cancelled by tapping outside.
        if (!XXPermissions.isGranted(this, new String[]{"android.permission.POST_NOTIFICATIONS"})) {
            new AlertDialog.Builder(AppManager.getAppManager().currentActivity()).setTitle(AppManager.getAppManager().currentActivity().getString(R.string.tip_title1))
                    .setCancelable(false)
                    .setMessage(AppManager.getAppManager().currentActivity().getString(R.string.no_notifications))
                    .setPositiveButton(AppManager.getAppManager().currentActivity().getString(R.string.no_permission_setting), (di, which) -> requestPermissionAfterDialog(di, which))
                    .setNegativeButton(R.string.cancel, null).show();
        }
    }

    /**
     * Cancels the explanation dialog before the system prompt, then requests the permission; the
     * outcome goes to PermissionCallback, which only logs it.
     */
    private void requestPermissionAfterDialog(final DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
        XXPermissions.with(this)
                // 申请通知权限
                .permission("android.permission.POST_NOTIFICATIONS")
                .request(new PermissionCallback(this));
    }

    /**
     * Hides the guide and stores isShow = true in Guide_Main, the flag showGuideView checks, so
     * the guide appears only until the first dismissal.
     */
    private void dismissGuide(View view) {
        guideView.hide();
        guideView = null;
        SharedPreferences mSharedPreferences = getSharedPreferences("Guide_Main", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mSharedPreferences.edit();
        mEditor.putBoolean("isShow", true).commit();
    }

    public void showServiceGuideView() {

    }

    /**
     * Each call shows either the first-run guide or the operation popup, never both: the popup is
     * reached only once the guide flag is set, and dismissing the guide does not open it.
     */
    public void showGuideView() {
        if (isGuideShown("Guide_Main")) {
            //展示活动弹窗
            showDialog();
        } else {
            View mGuideView = LayoutInflater.from(this).inflate(R.layout.guide_news,
                    null);
            ImageView iv_guide = (ImageView) mGuideView.findViewById(R.id.guide_news);
            iv_guide.setImageDrawable(getResources().getDrawable(R.drawable.guide_service));
            ImageView guide_news_btn = (ImageView) mGuideView.findViewById(R.id.guide_news_btn);
            guide_news_btn.setOnClickListener(view -> {
                dismissGuide(view);
            });
            // The guide is anchored above the service tab with an ellipse highlight offset by 20
            // dp on each axis, so serviceTabRoot must already be set by initViews.
            guideView = GuideView.Builder.newInstance(this)
                    .setTargetView(serviceTabRoot)
                    .setCustomGuideView(mGuideView)
                    .setDirction(GuideView.Direction.TOP)
                    .setShape(GuideView.MyShape.ELLIPSE)
                    .setOffset(DensityUtils.dp2px(20), DensityUtils.dp2px(20))
                    .setBgColor(getResources().getColor(R.color.shadow))
                    .build();
            guideView.show();
        }
    }

    /**
     * Hands the size check to TaskScheduler rather than running it inline in onCreate.
     */
    private void scheduleCacheClean() {
        TaskScheduler.execute(MainActivity::clearCacheIfOversize);
    }

    /**
     * Adds the size of the app cache directory to the size of the ebrun_article folder under
     * files; above the limit it clears Fresco's image caches and both directories. Example: 150 MB
     * plus 60 MB is 210 MB, above 200 MB, so all three are cleared. Any exception is printed and
     * swallowed, so a failed check never reaches the caller.
     */
    private static void clearCacheIfOversize() {
        // 清除图片缓存
        try {
            // 缓存阀值
            long maxValue = 200 * 1024 * 1024;
            String path = NormevioApplication.getInstance().getCacheDir().getPath();
            File file = new File(path);
            long result = FileUtils.getFileSize(file);
            File articleDir = new File(Common.getApplication().getFilesDir().getAbsolutePath() + "/ebrun_article/");
            result += FileUtils.getFileSize(articleDir);

            // 缓存大于阀值就清除
            if (result > maxValue) {
                Fresco.getImagePipeline().clearCaches();
                FileUtils.deleteDirWihtFile(file, false);
                FileUtils.deleteDirWihtFile(articleDir, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 切换底部“我的”tab栏动画及名称
     */
    public void changeFiveTabName() {
        // Marks the me tab as refreshed; onResume calls this method again only while the flag is
        // false.
        Constants.isRefresh = true;
        Logger.d("MainDebug", "mIsShowSkin=" + mIsShowSkin);
        //未成功加载皮肤前才进行Tab切换
        if (!mIsShowSkin) {
            // An empty user id counts as logged out.
            if (TextUtils.isEmpty(CacheDataSource.getUserId())) {
                //未登录的动画
                meAnim.setAnimation("me_nologin.json");
            } else {
                //已登录的动画
                meAnim.setAnimation("tab_me.json");
            }
            mainViewModel.changeFiveTabName();
        }
    }

    //切换tab栏清理上次选中的状态
    public void clearLastSelect(String tag, String currentTag) {
        if (TextUtils.isEmpty(tag))
            return;
        if (TextUtils.equals(tag, currentTag))
            return;
        if ("frgmt_headline".equals(tag)) {
            headlineAnim.setMinAndMaxProgress(0.5f, 1.0f);
            headlineAnim.playAnimation();
        } else if ("frgmt_find".equals(tag)) {
            findAnim.setMinAndMaxProgress(0.5f, 1.0f);
            findAnim.playAnimation();
        } else if ("frgmt_conference".equals(tag)) {
            meetingAnim.setMinAndMaxProgress(0.5f, 1.0f);
            meetingAnim.playAnimation();
        } else if ("frgmt_service".equals(tag)) {
            serviceAnim.setMinAndMaxProgress(0.5f, 1.0f);
            serviceAnim.playAnimation();
        } else if ("frgmt_more".equals(tag)) {
            meAnim.setMinAndMaxProgress(0.5f, 1.0f);
            meAnim.playAnimation();
        }
    }

    // 获取图片本地路径
    public Map<String, String> getPicPath() {
        return picPaths;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        Logger.d("MainDebug", "onActivityResult ----- mLastTabTag ------>>>" + lastTabTag);
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    /**
     * Gives JPush and dialog setup a Context that is this activity.
     */
    public Context getContext() {
        return this;
    }

    /**
     * lastTabTag is read before initViews so the restored tab is selected; push intents are
     * handled only on a fresh start, so recreating the activity does not route the same push a
     * second time.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != savedInstanceState) {
            lastTabTag = savedInstanceState.getString("LastTabTag");
            Logger.d("MainDebug", "onCreate ----- mLastTabTag ------>>>" + lastTabTag);
        }
        initJPush();
        initViews();
        disableSlide();
        HermesEventBus.getDefault().register(this);
        registerNetworkReceiver();
        Logger.d("MainDebug", " onCreate ----->>> getIntent()" + getIntent());
        scheduleCacheClean();
        Logger.d("MainDebug", "mLastTabTag ----- mMainViewModel ------>>>" + mainViewModel);
        Logger.d("MainDebug", "mLastTabTag ----- MainActivity ------>>>" + MainActivity.this);
        applyGrayFilter();
        bitmapCache = new ArrayMap<>();
        // The notification permission check waits 500 ms after creation.
        new Handler().postDelayed(() -> {
            checkNotificationPermission();
        }, 500);
        if (savedInstanceState == null) {
            handlePushIntent();
        }
    }

    /**
     * Undoes what onCreate set up: the network receiver and event bus registration, the view
     * model, dialogs, guides, Rx subscriptions and cached maps; the receiver must be unregistered
     * here because registerNetworkReceiver registers a new one on every create.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        Logger.d("MainDebug", "onDestroy ----- mLastTabTag ------>>>" + lastTabTag);
        unregisterReceiver(networkChangeReceiver);
        HermesEventBus.getDefault().unregister(this);
        // 销毁当前模块，释放引用，避免内存泄漏
        ImmersionBar.with(this).destroy();
        lastTime = 0;
        if (mainViewModel != null) {
            mainViewModel.onReset();
        }
        if (operationDialog != null) {
            operationDialog.reset();
            operationDialog = null;
        }
        if (mRxManager != null) {
            mRxManager.clear();
            mRxManager = null;
        }
        if (guideView != null) {
            guideView.hide();
            guideView = null;
        }
        if (secondGuideView != null) {
            secondGuideView.hide();
            secondGuideView = null;
        }
        if (null != picPaths) {
            picPaths.clear();
            picPaths = null;
        }
        Settings.clear("skin_show");
        if (null != bitmapCache)
            bitmapCache.clear();
    }

    /**
     * Two back presses within 2000 ms exit the app. A press more than 2000 ms after the last toast
     * shows the toast again and is consumed; for example, presses at 10,000 and 11,500 ms exit,
     * while presses at 10,000 and 12,500 ms show the toast twice. On the exit path the event still
     * reaches super.onKeyDown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastTime > 2000) {
                showToast(getResources().getString(R.string.exit_text));
                lastTime = currentTime;
                return true;
            } else {
                AndroidUtil.exitApp();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handlePushIntent();
        Logger.d("MainDebug", "onNewIntent ----- mLastTabTag ------>>>" + lastTabTag);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops location updates each time the screen is paused.
        LocationUtils.getInstance(NormevioApplication.getInstance()).removeLocationUpdatesListener();
        Logger.d("MainDebug", "onPause ----- mLastTabTag ------>>>" + lastTabTag);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Logger.d("MainDebug", "onRestart ----- mLastTabTag ------>>>" + lastTabTag);
    }

    /**
     * Restores the saved tab tag and redraws tab icons when one exists; mainViewModel.getLastTab
     * must be non-null here, since its tag is logged.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        lastTabTag = savedInstanceState.getString("LastTabTag");
        Logger.d("MainDebug", "onRestoreInstanceState ----- mLastTabTag ------>>>" + mainViewModel.getLastTab().getTag());
        if (!TextUtils.isEmpty(lastTabTag)) {
            restoreTabIcons();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.d("MainDebug", "onResume ----- mLastTabTag ------>>>" + lastTabTag);
        if (getIntent() != null && getIntent().getStringExtra("channelIdUntieWebView") != null) {
            String channelId = getIntent().getStringExtra("channelIdUntieWebView");
            mainViewModel.selectTab("frgmt_headline");
            if ("2".equals(channelId)) {
                mRxManager.post("CHANNEL_ONCLICK", 2);
            } else if ("0".equals(channelId)) {
                mRxManager.post("CHANNEL_ONCLICK", 0);
            } else if ("3".equals(channelId)) {
                mRxManager.post("CHANNEL_ONCLICK", 3);
            } else if ("1".equals(channelId)) {
                mRxManager.post("CHANNEL_ONCLICK", 1);
            } else if ("meeting".equals(channelId)) {
                if (mainViewModel != null)
                    mainViewModel.selectTab("frgmt_conference");
            }
            getIntent().removeExtra("channelIdUntieWebView");
        }
        // Refreshes the me tab only while no refresh has been marked.
        if (!Constants.isRefresh)
            changeFiveTabName();
        if (!TextUtils.isEmpty(lastTabTag)) {
            restoreTabIcons();
        }
    }

    /**
     * Saves the view model's current tab under LastTabTag, the key that onCreate and
     * onRestoreInstanceState read, and copies it into lastTabTag.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        UMShareAPI.get(this).onSaveInstanceState(outState);
        outState.putString("LastTabTag", mainViewModel.getLastTab().getTag());
        Logger.d("MainDebug", "onSaveInstanceState ----- mLastTabTag ------>>>" + mainViewModel.getLastTab().getTag());
        super.onSaveInstanceState(outState);
        lastTabTag = mainViewModel.getLastTab().getTag();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.d("MainDebug", "onStart ----- mLastTabTag ------>>>" + lastTabTag);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.d("MainDebug", "onStop ----- mLastTabTag ------>>>" + lastTabTag);
    }

    /**
     * Takes the push payload from the JMessageExtra extra, or from the intent's data string when
     * that extra is empty, and parses it as JSON. normevioContent is read from the top level, or
     * from n_extras when the top level has none. The value is URL-decoded as UTF-8 and passed to
     * the scheme router; if decoding throws UnsupportedEncodingException, the raw value is used.
     * Intents without extras are ignored.
     */
    void handlePushIntent() {
        Logger.d("PushDebug", "jiguang push handle intent");
        if (getIntent() != null && getIntent().getExtras() != null) {
            String msg = null, normevioContent = null;
            if (getIntent().getExtras() != null) {
                msg = getIntent().getExtras().getString("JMessageExtra");
            }
            Logger.d("PushDebug", "jiguang push jMessageExtra:" + msg);
            // message不可用，尝试使用uri
            if (msg == null || msg.length() <= 0) {
                Uri uri = getIntent().getData();
                Logger.d("PushDebug", "jiguang push uri:" + uri);
                if (uri != null) {
                    msg = getIntent().getDataString();
                }
            }
            if (msg != null && msg.length() > 0) {
                JSONObject jsonObject = JSON.parseObject(msg);
                Logger.d("PushDebug", "jiguang push jsonObject:" + jsonObject.toJSONString());
                normevioContent = jsonObject.getString("normevioContent");
                if (TextUtils.isEmpty(normevioContent) && jsonObject.containsKey("n_extras")) {
                    JSONObject n_extras = jsonObject.getJSONObject("n_extras");
                    normevioContent = n_extras.getString("normevioContent");
                }
                if (!TextUtils.isEmpty(normevioContent)) {
                    try {
                        normevioContent = URLDecoder.decode(normevioContent,"UTF-8");
                    }catch (UnsupportedEncodingException e){
                        Logger.e("MainDebug",e);
                    }
                    ActivityUtil.jumpSchemeUrl(normevioContent, false, false);
                }
            }
        }
    }
    /**
     * Example: with lastSelectedTab empty, "frgmt_find" sets findAnim to 0.5 and records the tag
     * without playing anything; a later "frgmt_service" plays find from 0.5 to 1.0, plays service
     * from 0.12 to 0.5 and records service.
     */
    public void selectTab(String tag) {
        lastTabTag = tag;
        if ("frgmt_headline".equals(tag)) {
            clearLastSelect(lastSelectedTab, tag);
            if (TextUtils.isEmpty(lastSelectedTab)) {
                headlineAnim.setProgress(0.5f);
                lastSelectedTab = tag;
                return;
            }
            // A selection after the first one plays progress 0.12 to 0.5; the first selection
            // jumps straight to 0.5 instead.
            headlineAnim.setMinAndMaxProgress(0.12f, 0.5f);
            headlineAnim.playAnimation();

        } else if ("frgmt_find".equals(tag)) {
            clearLastSelect(lastSelectedTab, tag);
            if (TextUtils.isEmpty(lastSelectedTab)) {
                findAnim.setProgress(0.5f);
                lastSelectedTab = tag;
                return;
            }
            findAnim.setMinAndMaxProgress(0.12f, 0.5f);
            findAnim.playAnimation();
        } else if ("frgmt_conference".equals(tag)) {
            clearLastSelect(lastSelectedTab, tag);
            if (TextUtils.isEmpty(lastSelectedTab)) {
                meetingAnim.setProgress(0.5f);
                lastSelectedTab = tag;
                return;
            }
            meetingAnim.setMinAndMaxProgress(0.12f, 0.5f);
            meetingAnim.playAnimation();
        } else if ("frgmt_service".equals(tag)) {
            clearLastSelect(lastSelectedTab, tag);
            if (TextUtils.isEmpty(lastSelectedTab)) {
                serviceAnim.setProgress(0.5f);
                lastSelectedTab = tag;
                return;
            }
            serviceAnim.setMinAndMaxProgress(0.12f, 0.5f);
            serviceAnim.playAnimation();
        } else if ("frgmt_more".equals(tag)) {
            clearLastSelect(lastSelectedTab, tag);
            if (TextUtils.isEmpty(lastSelectedTab)) {
                meAnim.setProgress(0.5f);
                lastSelectedTab = tag;
                return;
            }
            meAnim.setMinAndMaxProgress(0.12f, 0.5f);
            meAnim.playAnimation();
        }
        // Unknown tags are recorded here too; a later clearLastSelect finds no animation for them
        // and plays nothing.
        lastSelectedTab = tag;
    }

    /**
     * Builds the dialog on the first call, binding the text read from Settings showPushContent at
     * that time; later calls show the same instance again.
     */
    public void showPushDialog() {
        String pushContent = Settings.getString("showPushContent");
        if (pushDialog == null) {
            pushDialog = new TDialog.Builder(getSupportFragmentManager())
                    .setLayoutRes(R.layout.dialog_push)
                    .setScreenWidthAspect(this, 0.8f)
                    .setDimAmount(0.6f)
                    .setGravity(Gravity.CENTER)
                    .setCancelableOutside(false)
                    .setOnBindViewListener(holder -> {
                        setPushContent(pushContent, holder);
                    })
                    .addOnClickListener(R.id.tvClean, R.id.tvYes)
                    .setOnViewClickListener((holder, view, tDialog) -> {
                        onPushDialogClick(holder, view, tDialog);
                    })
                    .setOnDismissListener(dialog -> {
                        onPushDialogDismiss(dialog);
                    })
                    .create()
                    .show();
        } else {
            pushDialog.show();
        }

    }

    /**
     * An empty stored text leaves the layout's default content in place.
     */
    private static void setPushContent(String content, final BindViewHolder holder) {
        if (!TextUtils.isEmpty(content)) {
            holder.setText(R.id.tvContent, content);
        }
    }

    /**
     * tvClean only dismisses; tvYes opens this app's system details settings page in a new task,
     * then dismisses.
     */
    private void onPushDialogClick(final BindViewHolder holder, final View view, final TDialog dialog) {
        switch (view.getId()) {
            case R.id.tvClean:
                dialog.dismiss();
                break;
            case R.id.tvYes:
                // 跳转到应用详情设置页
                Intent localIntent = new Intent();
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.setData(Uri.fromParts("package", this.getPackageName(), null));
                this.startActivity(localIntent);
                dialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Resets isShowPush to 0 on every dismissal, whichever button closed the dialog.
     */
    private static void onPushDialogDismiss(final DialogInterface dialog) {
        Settings.putLong("isShowPush", 0);
    }

    /**
     * Merges the skin paths and sets mIsShowSkin, which from then on stops changeFiveTabName and
     * showUnzipReslut. Only when the tab bar's layout params are LinearLayout params is it resized
     * to full width and 60 dp, laid out horizontally and given the Tabbar_Backgroud image; a file
     * that cannot be decoded gives a null drawable and removes the background.
     */
    public void showSkin(Map<String, String> picPath, boolean isShow) {
        picPaths.putAll(picPath);
        mIsShowSkin = isShow;
        //改变布局
        ViewGroup.LayoutParams layoutParams = binding.mainTabs.getLayoutParams();
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams tabsParams = (LinearLayout.LayoutParams) layoutParams;
            tabsParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            tabsParams.height = DisplayUtils.dip2px(this, 60);
            binding.mainTabs.setLayoutParams(tabsParams);
            binding.mainTabs.setOrientation(LinearLayout.HORIZONTAL);
            Drawable drawable = Drawable.createFromPath(picPath.get("Tabbar_Backgroud"));
            binding.mainTabs.setBackground(drawable);
        }
    }

    /**
     * Receives each UnzipBean posted on the bus registered in onCreate, on the main thread; skin
     * setup starts only while no skin is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showUnzipReslut(UnzipBean unzipBean) {
        if (mIsShowSkin) {
            return;
        }
        if (mainViewModel != null)
            mainViewModel.initSkin();
    }

    /**
     * 监听网络变化的广播接收器
     */
    private void registerNetworkReceiver() {
        networkFilter = new IntentFilter();
        networkFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        networkChangeReceiver = new NetWorkChangeReceiver();
        // Registered on each create and unregistered in onDestroy, so the receiver never outlives
        // this activity instance.
        registerReceiver(networkChangeReceiver, networkFilter);
    }

    /**
     * Listens for system dialogs closing, screen off, screen on and unlock on the given context,
     * and keeps the receiver in the static field for unregisterHomeWatcher.
     */
    private static void registerHomeWatcher(Context context) {
        homeWatcherReceiver = new HomeWatcherReceiver();
        IntentFilter mFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);

        // 添加多种监听类型，屏幕关闭，屏幕打开，开屏
        mFilter.addAction(Intent.ACTION_SCREEN_OFF);
        mFilter.addAction(Intent.ACTION_SCREEN_ON);
        mFilter.addAction("android.intent.action.USER_PRESENT");
        context.registerReceiver(homeWatcherReceiver, mFilter);
    }

    /**
     * Resets every tab to grey text and its default icon, then gives the tab matching lastTabTag
     * blue text, 0xFF1D71DA, and its selected icon, and replays selectTab for it. Icons come from
     * bitmapCache when the soft reference still holds a bitmap; otherwise they are decoded and
     * cached. The keys First to Fifth belong to headline, conference, service, find and more. A
     * null or empty tab list returns at once.
     */
    private void restoreTabIcons() {
        List tabsList = mainViewModel.getTabs();
        if (tabsList == null || tabsList.isEmpty()) {
            return;
        }
        for (Object tabInfo : tabsList) {
            if (tabInfo instanceof MainViewModel.TabInfo) {
                MainViewModel.TabInfo tab = (MainViewModel.TabInfo) tabInfo;
                Logger.d("MainDebug", "tab.getTabTextColor() ------>> " + tab.getTabTextColor());
                // Grey is applied to every tab first, so a tab that was highlighted before loses
                // its highlight.
                tab.setTabTextColor(getResources().getColor(R.color.color_595959));
                if (TextUtils.equals("frgmt_headline", tab.getTag())) {
                    SoftReference refenrence = bitmapCache.get("Tabbar_icon_First_Default");
                    if (refenrence != null && refenrence.get() != null) {
                        tab.setTabIcon((Bitmap) refenrence.get());
                    } else {
                        Bitmap bitmap = GlideBitmapFactory.decodeResource(getResources(), R.drawable.tab_icon_headlines_default);
                        tab.setTabIcon(bitmap);
                        bitmapCache.put("Tabbar_icon_First_Default", new SoftReference<Bitmap>(bitmap));
                    }
                    if (TextUtils.equals(lastTabTag, tab.getTag())) {
                        tab.setTabTextColor(0xFF1D71DA);
                        SoftReference reference = bitmapCache.get("Tabbar_icon_First_Selected");
                        if (reference != null && reference.get() != null) {
                            tab.setTabIcon((Bitmap) reference.get());
                        } else {
                            Bitmap bitmap = GlideBitmapFactory.decodeResource(getResources(), R.drawable.tab_icon_headlines_selected);
                            bitmapCache.put("Tabbar_icon_First_Selected", new SoftReference<Bitmap>(bitmap));
                            tab.setTabIcon(bitmap);
                        }
                        // Re-syncs the animation: if lastSelectedTab already equals this tag,
                        // clearLastSelect does nothing and the 0.12 to 0.5 animation replays; if
                        // lastSelectedTab is empty, the icon jumps to 0.5.
                        selectTab(lastTabTag);
                    }
                }
                if (TextUtils.equals("frgmt_conference", tab.getTag())) {
                    SoftReference reference = bitmapCache.get("Tabbar_icon_Second_Default");
                    if (reference != null && reference.get() != null) {
                        tab.setTabIcon((Bitmap) reference.get());
                    } else {
                        Bitmap bitmap = GlideBitmapFactory.decodeResource(getResources(), R.drawable.tab_icon_meet_default);
                        bitmapCache.put("Tabbar_icon_Second_Default", new SoftReference<Bitmap>(bitmap));
                        tab.setTabIcon(bitmap);
                    }
                    if (TextUtils.equals(lastTabTag, tab.getTag())) {
                        tab.setTabTextColor(0xFF1D71DA);
                        reference = bitmapCache.get("Tabbar_icon_Second_Selected");
                        if (reference != null && reference.get() != null) {
                            tab.setTabIcon((Bitmap) reference.get());
                        } else {
                            Bitmap bitmap = GlideBitmapFactory.decodeResource(getResources(), R.drawable.tab_icon_meet_selected);
                            bitmapCache.put("Tabbar_icon_Second_Selected", new SoftReference<Bitmap>(bitmap));
                            tab.setTabIcon(bitmap);
                        }
                        selectTab(lastTabTag);
                    }

                }
                if (TextUtils.equals("frgmt_service", tab.getTag())) {
                    SoftReference reference = bitmapCache.get("Tabbar_icon_Third_Default");
                    if (reference != null && reference.get() != null) {
                        tab.setTabIcon((Bitmap) reference.get());
                    } else {
                        Bitmap bitmap = GlideBitmapFactory.decodeResource(getResources(), R.drawable.tab_icon_service_default);
                        bitmapCache.put("Tabbar_icon_Third_Default", new SoftReference<Bitmap>(bitmap));
                        tab.setTabIcon(bitmap);
                    }
                    if (TextUtils.equals(lastTabTag, tab.getTag())) {
                        tab.setTabTextColor(0xFF1D71DA);
                        reference = bitmapCache.get("Tabbar_icon_Third_Selected");
                        if (reference != null && reference.get() != null) {
                            tab.setTabIcon((Bitmap) reference.get());
                        } else {
                            Bitmap bitmap = GlideBitmapFactory.decodeResource(getResources(), R.drawable.tab_icon_service_selected);
                            bitmapCache.put("Tabbar_icon_Third_Selected", new SoftReference<Bitmap>(bitmap));
                            tab.setTabIcon(bitmap);
                        }
                        selectTab(lastTabTag);
                    }

                }
                if (TextUtils.equals("frgmt_find", tab.getTag())) {
                    SoftReference reference = bitmapCache.get("Tabbar_icon_Fourth_Default");
                    if (reference != null && reference.get() != null) {
                        tab.setTabIcon((Bitmap) reference.get());
                    } else {
                        Bitmap bitmap = GlideBitmapFactory.decodeResource(getResources(), R.drawable.tab_icon_find_default);
                        bitmapCache.put("Tabbar_icon_Fourth_Default", new SoftReference<Bitmap>(bitmap));
                        tab.setTabIcon(bitmap);
                    }
                    if (TextUtils.equals(lastTabTag, tab.getTag())) {
                        tab.setTabTextColor(0xFF1D71DA);
                        reference = bitmapCache.get("Tabbar_icon_Fourth_Selected");
                        if (reference != null && reference.get() != null) {
                            tab.setTabIcon((Bitmap) reference.get());
                        } else {
                            Bitmap bitmap = GlideBitmapFactory.decodeResource(getResources(), R.drawable.tab_icon_find_selected);
                            bitmapCache.put("Tabbar_icon_Fourth_Selected", new SoftReference<Bitmap>(bitmap));
                            tab.setTabIcon(bitmap);
                        }
                        selectTab(lastTabTag);
                    }
                }
                if (TextUtils.equals("frgmt_more", tab.getTag())) {
                    SoftReference reference = bitmapCache.get("Tabbar_icon_Fifth_Default");
                    if (reference != null && reference.get() != null) {
                        tab.setTabIcon((Bitmap) reference.get());
                    } else {
                        Bitmap bitmap = GlideBitmapFactory.decodeResource(getResources(), R.drawable.tab_icon_mine_default);
                        bitmapCache.put("Tabbar_icon_Fifth_Default", new SoftReference<Bitmap>(bitmap));
                        tab.setTabIcon(bitmap);
                    }
                    if (TextUtils.equals(lastTabTag, tab.getTag())) {
                        tab.setTabTextColor(0xFF1D71DA);
                        reference = bitmapCache.get("Tabbar_icon_Fifth_Selected");
                        if (reference != null && reference.get() != null) {
                            tab.setTabIcon((Bitmap) reference.get());
                        } else {
                            Bitmap bitmap = GlideBitmapFactory.decodeResource(getResources(), R.drawable.tab_icon_mine_selected);
                            bitmapCache.put("Tabbar_icon_Fifth_Selected", new SoftReference<Bitmap>(bitmap));
                            tab.setTabIcon(bitmap);
                        }
                        selectTab(lastTabTag);
                    }
                }
            }
        }
    }

    /**
     * Does nothing when registerHomeWatcher has never run.
     */
    private static void unregisterHomeWatcher(Context context) {
        if (homeWatcherReceiver != null) {
            context.unregisterReceiver(homeWatcherReceiver);
        }
    }

}
