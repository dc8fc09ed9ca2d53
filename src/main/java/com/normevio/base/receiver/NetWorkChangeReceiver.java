/*
 * Handles each broadcast it receives by reading the current connectivity and network type name,
 * logging whether a connection exists, and storing connected, wifi and mobile flags in
 * CacheDataSource for the rest of the app to read.
 */
package com.normevio.base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.normevio.common.data.CacheDataSource;
import com.normevio.common.utils.AppNetworkMgr;
import com.normevio.common.utils.Logger;

public class NetWorkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isNetWorkConnected = AppNetworkMgr.isNetworkConnected(context);
        String currentNetworkTypeName = AppNetworkMgr.getNetworkTypeName(context);
        if (isNetWorkConnected) {
            Logger.d("AppLog", "网络已连接");
        } else {
            Logger.d("AppLog", "无网络连接");
        }
        CacheDataSource.setIsNetConnected(isNetWorkConnected);
        // A connected network whose type name equals "wifi" sets wifi true and mobile false. Any
        // other connected type counts as mobile. With no connection both flags are cleared.
        if (isNetWorkConnected && TextUtils.equals("wifi", currentNetworkTypeName)) {
            Logger.d("AppLog", "networkTypeName ----->>>" + currentNetworkTypeName);
            CacheDataSource.setIsWifi(true);
            CacheDataSource.setIsMobile(false);
        } else if (isNetWorkConnected) {
            CacheDataSource.setIsMobile(true);
            CacheDataSource.setIsWifi(false);
        } else if (!isNetWorkConnected) {
            CacheDataSource.setIsWifi(false);
            CacheDataSource.setIsMobile(false);
        }
    }

}
