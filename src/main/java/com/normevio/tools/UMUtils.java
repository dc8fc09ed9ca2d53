package com.normevio.tools;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * 友盟统计: the newer screens report their events through this one instance.
 */
public class UMUtils {

    private static final UMUtils INSTANCE = new UMUtils();

    public static UMUtils getInstance() {
        return INSTANCE;
    }

    public void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }
}
