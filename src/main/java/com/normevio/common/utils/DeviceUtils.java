/*
 * Collects device and ROM facts for an Android app: the ROM vendor and version from system
 * properties, screen size and density, a MAC address, hints of root access, and a hashed device
 * identifier that persists across runs. The first call to check detects the ROM and stores its
 * name and version in static fields, which getName, getVersion, getSystem and the is* predicates
 * then read. The identifier path starts at firstGetNewDeviceId, which reads the id from a file in
 * the cache directory, refills that file from SharedPreferences when it is empty, and otherwise
 * calls getNewDeviceId to hash telephony id, android_id, serial and a build-derived UUID. File
 * reads and writes happen only when the preference RIVACY_KEY holds "1", and both the generated id
 * and the file content sit in time-limited static caches.
 */
package com.normevio.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.normevio.common.Common;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * 设备信息工具类
 */
public class DeviceUtils {


    /**
     * Android API level numbers for early releases, comparable with the value from
     * getSDKVersionInt.
     */
    public static final int SDK_VERSION_1_5 = 3;
    public static final int SDK_VERSION_1_6 = 4;
    public static final int SDK_VERSION_2_0 = 5;
    public static final int SDK_VERSION_2_0_1 = 6;
    public static final int SDK_VERSION_2_1 = 7;
    public static final int SDK_VERSION_2_2 = 8;
    public static final int SDK_VERSION_2_3 = 9;
    public static final int SDK_VERSION_2_3_3 = 10;
    public static final int SDK_VERSION_3_0 = 11;
    /**
     * Values that getSystem returns for the three ROM families it recognizes.
     */
    public static final String SYS_EMUI = "sys_emui";
    public static final String SYS_MIUI = "sys_miui";
    public static final String SYS_FLYME = "sys_flyme";
    // huawei
    private static final String PROP_EMUI_API_LEVEL = "ro.build.hw_emui_api_level";
    /**
     * System property keys that check reads through getProp; PROP_EMUI_VERSION and
     * PROP_EMUI_VERSION_ALT hold the same key, as do the two MIUI name constants.
     */
    private static final String PROP_EMUI_VERSION = "ro.build.version.emui";
    private static final String PROP_HW_SYSTEM_VERSION = "ro.confg.hw_systemversion";
    private static final String PROP_EMUI_VERSION_ALT = "ro.build.version.emui";
    private static final String PROP_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
    private static final String PROP_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    private static final String PROP_MIUI_UI_NAME = "ro.miui.ui.version.name";
    // miui
    private static final String PROP_MIUI_STORAGE = "ro.miui.internal.storage";
    // oppo
    private static final String PROP_OPPO_ROM_VERSION = "ro.build.version.opporom";
    // vivo
    private static final String PROP_VIVO_OS_VERSION = "ro.vivo.os.version";
    // smartisan
    private static final String PROP_SMARTISAN_VERSION = "ro.smartisan.version";
    /**
     * Names that check compares against; QIKU is never set by a property probe and can only match
     * through the manufacturer fallback in check.
     */
    public static final String ROM_EMUI = "EMUI";
    public static final String ROM_MIUI = "MIUI";
    public static final String ROM_OPPO = "OPPO";
    public static final String ROM_VIVO = "VIVO";
    public static final String ROM_FLYME = "FLYME";
    public static final String ROM_SMARTISAN = "SMARTISAN";
    public static final String ROM_QIKU = "QIKU";
    /**
     * Both are written together by the first call to check and never cleared, so ROM detection
     * runs once per process.
     */
    private static String cachedRomName;
    private static String cachedVersion;
    /**
     * Relative to the app cache directory, so the id file lives inside app-private storage.
     */
    private static final String CACHE_DIR_PATH = "AirEb/cache/devices";
    //设备唯一标识文件名
    private static final String DEVICE_ID_FILE_NAME = ".DEVICES";
    /**
     * Last id built by getNewDeviceId and its time in milliseconds; the id is reused for ten
     * minutes.
     */
    private static String cachedDeviceId;
    private static long cachedDeviceIdTime = 0;
    /**
     * Last content read by readDeviceID and its time in milliseconds; reused for five minutes.
     */
    private static String cachedFileDeviceId;
    private static long cachedFileReadTime = 0;

