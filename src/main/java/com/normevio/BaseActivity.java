package com.normevio;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.normevio.http.DataRequestTask;
import com.normevio.http.ErrorInfo;
import com.normevio.util.Logger;

import java.util.HashMap;

/**
 * The base class that the older screens name BaseActivity: BaseActivityForList, whose own log lines
 * call it BaseActivity and which has every member those screens use (init(), mIsTop, mBuiler,
 * isNetConnected(), the inflateImage family, showDialog).
 *
 * The ancient screens (contract A) use the same name as a template: init() here builds their page
 * (the head from checkHead()/createHead(), then the body from createLinearBody() or
 * createScrollBody()) and calls requestNetData(); the data comes back in
 * inflateContentViews(Object) or onDataRequestError(ErrorInfo). The other screens override init().
 * initialize() is the ancient screens' first hook (their flags); the twelve screens of the other
 * contract that have an initialize() of their own declare it protected, so it overrides this one
 * (their own init() calls it as before).
 */
public abstract class BaseActivity extends BaseActivityForList {

    protected boolean mHideInfoBar, mHideTitleBar, mHasTitle, mHasNavigateBar, mShowBody, mIsConnected;

    protected int mCurrentPage;

    protected LinearLayout mHeadLayout;

    protected HashMap<String, String> paramsMap = new HashMap<String, String>();

    protected DataRequestTask mRequestTask;

    protected AlertDialog.Builder builer;

    protected AlertDialog mCustomAlertDialog;

    protected DisplayMetrics mDisplayMetrics;

    private ProgressDialog mLoadingDialog;

    @Override
    protected void init() {
        initialize();
        mDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        builer = new AlertDialog.Builder(this);
        if (mHideInfoBar) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // The page sits in the RelativeLayout R.id.frame, which is the content view before any
        // body is made (CommercialsActivity's body adds its picture straight into the frame).
        RelativeLayout frame = new RelativeLayout(this);
        frame.setId(R.id.frame);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        frame.addView(page, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        setContentView(frame);
        mHeadLayout = new LinearLayout(this);
        mHeadLayout.setOrientation(LinearLayout.VERTICAL);
        page.addView(mHeadLayout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        checkHead();
        if (mShowBody) {
            View body = createLinearBody();
            if (body == null) {
                View content = createScrollBody();
                if (content != null) {
                    ScrollView scroll = new ScrollView(this);
                    scroll.addView(content);
                    body = scroll;
                }
            }
            if (body != null) {
                page.addView(body, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            }
        }
        mIsConnected = checkNet();
        requestNetData();
    }

    protected void initialize() {
    }

    protected void checkHead() {
        if (mHasTitle) {
            View view = createHead();
            if (view != null) {
                mHeadLayout.addView(view, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    protected View createHead() {
        return null;
    }

    protected View createLinearBody() {
        return null;
    }

    protected View createScrollBody() {
        return null;
    }

    protected void requestNetData() {
    }

    public void inflateContentViews(Object object) {
    }

    public void onDataRequestError(ErrorInfo errorInfo) {
        showSimpleAlertDialog(errorInfo.errorMsg);
    }

    /**
     * Command-id navigation of the ancient screens: each id they start, to the screen whose role
     * the code shows for it (the extras it reads, the command it loads, its title). 100000 is the
     * splash's hand-off, the one root page of the ancient screens in the tree (mIsTop, no extras).
     * 102000, 109000, 123000, 132000 and the empty id of the two Bind screens have no screen in the
     * tree (README) and open nothing. What the int (0, 2 or 4 in the callers) selects is not shown.
     */
    public void startActivity(String commandId, int type, Intent intent) {
        String screen;
        switch (commandId) {
        case "100000":
        case "101000":
            screen = "com.normevio.CaseActivity";
            break;
        case "107000":
            screen = "com.normevio.SetActivity";
            break;
        case "108000":
            screen = "com.normevio.ShareSetActivity";
            break;
        case "110000":
            screen = "com.normevio.activity.ArticleDetailActivity";
            break;
        case "125000":
            screen = "com.normevio.AddCommentsActivity";
            break;
        case "127000":
            screen = "com.normevio.LoginActivity";
            break;
        case "131000":
            screen = "com.normevio.CustomActivity";
            break;
        case "134000":
            screen = "com.normevio.ContactUsActivity";
            break;
        case "136000":
            screen = "com.normevio.AppsActivity";
            break;
        default:
            Logger.w("no screen for command " + commandId);
            return;
        }
        intent.setClassName(this, screen);
        startActivity(intent);
    }

    public long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    public boolean checkNet() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void showLoadingDialog(String message) {
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
        }
        mLoadingDialog.setMessage(message);
        mLoadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void showSimpleAlertDialog(String message) {
        if (isFinishing()) {
            return;
        }
        mCustomAlertDialog = builer.setMessage(message).setPositiveButton(android.R.string.ok, null).create();
        mCustomAlertDialog.show();
    }

    public String getDataInShared(String filename, String key) {
        return getDataInShared(filename, key, "");
    }
}
