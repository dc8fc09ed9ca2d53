/*
 * Base class for the app's activities. onCreate sets up edge swipe-back, an RxManager for event
 * posting, registration with AppManager, the "from" intent extra, ImmersionBar status-bar styling
 * and restoration of cached data from a saved Bundle; onSaveInstanceState writes that data back.
 * On each restart, when the stored setting is "1", it fetches notification counts, saves them to
 * the database under id 1 and posts them as one string on RED_DOT_UNSHOW_BACKSTAGE. onDestroy
 * cancels that request by its tag, clears RxManager and ImmersionBar and hands the activity back
 * to AppManager. The back key finishes activities opened with "from" set to "push" directly.
 */
package com.normevio.base;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;

import com.alibaba.fastjson.JSON;
import com.normevio.base.data.DBHelper;
import com.normevio.base.data.GetNoticeStatusBean;
import com.normevio.base.data.NoticeStatusToDB;
import com.normevio.base.data.RamData;
import com.normevio.common.data.CacheDataSource;
import com.normevio.common.data.HttpDataSource;
import com.normevio.common.listener.ResponseListener;
import com.normevio.common.rx.RxManager;
import com.normevio.common.statusbar.barlibrary.ImmersionBar;
import com.normevio.common.utils.AndroidUtil;
import com.normevio.common.utils.AppManager;
import com.normevio.common.utils.KeyBoardUtils;
import com.normevio.common.utils.Logger;
import com.normevio.common.utils.SharedPreferenceUtils;
import com.normevio.common.utils.ToastCommom;
import com.normevio.common.utils.UiAdaptationUtils;
import com.github.anzewei.parallaxbacklayout.ParallaxHelper;
import com.github.anzewei.parallaxbacklayout.widget.ParallaxBackLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

