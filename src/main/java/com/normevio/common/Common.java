/*
 * Holds the Application in a static field set by init, and init also registers ParallaxHelper's
 * activity-lifecycle callbacks. updateNetworkState reads connectivity through AppNetworkMgr using
 * that stored Application, so init must run first. It mirrors the result into CacheDataSource's
 * connected, Wi-Fi and mobile flags.
 */
package com.normevio.common;

import android.app.Application;
import android.text.TextUtils;

import com.normevio.common.data.CacheDataSource;
import com.normevio.common.utils.AppNetworkMgr;
import com.normevio.common.utils.Logger;
import com.github.anzewei.parallaxbacklayout.ParallaxHelper;

public class Common {

    public static final String CHANNEL_REFRESH_TIME = "CHANNEL_REFRESH_TIME";


    public static Application sApplication;


    private static void updateNetworkState() {
        boolean isNetConnected = AppNetworkMgr.isNetworkConnected(sApplication);
        String networkTypeName = AppNetworkMgr.getNetworkTypeName(sApplication);
        Logger.d("NET_TAG", isNetConnected ? "网络已连接" : "无网络连接");
        CacheDataSource.setIsNetConnected(isNetConnected);

        // Wi-Fi only when connected and the type name equals "wifi" exactly. Any other connected
        // type counts as mobile, and no connection clears both flags.
        if (isNetConnected && TextUtils.equals("wifi", networkTypeName)) {
            Logger.d("NET_TAG", "networkTypeName ----->>>" + networkTypeName);
            CacheDataSource.setIsWifi(true);
            CacheDataSource.setIsMobile(false);
        } else if (isNetConnected) {
            CacheDataSource.setIsMobile(true);
            CacheDataSource.setIsWifi(false);
        } else if (!isNetConnected) {
            CacheDataSource.setIsWifi(false);
            CacheDataSource.setIsMobile(false);
        }
    }

    /**
     * Null until init has been called.
     */
    public static Application getApplication() {
        return sApplication;
    }

    public static void init(Application application) {
        Common.sApplication = application;
        application.registerActivityLifecycleCallbacks(ParallaxHelper.getInstance());
    }


}
