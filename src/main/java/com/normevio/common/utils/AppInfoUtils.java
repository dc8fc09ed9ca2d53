/*
 * Gathers device and app details: permission checks, screen sizes, a device identifier, version
 * and channel values, and the Wi-Fi MAC address. Most getters catch failures and return an empty
 * string instead. getDeviceId returns an empty string unless a stored privacy flag is set to
 * something other than 0. Otherwise it reuses a value cached for ten minutes, or reads the
 * telephony ID when permission is granted. Failing that, it falls back through an in-memory value,
 * SharedPreferences, a file read by DeviceUtils, and finally DeviceUtils.getNewDeviceId, copying a
 * found ID into the other stores.
 */
package com.normevio.common.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.support.annotation.NonNull;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.normevio.common.data.CacheDataSource;
import com.normevio.common.taskscheduler.TaskScheduler;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AppInfoUtils {
    /**
     * Process-wide cache for getDeviceId. The time beside it is in epoch milliseconds, and 0 means
     * nothing has been cached yet.
     */
    private static String cachedDeviceId;
    private static long cachedDeviceIdTime;
    /**
     * Asks the PackageManager whether this app's own package holds the permission; the user is not
     * prompted.
     */
    public static boolean checkPermission(@NonNull Context context, String permission) {
        PackageManager pm = context.getPackageManager();
        return PackageManager.PERMISSION_GRANTED ==
                pm.checkPermission(
                        permission,
                        context.getPackageName());
    }
    /**
     * Does not measure the screen: it maps the density from DeviceUtils to a typical width. For
     * example, 400 dpi falls in the 480 bucket and yields 1080. Any density of 240 or less,
     * including 0, yields 480, and on an exception the result stays empty.
     */
    public static String getWidthPixels(Context context){
        String result = "";
        int resolutionRate = 0;
        try{
            resolutionRate = DeviceUtils.getScreenDensityDpi(context);
            // typical screen width for the density bucket
            int widthPixels;
            if (resolutionRate <= 240) {
                widthPixels = 480;
            } else if (resolutionRate <= 320) {
                widthPixels = 720;
            } else if (resolutionRate <= 480) {
                widthPixels = 1080;
            } else {
                widthPixels = 1440;
            }
            result = String.valueOf(widthPixels);
        }catch (Exception e){
            Logger.w("fail to get the resolution", e);
        }
        return result;
    }
    /**
     * Height counterpart of getWidthPixels with the same buckets, e.g. 400 dpi gives 1920, so
     * together they describe 1080 by 1920.
     */
    public static String getHeightPixels(Context context){
        String result = "";
        int resolutionRate = 0;
        try{
            resolutionRate = DeviceUtils.getScreenDensityDpi(context);
            // typical screen height for the density bucket
            int heightPixels;
            if (resolutionRate <= 240) {
                heightPixels = 800;
            } else if (resolutionRate <= 320) {
                heightPixels = 1280;
            } else if (resolutionRate <= 480) {
                heightPixels = 1920;
            } else {
                heightPixels = 2560;
            }
            result = String.valueOf(heightPixels);
        }catch (Exception e){
            Logger.w("fail to get the resolution", e);
        }
        return result;
    }
    /**
     * Unlike the two methods above, this reads the real DisplayMetrics of the default display and
     * formats them as width*height, such as 1080*1920. Any failure returns an empty string.
     */
    public static String getResolution(Context context){
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
            int screenWidth = displayMetrics.widthPixels;
            int sreeenHeight = displayMetrics.heightPixels;
            return String.valueOf(screenWidth) + "*" + String.valueOf(sreeenHeight);
        } catch (Exception e) {
            Logger.w("fail to get the resolution", e);
            return "";
        }
    }

    public static String getDeviceId(@NonNull final Context context) {
        // A cached ID is reused for up to 1000*60*10 = 600000 ms; an empty ID or a zero time
        // forces a fresh lookup.
        if (!TextUtils.isEmpty(cachedDeviceId)
                && cachedDeviceIdTime > 0
                && (new Date().getTime() - cachedDeviceIdTime) < 1000 * 60 * 10) {
            return cachedDeviceId;
        }

        String deviceId = "";

        // With no stored flag or the flag 0, the method returns an empty string at once, before
        // touching telephony or any stored ID, and caches nothing.
        String privacy = (String) SharedPreferenceUtils.getValue("NORMEVIO_SP", "RIVACY_KEY", String.class);
        if (TextUtils.isEmpty(privacy) || "0".equals(privacy)) {
            return deviceId;
        }

        TelephonyManager mTelephonyManager = ((TelephonyManager)
                context.getSystemService(Context.TELEPHONY_SERVICE));
        // A null manager is only logged. The getDeviceId call below sits inside the try, so
        // whatever it throws is caught and logged, and the fallbacks still run.
        if( mTelephonyManager == null ) {
            Logger.w("No IMEI.");
        }

        try {
            // Without READ_PHONE_STATE the telephony read is skipped and deviceId stays empty.
            if (checkPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                deviceId = mTelephonyManager.getDeviceId();
            }
        } catch (Exception e) {
            Logger.e ("No IMEI.", e);
        }

        if (!TextUtils.isEmpty(deviceId)) {
            Logger.d("成功获取设备IMEI：" + deviceId);
            cachedDeviceId = deviceId;
            cachedDeviceIdTime = new Date().getTime();
            return deviceId;
        } else{
            // First fallback: the value held in memory by CacheDataSource is returned at once, and
            // a queued task writes it to the file only if the file has none.
            String localDeviceId = CacheDataSource.getsDeviceId();
            if(!TextUtils.isEmpty(localDeviceId)){
                Logger.d("内存中获取设备唯一标识id：" + localDeviceId);
                final String id = localDeviceId;
                TaskScheduler.execute(() -> ensureDeviceIdSaved(context, id));
                return localDeviceId;
            }
            // Second fallback: the SharedPreferences value is also copied into memory, and the
            // file is filled by a queued task in the same way.
            localDeviceId = (String) SharedPreferenceUtils.getValue("NORMEVIO_SP", "SP_DEVICES_ID", String.class);
            if(!TextUtils.isEmpty(localDeviceId)){
                CacheDataSource.setsDeviceId(localDeviceId);
                Logger.d("SP中获取设备唯一标识id：" + localDeviceId);
                final String id = localDeviceId;
                TaskScheduler.execute(() -> ensureDeviceIdPersisted(context, id));
                cachedDeviceId = deviceId;
                cachedDeviceIdTime = new Date().getTime();
                return localDeviceId;
            }
            // Third fallback: the file value is written back to SharedPreferences and to memory so
            // the earlier lookups find it next time, and it is cached for ten minutes.
            localDeviceId = DeviceUtils.readDeviceID(context);
            if(!TextUtils.isEmpty(localDeviceId)){
                Map<String, Object> saveMap = new HashMap<>();
                saveMap.put("SP_DEVICES_ID", localDeviceId);
                SharedPreferenceUtils.save("NORMEVIO_SP", saveMap);
                CacheDataSource.setsDeviceId(localDeviceId);
                Logger.d("文件中获取设备唯一标识id：" + localDeviceId);
                cachedDeviceId = localDeviceId;
                cachedDeviceIdTime = new Date().getTime();
                return localDeviceId;
            }
            // Last resort when every store is empty; this method neither stores nor caches the new
            // value itself.
            localDeviceId = DeviceUtils.getNewDeviceId(context);
            Logger.d("直接获取设备唯一标识id：" + localDeviceId);
            return localDeviceId;
        }
    }

    /**
     * Runs as a task queued through TaskScheduler and writes the ID only when the file read
     * returns empty, so this method never replaces an existing file value.
     */
    private static void ensureDeviceIdPersisted(final Context context, final String id) {
        String localDeviceId = DeviceUtils.readDeviceID(context);
        if(TextUtils.isEmpty(localDeviceId)){
            DeviceUtils.saveDeviceID(id, context);
        }
    }
    /**
     * Same read-then-save step as ensureDeviceIdPersisted, queued from the in-memory branch.
     */
    private static void ensureDeviceIdSaved(final Context context, final String id) {
        String localDeviceId = DeviceUtils.readDeviceID(context);
        if(TextUtils.isEmpty(localDeviceId)){
            DeviceUtils.saveDeviceID(id, context);
        }

    }

    public static String getPackageName(@NonNull Context context) {
        return context.getPackageName();
    }
    public static String getVersionName(@NonNull Context context) {
        String version = "";

        try {
            version = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }

        return version;
    }

    /**
     * The app's versionCode as text; "" when this package cannot be found.
     */
    public static String getVersionCode(@NonNull Context context) {
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The distribution channel from the manifest meta-data UMENG_CHANNEL; "" when absent.
     */
    public static String getMetaChannel(@NonNull Context context) {
        try {
            android.os.Bundle metaData = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // metaData is null when the manifest declares no meta-data. A numeric value is kept in
            // the Bundle as a number, so toString turns it back into text.
            Object channel = metaData == null ? null : metaData.get("UMENG_CHANNEL");
            return channel == null ? "" : channel.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getMacAddr(@NonNull Context context) {
        String mac = "";

        try {
            WifiManager wifiManager = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE));

            // Without ACCESS_WIFI_STATE the address stays empty and a warning is logged. A missing
            // WifiManager or missing connection info throws inside the try and also yields an
            // empty string.
            if(checkPermission(context, Manifest.permission.ACCESS_WIFI_STATE)){
                mac =  wifiManager.getConnectionInfo().getMacAddress();
            }else{
                Logger.w("Could not get mac address.[" + Manifest.permission.ACCESS_WIFI_STATE + "]");
            }
            return mac;
        } catch (Exception e) {
            Logger.e("Could not get mac address." + e.toString());
        }

        return mac;
    }
}