public abstract class BaseActivity extends SupportActivity {
    public ImmersionBar mImmersionBar;
    /**
     * Static and shared by all activities, but not assigned here. While it is null, dp2px falls
     * back to the system display metrics.
     */
    public static DisplayMetrics activityDisplayMetrics;
    public RxManager mRxManager;
    /**
     * Value of the "from" intent extra; onKeyDown treats "push" specially.
     */
    public String mFrom;
    private String className;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSwipeBack();
        mRxManager = new RxManager();
        AppManager.getAppManager().addActivity(this);
        Intent intent = getIntent();
        if (intent != null) {
            mFrom = intent.getStringExtra("from");
        }
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }

        // Only a recreated activity has a saved Bundle, so cached data is restored after process
        // or configuration recreation, not on a fresh start.
        if (savedInstanceState != null) {
            CacheDataSource.restoreData(savedInstanceState);
        }

        className = getClass().getSimpleName();
        Logger.d("XYY", "mCurrentClassName = " + className);
        // Swipe-back is turned off for any activity other than MainActivity when AppManager has no
        // MainActivity registered, for example an activity opened directly as the first screen.
        if (!"MainActivity".equals(className)) {
            if (AppManager.getAppManager().findMainActivity() == null) {
                disableSlide();
            }
        }
    }

    private void initSwipeBack() {
        ParallaxBackLayout parallaxBackLayout = ParallaxHelper.getParallaxBackLayout(this, true);
        parallaxBackLayout.setLayoutType(1, null);
        parallaxBackLayout.setEdgeFlag(1);
        parallaxBackLayout.setEnableGesture(true);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        CacheDataSource.saveData(outState);
    }

    public void disableSlide() {
        ParallaxHelper.disableParallaxBack(this);
    }

    /**
     * dp转px，优先使用activityDisplayMetrics
     */
    public static int dp2px(float adjust) {
        // Uses the shared activity metrics when some code has stored them, otherwise the system
        // metrics, so results match whichever metrics were last stored.
        if (null != activityDisplayMetrics) {
            return UiAdaptationUtils.dp2px(adjust, activityDisplayMetrics);
        }
        return UiAdaptationUtils.dp2px(adjust, Resources.getSystem().getDisplayMetrics());
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when a stopped activity comes back, not on the first start, so
        // notification counts are refreshed on every return to the foreground.
        requestNoticeStatus();
    }

    private void requestNoticeStatus() {
        String isSetting = (String) SharedPreferenceUtils.getValue("NORMEVIO_SP", "RIVACY_KEY", String.class);
        if (!TextUtils.isEmpty(isSetting)) {
            // The request only runs when the stored value is exactly "1"; a missing, empty or
            // other value skips it.
            if ("1".equals(isSetting)) {
                HttpParams params = new HttpParams();
                params.put("device", AndroidUtil.getAndroid_ID(this), new boolean[0]);
                params.put("channel", AndroidUtil.getChannleName(this), new boolean[0]);
                HttpHeaders headers = new HttpHeaders();
                headers.put("Authorization", CacheDataSource.getUserToken());
                String url = "https://sso.portal.example/api/notification/status";
                // The request tag is the URL followed by this activity's toString, so each
                // instance gets its own tag. onDestroy builds the same string to cancel it.
                HttpDataSource.get(url + this, url, headers, params, new ResponseListener<GetNoticeStatusBean>() {
                    @Override
                    public GetNoticeStatusBean convert(String result) {
                        GetNoticeStatusBean bean = null;
                        try {
                            bean = JSON.parseObject(result, GetNoticeStatusBean.class);
                        } catch (Exception e) {
                            Logger.e("解析错误", e);
                        }

                        if (bean != null) {
                            saveNoticeStatus(bean);
                        }

                        return bean;
                    }

                    @Override
                    public void onSuccess(GetNoticeStatusBean result) {
                        if (result == null) {
                            return;
                        }
                        // onDestroy sets mRxManager to null, so it is recreated here before
                        // posting if a response arrives late.
                        if (mRxManager == null) {
                            mRxManager = new RxManager();
                        }
                        // Payload is "notices;replies;letters", for example 3 new notices, 0
                        // replies and 1 letter gives "3;0;1".
                        mRxManager.post("RED_DOT_UNSHOW_BACKSTAGE", result.getNew_notices_num() + ";" + result.getNew_replies_num() + ";" + result.getNew_private_letters_num());
                        Logger.d("onSuccess");
                        Logger.d("result ---->>>" + result.toString());
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        Logger.e(" onFailed ----->>>" + code + " errorInfo ----->>" + msg);
                    }
                });


            }
        }
    }

    /**
     * Builds a one-entry SAVE batch whose row always has id 1, so every save targets the same row
     * id; the write is asynchronous.
     */
    private void saveNoticeStatus(GetNoticeStatusBean bean) {
        if (bean != null) {
            List<DBHelper.TEntry> tEntries = new ArrayList<>();
            DBHelper.TEntry<NoticeStatusToDB> tEntry = new DBHelper.TEntry<>();
            tEntry.setOp(DBHelper.TEntry.Operate.SAVE);
            NoticeStatusToDB db = new NoticeStatusToDB();
            db.setId(1);
            db.setNew_notices_num(bean.getNew_notices_num());
            db.setNew_replies_num(bean.getNew_replies_num());
            db.setNew_private_letters_num(bean.getNew_private_letters_num());
            tEntry.setEntry(db);
            tEntries.add(tEntry);
            DBHelper.batchTransactionAsync(tEntries);
        }
    }

    public void showToast(String msg) {
        ToastCommom.getToastCommom().toastShow(this, msg);
    }


    @Override
    public void finish() {
        super.finish();
        // The keyboard is hidden after super.finish, on every finish path including the push
        // back-key case.
        KeyBoardUtils.hideKeyBoard(this);
    }

    /**
     * Subclasses return false to skip ImmersionBar setup. mImmersionBar then stays null, and the
     * initBar methods below use it without a null check, so they must not be called in that case.
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
    }

    public void initBarBlue(Activity activity) {
        // Each initBar variant does nothing for a null or finishing activity, then reconfigures
        // the shared mImmersionBar and calls init again.
        if (activity != null && !activity.isFinishing()) {
            mImmersionBar.statusBarColor(com.normevio.common.R.color.color_1a79ff).statusBarDarkFont(false, 0.3f).init();
        }
    }

    public void initBarWhite(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            mImmersionBar.statusBarDarkFont(true, 0.3f).init();
        }
    }

    public void initBarWhitekeyboard(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            mImmersionBar.statusBarDarkFont(true, 0.3f).keyboardEnable(true).init();
        }
    }

    public void initBarBluekeyboard(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            mImmersionBar.statusBarDarkFont(false, 0.3f).keyboardEnable(true).init();
        }
    }

    @Override
    protected void onDestroy() {
        // The tag must match the one built in requestNoticeStatus, or the pending request is not
        // cancelled.
        OkGo
                .getInstance()
                .cancelTag("https://sso.portal.example/api/notification/status" + BaseActivity.this);
        HttpDataSource.unSubscribe("https://sso.portal.example/api/notification/status" + BaseActivity.this);
        if (mRxManager != null) {
            mRxManager.clear();
            mRxManager = null;
        }
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        mImmersionBar = null;
        AppManager.getAppManager().finishActivity(this);
        // mFrom and className are cleared only after super.onDestroy has run.
        super.onDestroy();

        mFrom = null;
        className = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Logger.d("XYY", "mFrom --->" + mFrom);
            if (!TextUtils.isEmpty(mFrom)) {
                if ("push".equals(mFrom)) {
                    // For a "push" launch, a stored "index" key in RamData.RECORD_ID is removed;
                    // otherwise only findMainActivity is called. Either way the activity finishes
                    // and returns false, so super.onKeyDown does not see this back press.
                    if (RamData.RECORD_ID.containsKey("index")) {
                        RamData.RECORD_ID.remove("index");
                    } else {
                        AppManager.getAppManager().findMainActivity();
                    }
                    finish();
                    return false;
                }
            }
        }
        return super.onKeyDown(keyCode, event);

    }
}