    /**
     * 将字节数组转为大写十六进制字符串
     */
    private static String toHexString(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF treats the byte as unsigned, so byte -1 gives "ff" rather than a
            // sign-extended "ffffffff".
            String hex = Integer.toHexString(0xFF & bytes[i]);
            // A byte below 16 yields one digit, e.g. 10 gives "a", padded to "0a"; every byte
            // therefore gives two chars and a 20-byte SHA-1 gives 40.
            if (hex.length() == 1) {
                builder.append('0');
            }
            builder.append(hex);
        }
        // Upper case here; getNewDeviceId lowercases the result again.
        return builder.toString().toUpperCase(Locale.CHINA);
    }


    /**
     * 获取android_id，对于每个User、app、device组合的唯一值
     */
    private static String getAndroidId(Context context) {
        String androidId = "";
        try {
            // Any exception leaves "", and callers in this class also check for null.
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return androidId;
    }

    /**
     * 检查手机当前的ROM是否是预期的ROM名称（一般在应用开始启动时调用）
     *
     * @param name ROM名称
     * @return boolean
     */
    public static boolean check(String name) {
        // After the first call only the cached name is compared, so properties are never re-read.
        if (cachedRomName != null) {
            return cachedRomName.equals(name);
        }

        // Probe order decides which vendor wins when several properties are set; each assignment
        // stores the matched property's value as the version, and TextUtils.isEmpty treats both
        // null from getProp and "" as absent.
        if (!TextUtils.isEmpty(cachedVersion = getProp(PROP_MIUI_VERSION_NAME))) {
            cachedRomName = ROM_MIUI;
        } else if (!TextUtils.isEmpty(cachedVersion = getProp(PROP_EMUI_VERSION))) {
            cachedRomName = ROM_EMUI;
        } else if (!TextUtils.isEmpty(cachedVersion = getProp(PROP_OPPO_ROM_VERSION))) {
            cachedRomName = ROM_OPPO;
        } else if (!TextUtils.isEmpty(cachedVersion = getProp(PROP_VIVO_OS_VERSION))) {
            cachedRomName = ROM_VIVO;
        } else if (!TextUtils.isEmpty(cachedVersion = getProp(PROP_SMARTISAN_VERSION))) {
            cachedRomName = ROM_SMARTISAN;
        } else {
            // No vendor property matched, so Flyme is recognized by the display id containing
            // "FLYME" in any case, with the whole display string kept as version.
            cachedVersion = Build.DISPLAY;
            if (cachedVersion.toUpperCase().contains(ROM_FLYME)) {
                cachedRomName = ROM_FLYME;
            } else {
                // Falls back to the manufacturer in upper case, e.g. "qiku" becomes "QIKU", which
                // is how is360 can match.
                cachedVersion = "unknown";
                cachedRomName = Build.MANUFACTURER.toUpperCase();
            }
        }
        return cachedRomName.equals(name);
    }

    /**
     * 获得设备唯一标识文件
     *
     * @param context
     * @return
     */
    private static File getDeviceIdFile(Context context) {
        // The result of mkdirs is not checked; if the directory is missing, the later file open
        // throws and the caller logs it.
        File root = new File(context.getCacheDir(), CACHE_DIR_PATH);
        if (!root.exists()) {
            root.mkdirs();
        }
        return new File(root, DEVICE_ID_FILE_NAME);
    }

    /**
     * 计算字符串的SHA1摘要
     *
     * @param content 字符串
     * @return 摘要字节
     */
    static private byte[] sha1(String content) {
        try {
            // Any failure returns an empty array, which toHexString turns into "" and
            // getNewDeviceId then replaces with a random UUID.
            MessageDigest digest = MessageDigest.getInstance("SHA1");
            digest.reset();
            digest.update(content.getBytes("UTF-8"));
            return digest.digest();
        } catch (Exception e) {
            return "".getBytes();
        }
    }

    /**
     * 获取DeviceId，出错时返回空字符串
     *
     * @param mContext
     * @return
     */
    @SuppressLint("MissingPermission")
    private static String getTelephonyDeviceId(Context mContext) {
        String deviceId = "";
        try {
            // A SecurityException without the phone-state permission, or any other exception,
            // yields ""; a null from getDeviceId is filtered by the null check in getNewDeviceId.
            TelephonyManager telephonyManager = ((TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE));
            deviceId = telephonyManager.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceId;
    }

    /**
     * Initializes the device id at startup: takes the id from the file, copies the
     * SharedPreferences id into the file when the file gives nothing, and generates a new id only
     * when both are empty.
     */
    public static void firstGetNewDeviceId(Context context) {
        Logger.d("开始初始化设备id");
        // readDeviceID returns "" when the flag is off and null when the file cannot be read; both
        // count as empty below.
        String fileDeviceId = DeviceUtils.readDeviceID(context);
        String spDeviceId = (String) SharedPreferenceUtils.getValue("NORMEVIO_SP", "SP_DEVICES_ID", String.class);
        // Refills the file from preferences only when the file gave nothing and preferences hold
        // an id.
        if (!TextUtils.isEmpty(spDeviceId) && TextUtils.isEmpty(fileDeviceId) && !spDeviceId.equals(fileDeviceId)) {
            if (TextUtils.isEmpty(fileDeviceId) && !TextUtils.isEmpty(spDeviceId)) {
                fileDeviceId = spDeviceId;
                DeviceUtils.saveDeviceID(fileDeviceId, context);
            }
        }
        if (TextUtils.isEmpty(fileDeviceId)) {
            // getNewDeviceId writes the new id to both the file and preferences itself.
            fileDeviceId = DeviceUtils.getNewDeviceId(context);
        }
        Logger.d("结束初始化设备id--->deviceId=" + fileDeviceId);
    }

    /**
     * 通过shell获取mac地址
     */
    private static String getMacFromShell() {
        // Asks for the wifi interface name, then reads its address from sysfs; a result code other
        // than 0 at either step ends in the placeholder below.
        ShellUtils.CommandResult result = ShellUtils.execCmd("getprop wifi.interface", false);
        if (result.result == 0) {
            String interfaceName = result.successMsg;
            if (interfaceName != null) {
                result = ShellUtils.execCmd("cat /sys/class/net/" + interfaceName + "/address", false);
                if (result.result == 0) {
                    String mac = result.successMsg;
                    if (mac != null) {
                        return mac;
                    }
                }
            }
        }
        // Same placeholder string as the other MAC helpers; getMacAddress treats it as "not
        // found".
        return "02:00:00:00:00:00";
    }

    /**
     * 返回当前屏幕对象。
     *
     * @param context 上下文，为null时使用应用的Application
     * @return 当前屏幕对象
     */
    @SuppressWarnings("deprecation")
    @SuppressLint("WrongConstant")
    public static Display getDefaultDisplay(Context context) {
        // A null context falls back to the application from Common.
        final Context appContext =
                (context == null) ? Common.getApplication() : context.getApplicationContext();
        final Object object = appContext.getSystemService(Context.WINDOW_SERVICE);
        final WindowManager windowManager = (WindowManager) object;
        return windowManager.getDefaultDisplay();
    }

    /**
     * 获取设备型号
     *
     * @return
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * 返回显示信息。
     *
     * @param context 上下文
     * @return 显示信息
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics dm;
        if (null == context) {
            // Metrics come from the application context's resources, not the passed context's own.
            dm = Common.getApplication().getApplicationContext().getResources().getDisplayMetrics();
        } else {
            dm = context.getApplicationContext().getApplicationContext().getResources().getDisplayMetrics();
        }

        return dm;
    }

    /**
     * 获取MAC地址，依次尝试WifiManager、NetworkInterface和shell，都失败时返回空字符串
     */
    public static String getMacAddress(Context context) {
        Context appContext;
        if (context == null) {
            appContext = Common.getApplication();
        } else {
            appContext = context.getApplicationContext();
        }

        // Tries WifiManager, then NetworkInterface, then shell, each returning the placeholder on
        // failure; a null from WifiInfo is not equal to the placeholder and is returned as is.
        String mac = getMacFromWifiManager(appContext);
        if (!"02:00:00:00:00:00".equals(mac)) {
            return mac;
        }
        mac = getMacFromNetworkInterface();
        if (!"02:00:00:00:00:00".equals(mac)) {
            return mac;
        }
        mac = getMacFromShell();
        if (!"02:00:00:00:00:00".equals(mac)) {
            return mac;
        }
        // All three sources gave the placeholder.
        return "";
    }

    private static String getMacFromNetworkInterface() {
        try {
            // Any exception while listing interfaces or reading the address ends in the
            // placeholder.
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                // Only the interface named wlan0, in any case, is used; others and those without a
                // hardware address are skipped.
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null || macBytes.length <= 0) {
                    continue;
                }
                StringBuilder mac = new StringBuilder();
                for (byte b : macBytes) {
                    // E.g. bytes 0x1a and 0xf0 give "1a:f0:", and the trailing colon is removed to
                    // give "1a:f0"; digits here are lower case.
                    mac.append(String.format("%02x:", b));
                }
                return mac.deleteCharAt(mac.length() - 1).toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "02:00:00:00:00:00";
    }

    @SuppressLint("HardwareIds")
    private static String getMacFromWifiManager(Context context) {
        try {
            Context appContext;
            if (context == null) {
                appContext = Common.getApplication();
            } else {
                appContext = context.getApplicationContext();
            }

            WifiManager wm = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
            if (wm != null) {
                WifiInfo wi = wm.getConnectionInfo();
                if (wi != null) {
                    return wi.getMacAddress();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "02:00:00:00:00:00";
    }

    /**
     * 魅族flymeOS系统Flag
     *
     * @return
     */
    public static String getMeizuFlymeOSFlag() {
        // Reads ro.build.display.id through reflection, "" when that fails.
        return getSystemProperty("ro.build.display.id", "");
    }

    public static String getName() {
        if (cachedRomName == null) {
            // Called only to fill the cache; its boolean result is ignored.
            check("");
        }
        return cachedRomName;
    }

    /**
     * 新的获取唯一标识
     *
     * @param mContext
     * @return deviceId
     */
    public static String getNewDeviceId(Context mContext) {

        // 10分钟内直接返回缓存的标识
        if (!TextUtils.isEmpty(cachedDeviceId) && cachedDeviceIdTime > 0
                && (new Date().getTime() - cachedDeviceIdTime) < 10 * 60 * 1000) {
            // Within ten minutes (600000 ms) of the last build the cached id is returned without
            // touching the file or preferences.
            return cachedDeviceId;
        }

        // Joins non-empty parts with "|", e.g. no telephony id, android_id "abc" and serial "S1"
        // give "abc|S1|" followed by the 32 dashless UUID chars; missing parts leave no empty
        // slot.
        StringBuilder fString = new StringBuilder();
        //获取DeviceId
        String devicesId = getTelephonyDeviceId(mContext);
        //获取AndroidId
        String androidId = getAndroidId(mContext);
        //获取序列号
        String serial = getSerial();
        // getBuildUuid returns "" on failure, so replace never runs on null.
        String uuid = getBuildUuid().replace("-", "");
        if (devicesId != null && devicesId.length() > 0) {
            fString.append(devicesId).append("|");
        }
        if (androidId != null && androidId.length() > 0) {
            fString.append(androidId).append("|");
        }
        if (serial != null && serial.length() > 0) {
            fString.append(serial).append("|");
        }
        if (uuid != null && uuid.length() > 0) {
            fString.append(uuid);
        }
        if (fString.length() > 0) {
            //sha1摘要
            byte[] bytes = sha1(fString.toString());
            try {
                fString = new StringBuilder(toHexString(bytes));
                if ("".equals(fString.toString())) {
                    fString = new StringBuilder();
                }
            } catch (Exception e) {
                e.printStackTrace();
                fString = new StringBuilder();
            }

        }
        if (TextUtils.isEmpty(fString.toString())) {
            // Used when every source was empty or hashing failed; a new random value is made on
            // each call once the cache expires, so only the persisted copies keep it stable.
            fString = new StringBuilder(UUID.randomUUID().toString().replace("-", ""));
        }
        // The normal result is 40 lower-case hex chars, the random fallback 32.
        String deviceId = fString.toString().toLowerCase();
        cachedDeviceId = deviceId;
        cachedDeviceIdTime = new Date().getTime();
        // 更新文件里面的数据
        saveDeviceID(deviceId, mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("SP_DEVICES_ID", deviceId);
        SharedPreferenceUtils.save("NORMEVIO_SP", map);
        return deviceId;
    }

    /**
     * 获取序列号
     *
     * @return
     */
    private static String getSerial() {
        String serial = "";
        try {
            // The try only covers exceptions thrown while reading the field.
            serial = Build.SERIAL;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serial;
    }

    /**
     * 根据android手机设备的硬件信息生成UUID，作为设备的唯一id标记
     *
     * @return 设备硬件信息的标记id
     */
    private static String getBuildUuid() {
        String uuid = "";
        try {
            String serial = Build.SERIAL;
            // The "+" here is string concatenation: each Build field's length modulo 10 adds one
            // digit, so a BOARD of length 12 adds "2" after the fixed prefix.
            String uniqueId = "68590422"
                    + Build.BOARD.length() % 10
                    + Build.BRAND.length() % 10
                    + Build.DEVICE.length() % 10
                    + Build.HARDWARE.length() % 10
                    + Build.ID.length() % 10
                    + Build.MODEL.length() % 10
                    + Build.PRODUCT.length() % 10
                    + serial.length() % 10;
            // Both int hash codes are widened to the long halves of the UUID, so devices with the
            // same length digits and serial get the same UUID; a null serial throws and leaves "".
            uuid = new UUID(uniqueId.hashCode(), serial.hashCode()).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uuid;
    }

    /**
     * 获取系统属性
     *
     * @param key the key of property
     * @return the value, or null if reading fails
     */
    public static String getProp(String key) {
        String value = null;
        BufferedReader input = null;
        try {
            // Runs the external getprop command and keeps only its first output line; with no
            // output readLine gives null.
            Process process = Runtime.getRuntime().exec(
                    "getprop " + key);
            input = new BufferedReader(new InputStreamReader(process.getInputStream()),
                    1024);
            value = input.readLine();
            input.close();
        } catch (IOException e) {
            try {
                if (input != null) {
                    input.close();
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            // Any IOException while starting or reading returns null.
            return null;
        } finally {
            // Closing again after the close above has no effect on a BufferedReader.
            try {
                if (input != null) {
                    input.close();
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
        return value;
    }

    public static String getSDKVersion() {
        // Build.VERSION.SDK is the API level as a string.
        return Build.VERSION.SDK;
    }

    public static int getSDKVersionInt() {
        // Gives 0 when the string cannot be parsed.
        return parseInt(Build.VERSION.SDK, 0);
    }

    /**
     * 返回屏幕缩放密度，值为0.75（120dpi）, 1.0（160dpi）,1.5(240dpi)。
     *
     * @param context 上下文
     * @return 屏幕缩放密度。
     */
    public static float getScreenDensity(Context context) {
        DisplayMetrics dm = getDisplayMetrics(context);
        return dm.density;
    }

    /**
     * 返回屏幕密度DPI。
     *
     * @param context 上下文。
     * @return 屏幕密度DPI。
     */
    public static int getScreenDensityDpi(Context context) {
        final Context appContext =
                (null == context) ? Common.getApplication() : context.getApplicationContext();

        final DisplayMetrics dm = getDisplayMetrics(appContext);
        return dm.densityDpi;
    }

    /**
     * 返回屏幕的高。
     *
     * @param context 上下文。
     * @return 屏幕的高。
     */
    public static int getScreenHeight(Context context) {
        final Display display = getDefaultDisplay(context);
        // Height comes from the default display, unlike getScreenHeightPixels, which uses resource
        // metrics.
        return display.getHeight();
    }

    /**
     * 返回屏幕的像素高度。
     *
     * @param context 上下文。
     * @return 屏幕的像素高度。
     */
    public static int getScreenHeightPixels(Context context) {
        final DisplayMetrics dm = getDisplayMetrics(context);
        return dm.heightPixels;
    }

    /**
     * 返回屏幕的尺寸。
     */
    public static Rect getScreenRect(Context context) {
        final Context appContext = (null == context) ?
                Common.getApplication() : context.getApplicationContext();
        final Display display = getDefaultDisplay(appContext);

        final int width = display.getWidth();
        final int height = display.getHeight();

        return new Rect(0, 0, width, height);
    }

    /**
     * 返回屏幕的水平像素数。
     *
     * @param context 上下文。
     * @return 屏幕的水平像素数。
     */
    public static int getScreenWidth(Context context) {
        final Object object;
        final Context appContext =
                (null == context) ? Common.getApplication() : context.getApplicationContext();

        // Same window service lookup as getDefaultDisplay, written out here.
        object = appContext.getSystemService(Context.WINDOW_SERVICE);

        final WindowManager windowManager = (WindowManager) object;
        final Display display = windowManager.getDefaultDisplay();

        return display.getWidth();
    }

    /**
     * 返回屏幕的像素宽度。
     *
     * @param context 上下文。
     * @return 屏幕的像素宽度。
     */
    public static int getScreenWidthPixels(Context context) {
        final Context appContext =
                (null == context) ? Common.getApplication() : context.getApplicationContext();

        final DisplayMetrics dm = getDisplayMetrics(appContext);
        return dm.widthPixels;
    }

    public static String getSystem() {
        // check caches a single ROM name, so at most one of these tests is true.
        if (DeviceUtils.isMiui()) {
            return SYS_MIUI;
        }
        if (DeviceUtils.isEmui()) {
            return SYS_EMUI;
        }
        if (DeviceUtils.isFlyme()) {
            return SYS_FLYME;
        }
        return "";
    }

    public static String getVersion() {
        if (cachedVersion == null) {
            check("");
        }
        return cachedVersion;
    }

    public static boolean is360() {
        // Neither name comes from a property probe, so both can only match the upper-cased
        // manufacturer.
        return check(ROM_QIKU) || check("360");
    }

    public static boolean isDeviceRoot() {
        String[] path = {"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/",
                "/system/bin/failsafe/", "/data/local/xbin/", "/data/local/bin/", "/data/local/"};
        boolean rootFound = false;

        // The bound 8 equals the array length; any existing file named su in a listed directory
        // counts as root.
        for (int i = 0; i < 8; i++) {
            if (new File(path[i] + "su").exists()) {
                rootFound = true;
                break;
            }
        }
        return rootFound;
    }

    public static boolean isEmui() {
        return check(ROM_EMUI);
    }

    public static boolean isFlyme() {
        return check(ROM_FLYME);
    }

    public static boolean isMiui() {
        return check(ROM_MIUI);
    }

    public static boolean isOppo() {
        return check(ROM_OPPO);
    }

    public static boolean isSmartisan() {
        return check(ROM_SMARTISAN);
    }

    public static boolean isVivo() {
        return check(ROM_VIVO);
    }

    /**
     * 获取系统属性
     *
     * @param propName     属性名
     * @param defaultValue 默认值
     * @return 系统属性名对应的值
     */
    private static String getSystemProperty(String propName, String defaultValue) {
        String line;
        try {
            // SystemProperties is looked up by name; invoke ignores the receiver for this static
            // method, and any failure returns the default.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            line = (String) (get.invoke(c, propName, defaultValue));
        } catch (Exception ignored) {
            return defaultValue;
        }
        return line;
    }

    /**
     * 字符串转int
     *
     * @param str
     * @param def
     * @return
     */
    public static int parseInt(String str, int def) {
        try {
            // Null keeps def, and a non-numeric string is caught and keeps def, e.g. "28" gives 28
            // while "abc" gives def.
            if (str != null) {
                def = Integer.parseInt(str);
            }
        } catch (NumberFormatException e) {
            // 解析失败时返回默认值
        }
        return def;
    }

    /**
     * 读取设备唯一标识
     *
     * @param context
     * @return
     */
    public static String readDeviceID(Context context) {
        String isOpen = (String) SharedPreferenceUtils.getValue("NORMEVIO_SP", "RIVACY_KEY", String.class);
        // The file is used only when the stored flag is exactly "1"; otherwise "" is returned
        // without touching the file.
        if (!TextUtils.isEmpty(isOpen) && "1".equals(isOpen)) {
            // The five-minute cache is not refreshed by saveDeviceID, so within that window an
            // earlier read wins over a newer save.
            if (!TextUtils.isEmpty(cachedFileDeviceId) && cachedFileReadTime > 0
                    && (new Date().getTime() - cachedFileReadTime) < 5 * 60 * 1000) {
                return cachedFileDeviceId;
            }
            File appFile = getDeviceIdFile(context);
            StringBuffer fContent = new StringBuffer();
            InputStreamReader read;
            try {
                FileInputStream inputStream = new FileInputStream(appFile);
                read = new InputStreamReader(inputStream, "UTF-8");
                BufferedReader bf = new BufferedReader(read);
                int ch;
                // Reads the whole file one char at a time, keeping any whitespace as part of the
                // id.
                while ((ch = bf.read()) > -1) {
                    fContent.append((char) ch);
                }
                bf.close();
                cachedFileDeviceId = fContent.toString();
                cachedFileReadTime = new Date().getTime();
                return cachedFileDeviceId;
            } catch (Exception e) {
                Logger.w("读取设备唯一标识出错", e);
                // Null on any error, including a file that does not exist yet on the first run.
                return null;
            }
        }
        return "";
    }

    /**
     * 存储设备唯一标识
     *
     * @param deviceId
     * @param context
     */
    public static void saveDeviceID(String deviceId, Context context) {
        String isOpen = (String) SharedPreferenceUtils.getValue("NORMEVIO_SP", "RIVACY_KEY", String.class);
        // Same flag gate as readDeviceID; when it is off nothing is written.
        if (!TextUtils.isEmpty(isOpen) && "1".equals(isOpen)) {
            File appFile = getDeviceIdFile(context);
            OutputStreamWriter osw = null;
            try {
                // FileOutputStream truncates the file, so it holds only the latest id.
                osw = new OutputStreamWriter(new FileOutputStream(appFile), "UTF-8");
                osw.write(deviceId);
                osw.close();
            } catch (Exception e) {
                Logger.e("保存设备唯一标识出错", e);
            } finally {
                if (osw != null) {
                    try {
                        osw.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
    }

}
