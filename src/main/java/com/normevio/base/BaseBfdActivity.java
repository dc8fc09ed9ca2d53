package com.normevio.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.normevio.common.utils.BFDUtils;
import com.normevio.common.utils.BfdStackManager;

import java.util.Map;

/**
 * A screen that reports its page visits: onCreate makes mBfdBuilder (with the page the user came
 * from as referer), and each onResume asks the screen to fill it in onBfdStatistics. On leaving,
 * this page is recorded as the next page's referer.
 */
public abstract class BaseBfdActivity extends BaseActivity {

    public BFDUtils.DBrowseBuilder mBfdBuilder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mBfdBuilder = new BFDUtils.DBrowseBuilder(this);
        Map<String, String> referer = BfdStackManager.getAppManager().lastRefererFlag();
        if (referer != null) {
            mBfdBuilder.setRefererFlag(referer.get("refererFlag"));
            mBfdBuilder.setRefererId(referer.get("refererId"));
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        onBfdStatistics();
    }

    @Override
    protected void onPause() {
        super.onPause();
        BfdStackManager.getAppManager().addBfdStack(mBfdBuilder.getRefererFlag(), mBfdBuilder.getRefererId());
    }

    /**
     * Sets this page's name, flag and id on mBfdBuilder (and reports with build()).
     */
    public abstract void onBfdStatistics();
}
