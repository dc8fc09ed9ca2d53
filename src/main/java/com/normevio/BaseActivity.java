package com.normevio;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.normevio.http.ErrorInfo;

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
 * Their initialize() hook is not declared here: twelve screens of the other contract declare a
 * private initialize() of their own, which a protected one here would no longer let compile.
 */
public abstract class BaseActivity extends BaseActivityForList {

    protected boolean mHideInfoBar, mHideTitleBar, mHasTitle, mHasNavigateBar, mShowBody, mIsConnected;

    protected int mCurrentPage;

    protected LinearLayout mHeadLayout;

    protected HashMap<String, String> paramsMap = new HashMap<String, String>();

    protected AlertDialog.Builder builer;

    protected AlertDialog mCustomAlertDialog;

    protected DisplayMetrics mDisplayMetrics;

    private ProgressDialog mLoadingDialog;

    @Override
    protected void init() {
        mDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        builer = new AlertDialog.Builder(this);
        if (mHideInfoBar) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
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
        setContentView(page);
        mIsConnected = checkNet();
        requestNetData();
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
