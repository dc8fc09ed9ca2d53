/*
 * Collects device, app, login, push and location details into one parameter map, signs it, and
 * posts it to the device-info endpoint. The response is only parsed and logged, and nothing is
 * returned to the caller. When a location is available, the location listener is also removed.
 */
package com.normevio.base.util;

import android.location.Location;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.normevio.common.Common;
import com.normevio.common.data.BaseBean;
import com.normevio.common.data.CacheDataSource;
import com.normevio.common.data.HttpDataSource;
import com.normevio.common.listener.ResponseListener;
import com.normevio.common.utils.AndroidUtil;
import com.normevio.common.utils.ApiSignUtil;
import com.normevio.common.utils.AppInfoUtils;
import com.normevio.common.utils.LocationUtils;
import com.normevio.common.utils.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * 手机信息收集
 */

public class DeviceInformationCollection {


    /**
     * 上报设备信息
     */
    public static void deviceInfo(String pushType, boolean isAppVersionCheck) {
        // Every value is read from the application context, so this can run without an Activity.
        Map<String, String> map = new HashMap<>();
        map.put("gid", AppInfoUtils.getDeviceId(Common.getApplication()));
        map.put("platform", "2");
        map.put("package_name", AppInfoUtils.getPackageName(Common.getApplication()));
        map.put("appver", AppInfoUtils.getVersionName(Common.getApplication()));
        map.put("channel", AndroidUtil.getChannleName(Common.getApplication()));
        // uid is included only when logged in, so anonymous devices are still reported.
        if (CacheDataSource.isLoginState()) {
            map.put("uid", CacheDataSource.getUserId());
        }
        map.put("firms", AndroidUtil.getMobilePhoneManufacturers());
        map.put("unit_type", AndroidUtil.getPhoneModel());
        map.put("sysver", Build.VERSION.RELEASE);
        map.put("network", AndroidUtil.getNetworkStateType(Common.getApplication()));
        map.put("screen", AppInfoUtils.getResolution(Common.getApplication()));
        // The push token is read twice; an empty or absent token leaves the key out.
        if (!TextUtils.isEmpty(SharedPreferencesUtil.getPushOnlyLogo())) {
            map.put("push_token", SharedPreferencesUtil.getPushOnlyLogo());
        }
        // "0" maps to xiaomi and "1" to huawei. Any other pushType, including null, omits
        // push_service.
        if ("0".equals(pushType)) {
            map.put("push_service", "xiaomi");
        } else if ("1".equals(pushType)) {
            map.put("push_service", "huawei");
        }
        // need_tag=version is added only when the caller asks for an app version check.
        if (isAppVersionCheck) {
            map.put("need_tag", "version");
        }
        // With a fix, the coordinates are sent and location updates are stopped. With no fix,
        // neither coordinate is sent and the listener is left registered.
        Location locationInfo = LocationUtils.getInstance(Common.getApplication()).showLocation();
        if (null != locationInfo) {
            Logger.d("AppLog", String.valueOf(locationInfo.getLatitude()));
            Logger.d("AppLog", String.valueOf(locationInfo.getLongitude()));
            map.put("longitude", String.valueOf(locationInfo.getLongitude()));
            map.put("latitude", String.valueOf(locationInfo.getLatitude()));
            //把定位监听停掉
            Logger.d("AppLog", "移除定位监听");
            LocationUtils.getInstance(Common.getApplication()).removeLocationUpdatesListener();
        }
        // The signature must be computed last so that it covers every entry added above it. Any
        // key added after this line would not be signed.
        map.put("sign", ApiSignUtil.getOrdinary(map));
        HttpDataSource.postMap("https://api.news.example/app/deviceInfo", "https://api.news.example/app/deviceInfo", null, map, new ResponseListener<BaseBean>() {


            // Returns null on a parse error. onSuccess then logs nothing, because it checks for
            // null first.
            @Override
            public BaseBean convert(String resultData) {
                BaseBean responseData = null;
                try {
                    responseData = JSON.parseObject(resultData, BaseBean.class);
                } catch (Exception e) {
                    Logger.e("解析错误", e);
                }
                return responseData;
            }

            @Override
            public void onSuccess(BaseBean responseBean) {
                if (null != responseBean) {
                    Logger.d("AppLog", responseBean.getMsg());
                }
            }

            @Override
            public void onFailed(int errorCode, String errorInfo) {
                // Failures are only logged. There is no retry and no caller notification.
                Logger.e("AppLog", "errorCode ==" + errorCode + "\r\n errorInfo ==" + errorInfo);
            }
        });
    }
}
