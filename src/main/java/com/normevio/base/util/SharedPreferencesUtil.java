/*
 * Keeps small app settings such as the user agent, version info, first-run markers, JS-SDK values,
 * token strings, push style, red-dot flags and screen width in Android SharedPreferences, behind a
 * privacy gate. Every accessor first calls getPreferences, which reads the privacy flag from a
 * separate store through SharedPreferenceUtils and yields the private file or null. Each getter
 * and setter calls it twice, once to test and once to use. Setters write one key with commit(), so
 * the write is synchronous and the boolean reports whether it was stored. Getters fall back to a
 * per-key default, which for some keys differs between a missing key and a closed gate.
 */
package com.normevio.base.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.normevio.common.Common;
import com.normevio.common.utils.SharedPreferenceUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * All values live in the Normevio_Private preferences file and can be reached only while the privacy
 * flag is "1". Until then every getter returns its fallback and every setter returns false without
 * writing.
 */
public class SharedPreferencesUtil {
    /**
     * Name of the store that holds the privacy flag; it is handed to SharedPreferenceUtils and
     * never opened directly in this class.
     */
    public static final String NORMEVIO_SP = "NORMEVIO_SP";
    /**
     * Key of the string flag that gates every accessor here; this class only reads it and never
     * writes it.
     */
    public static final String RIVACY_KEY = "RIVACY_KEY";
    /**
     * File name passed to getSharedPreferences; renaming it would make every key below read as
     * missing and return its default.
     */
    public static final String Share_Preferences_Name_Mode_Private = "Normevio_Private";
    //用户代理
    private static final String userAgentKey = "Key_UserAgent";
    //版本号
    private static final String versionKey = "Key_Version";
    //反馈意见是否为第一次进入
    private static final String feedBackDialogIsFirstKey = "Key_FeedBackDialog_IsFirst";
    //发现页日常签到是否为第一次进入
    private static final String signInTipsKey = "Key_Sign_In_Tips";
    //是否是第一次使用软件
    private static final String isFirstTimeKey = "Key_IsFirstTime";
    /**
     * Key for the subscription first-entry marker; getIsFisrtSubscription reads it with "true" as
     * the default.
     */
    private static final String isFisrtSubscriptionKey = "Key_IsFisrt_Subscription";
    //订阅列表是否点击了UC一级接口
    private static final String isClickSubBusinessKey = "Key_IS_CLICK_SUB_BUSINESS";
    //JPUSH 最后传递的一个TAG
    private static final String isJpushTagKey = "Key_IS_JPUSH_TAG";
    //JS-SDK 接口名称
    private static final String jsSdkInterfaceNameKey = "Key_IS_JSSDK_INTERFACE_NAME";
    //JS-SDK URL
    private static final String jsSdkUrlKey = "Key_IS_JSSDK_URL";
    //JS-SDK 防盗码
    private static final String jsSdkPerKey = "Key_IS_JSSDK_PER";
    //JS-SDK 当前域名
    private static final String jsSdkCurrentDomainKey = "Key_IS_JSSDK_CURRENT_DOMAIN";
    //JS-SDK 是否弹出警告
    private static final String jsSdkAlertKey = "Key_IS_JSSDK_ALERT";
    //渠道名
    private static final String channelNameKey = "KEY_IS_CHANNEL_NAME";
    //token
    private static final String tokenKey = "KEY_IS_TOKEN";
    //版本号
    private static final String versionCodeKey = "KEY_IS_VERSION_CODE";
    //token是否过期
    private static final String tokenLimitedKey = "KEY_IS_TOKEN_LIMITED";
    //记录token过期时间
    private static final String tokenLimitedSetTimeKey = "KEY_IS_TOKEN_LIMITED_SETTIME";
    //上次刷新标签的时间
    private static final String tagsNavTimeKey = "KEY_IS_TAGS_NAV_TIME";
    //屏幕宽度
    private static final String screenWidthKey = "KEY_IS_SCREEN_WIDTH";
    private static final String liftNavTagsKey = "LIFT_NAV_TAGS";
    //公告是否显示小红点
    private static final String noticeRedShowKey = "IS_NOTICE_RED_SHOW";
    //私信是否显示小红点
    private static final String privateLettersRedShowKey = "IS_PRIVATE_LETTERS_RED_SHOW";
    //问答详情是否显示为h5界面
    private static final String qaDetailKey = "ISQADEATIL";
    //推送消息样式
    private static final String pushStyleKey = "PUSH_STYLE";
    //收到只有LOGO内容的推送只显示esINFO
    private static final String pushOnlyLogoKey = "PUSH_ONLY_LOGO";
    /**
     * Application context taken once when the class is initialized; while it is null,
     * getPreferences returns null and every accessor falls back.
     */
    private static Context context = Common.getApplication();

    /**
     * Returns the private preferences only when the value under RIVACY_KEY in NORMEVIO_SP is exactly
     * "1" and the context exists. A missing, empty or any other value such as "0" gives null, so
     * callers must null-check.
     */
    public static SharedPreferences getPreferences() {
        // The flag is read again on each call and nothing is cached, so a change to it takes
        // effect on the very next accessor call.
        String privacySetting = (String) SharedPreferenceUtils.getValue(NORMEVIO_SP, RIVACY_KEY, String.class);
        // A null or empty flag skips the equality test and goes straight to the null result.
        if (!TextUtils.isEmpty(privacySetting)) {
            if ("1".equals(privacySetting) && context != null) {
                // Android keeps one SharedPreferences instance per file name in a process, so
                // opening the file by name on every call does not reload it from disk.
                return context.getSharedPreferences(Share_Preferences_Name_Mode_Private, Context.MODE_PRIVATE);
            }
        }
        return null;
    }

    /**
     * 设置当前用户代理
     */
    public static boolean setCurrentUserAgent(String usrAgent) {
        // success stays false when the gate is closed, so a false result does not tell a closed
        // gate apart from a failed disk write.
        boolean success = false;
        if (null != getPreferences()) {
            // getPreferences runs again here and re-reads the flag; commit() blocks the calling
            // thread and returns true only once the value is persisted.
            success = getPreferences().edit().putString(userAgentKey, usrAgent).commit();
        }
        return success;
    }

    /**
     * 获取当前的用户代理
     */
    public static String getCurrentUserAgent() {
        if (null != getPreferences()) {
            // The "" default covers both a missing key and a closed gate, so an empty result does
            // not say which case occurred.
            return getPreferences().getString(userAgentKey, "");
        } else {
            return "";
        }
    }

    /**
     * 是否第一次使用软件
     */
    public static boolean setIsFirstTime(String firstTime) {
        boolean success = false;
        if (null != getPreferences()) {
            // The string goes under the same key that getIsFirstTime reads and treats as a
            // date-time text; no format is checked on the way in.
            success = getPreferences().edit().putString(isFirstTimeKey, firstTime).commit();
        }
        return success;
    }

    /**
     * 保存当前软件版本
     */
    public static boolean setCurrentVersion(String version) {
        boolean success = false;
        if (null != getPreferences()) {
            // Text version kept apart from the int under versionCodeKey that setVersionCode
            // writes; this class never compares the two.
            success = getPreferences().edit().putString(versionKey, version).commit();
        }
        return success;

    }

    /**
     * 读取当前软件版本
     */
    public static String getPreviousVersion() {
        if (null != getPreferences()) {
            // Returns whatever setCurrentVersion last committed, or "" when nothing was stored or
            // the gate is closed.
            return getPreferences().getString(versionKey, "");
        } else {
            return "";
        }
    }

    /**
     * 发现页当前日常签到是否第一次
     */
    public static String getSignInTips() {
        if (null != getPreferences()) {
            // "0" serves both as the missing-key default and as the closed-gate value below, so
            // callers see the two cases alike.
            return getPreferences().getString(signInTipsKey, "0");
        } else {
            return "0";
        }
    }

    /**
     * 保存发现页当前日常签到是否第一次
     */
    public static boolean setSignInTips(String signInTips) {
        boolean success = false;
        if (null != getPreferences()) {
            success = getPreferences().edit().putString(signInTipsKey, signInTips).commit();
        }
        return success;
    }

    /**
     * 获取用户是否第一次进入反馈意见界面
     */
    public static String getFeedBackDialogIsFirst() {
        if (null != getPreferences()) {
            // A missing key reads as "true", but a closed gate returns "" below, so a caller
            // testing for "true" treats a closed gate as not first.
            return getPreferences().getString(feedBackDialogIsFirstKey, "true");
        } else {
            return "";
        }
    }

    /**
     * 保存用户是否第一次进入反馈意见界面
     */
    public static boolean setFeedBackDialogIsFirst(String isFirst) {
        boolean success = false;
        if (null != getPreferences()) {
            success = getPreferences().edit().putString(feedBackDialogIsFirstKey, isFirst).commit();
        }
        return success;
    }

    /**
     * 获取用户是否第一次进入发现界面
     */
    public static String getIsFisrtSubscription() {
        if (null != getPreferences()) {
            // Same split as the feedback flag: "true" for a missing key, "" when the gate is
            // closed.
            return getPreferences().getString(isFisrtSubscriptionKey, "true");
        } else {
            return "";
        }
    }

    /**
     * 保存用户是否第一次进入发现界面
     */
    public static boolean setIsFisrtSubscription(String isFirst) {
        boolean success = false;
        if (null != getPreferences()) {
            success = getPreferences().edit().putString(isFisrtSubscriptionKey, isFirst).commit();
        }
        return success;
    }

    /**
     * 第一次使用软件时间
     */
    public static String getIsFirstTime() {
        if (null != getPreferences()) {
            // SimpleDateFormat uses the default locale and time zone to format the current moment.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date();
            String mDateTime = format.format(date);
            // Until setIsFirstTime stores a value, this default is the current time, so each call
            // returns a fresh timestamp instead of a fixed first-use time.
            return getPreferences().getString(isFirstTimeKey, mDateTime);
        } else {
            return "";
        }
    }

    /**
     * 获取订阅列表是否点击了UC一级接口
     */
    public static String getIsClickSubscription() {
        if (null != getPreferences()) {
            return getPreferences().getString(isClickSubBusinessKey, "");
        } else {
            return "";
        }
    }

    /**
     * 订阅列表是否点击了UC一级接口
     */
    public static boolean setIsClickSubscription(String isClickSub) {
        boolean success = false;
        if (null != getPreferences()) {
            success = getPreferences().edit().putString(isClickSubBusinessKey, isClickSub).commit();
        }
        return success;
    }

    /**
     * 获取JPush最后传递的一个TAG
     */
    public static String getJpushTag() {
        if (null != getPreferences()) {
            // An empty result means no tag was recorded yet or the gate is closed.
            return getPreferences().getString(isJpushTagKey, "");
        } else {
            return "";
        }
    }

    /**
     * 记录JPush最后传递的一个TAG
     */
    public static boolean setJpushTag(String jpushTag) {
        boolean success = false;
        if (null != getPreferences()) {
            success = getPreferences().edit().putString(isJpushTagKey, jpushTag).commit();
        }
        return success;
    }

    /**
     * 获取JS-SDK 接口名称
     */
    public static String getJsSdkInterFaceName() {
        if (null != getPreferences()) {
            return getPreferences().getString(jsSdkInterfaceNameKey, "");
        } else {
            return "";
        }
    }

    /**
     * 记录JS-SDK 接口名称
     */
    public static boolean setJsSdkInterFaceName(String interFaceName) {
        boolean success = false;
        if (null != getPreferences()) {
            success = getPreferences().edit().putString(jsSdkInterfaceNameKey, interFaceName).commit();
        }
        return success;
    }

    /**
     * 获取JS-SDK URL
     */
    public static String getJsSdkUrl() {
        if (null != getPreferences()) {
            return getPreferences().getString(jsSdkUrlKey, "");
        } else {
            return "";
        }
    }

    /**
     * 记录JS-SDK URL
     */
    public static boolean setJsSdkUrl(String jsSdkUrl) {
        boolean success = false;
        if (null != getPreferences()) {
            success = getPreferences().edit().putString(jsSdkUrlKey, jsSdkUrl).commit();
        }
        return success;
    }

    /**
     * 获取JS-SDK 防盗码
     */
    public static String getJsSdkPer() {
        if (null != getPreferences()) {
            return getPreferences().getString(jsSdkPerKey, "");
        } else {
            return "";
        }
    }

    /**
     * 记录JS-SDK 防盗码
     */
    public static boolean setJsSdkPer(String jsSdkPer) {
        boolean success = false;
        if (null != getPreferences()) {
            success = getPreferences().edit().putString(jsSdkPerKey, jsSdkPer).commit();
        }
        return success;
    }

    /**
     * 获取JS-SDK 当前域名
     */
    public static String getJsSdkCurrentDomain() {
        if (null != getPreferences()) {
            return getPreferences().getString(jsSdkCurrentDomainKey, "");
        } else {
            return "";
        }
    }

    /**
     * 记录JS-SDK 当前域名
     */
    public static boolean setJsSdkCurrentDomain(String jsSdkCurrentDomain) {
        boolean success = false;
        if (null != getPreferences()) {
            success = getPreferences().edit().putString(jsSdkCurrentDomainKey, jsSdkCurrentDomain).commit();
        }
        return success;
    }

    /**
     * 获取JS-SDK 是否弹出警告
     */
    public static String getJsSdkAlert() {
        if (null != getPreferences()) {
            return getPreferences().getString(jsSdkAlertKey, "");
        } else {
            return "";
        }
    }

    /**
     * 记录JS-SDK 是否弹出警告
     */
    public static boolean setJsSdkAlert(String jsSdkAlert) {
        boolean success = false;
        if (null != getPreferences()) {
            success = getPreferences().edit().putString(jsSdkAlertKey, jsSdkAlert).commit();
        }
        return success;
    }

    /**
     * 获取当前版本号
     */
    public static int getVersionCode() {
        if (null != getPreferences()) {
            // SharedPreferences.getInt throws ClassCastException if this key holds a non-int
            // value, so the key must be written only through setVersionCode.
            return getPreferences().getInt(versionCodeKey, 0);
        } else {
            return 0;
        }
    }

    /**
     * 设置当前版本号
     */
    public static boolean setVersionCode(int versionCode) {
        boolean success = false;
        if (null != getPreferences()) {
            success = getPreferences().edit().putInt(versionCodeKey, versionCode).commit();
        }
        return success;
    }

    /**
     * 获取token
     */
    public static String getToken() {
        if (null != getPreferences()) {
            // "" stands for no token and also for a closed gate; callers cannot tell a logged-out
            // state from a closed gate by this value.
            return getPreferences().getString(tokenKey, "");
        } else {
            return "";
        }
    }

    /**
     * 设置token
     */
    public static boolean setToken(String token) {
        boolean success = false;
        if (null != getPreferences()) {
            success = getPreferences().edit().putString(tokenKey, token).commit();
        }
        return success;
    }

    /**
     * The expired marker is kept as free text; nothing here parses it, so its meaning rests on
     * what callers store.
     */
    public static boolean setTokenLimited(String tokenLimited) {
        boolean success = false;
        if (null != getPreferences()) {
            success = getPreferences().edit().putString(tokenLimitedKey, tokenLimited).commit();
        }
        return success;
    }

    public static String getTokenLimited() {
        if (null != getPreferences()) {
            return getPreferences().getString(tokenLimitedKey, "");
        } else {
            return "";
        }
    }


    /**
     * The expiry set time is stored as a string, unlike tagsNavTime which is a long, so readers
     * must parse it themselves.
     */
    public static boolean setTokenLimitedTime(String tokenLimitedTime) {
        boolean success = false;
        if (null != getPreferences()) {
            success = getPreferences().edit().putString(tokenLimitedSetTimeKey, tokenLimitedTime).commit();
        }
        return success;
    }

    public static String getTokenLimitedTime() {
        if (null != getPreferences()) {
            return getPreferences().getString(tokenLimitedSetTimeKey, "");
        } else {
            return "";
        }
    }

    /**
     * 设置上次刷新标签的时间
     */
    public static boolean setTagsNavTime(long tagsNavTime) {
        boolean success = false;
        if (null != getPreferences()) {
            // Written with putLong, so it has to be read back with getLong as getTagsNavTime does.
            success = getPreferences().edit().putLong(tagsNavTimeKey, tagsNavTime).commit();
        }
        return success;
    }

    /**
     * 获取上次刷新标签的时间
     */
    public static long getTagsNavTime() {
        if (null != getPreferences()) {
            // 0 means the tags were never refreshed or the gate is closed; elapsed-time math
            // against it gives the full current time.
            return getPreferences().getLong(tagsNavTimeKey, 0);
        } else {
            return 0;
        }
    }

    /**
     * 设置屏幕宽度
     */
    public static boolean setScreenWidth(int screenWidth) {
        boolean success = false;
        if (null != getPreferences()) {
            // Stored as an int in whatever unit the caller passes; getScreenWidth at the end of
            // the class reads it back.
            success = getPreferences().edit().putInt(screenWidthKey, screenWidth).commit();
        }
        return success;
    }

    /**
     * 获取是否显示小红点
     */
    public static boolean getShowNoticeRed() {
        if (null != getPreferences()) {
            // false for both a missing key and a closed gate, so the dot stays hidden until true
            // is committed while the gate is open.
            return getPreferences().getBoolean(noticeRedShowKey, false);
        } else {
            return false;
        }
    }

    /**
     * 是否显示小红点
     */
    public static boolean setShowNoticeRed(boolean isShowNoticeRed) {
        boolean success = false;
        if (null != getPreferences()) {
            success = getPreferences().edit().putBoolean(noticeRedShowKey, isShowNoticeRed).commit();
        }
        return success;
    }

    /**
     * 获取是否显示小红点
     */
    public static boolean getShowPrivateLettersRed() {
        if (null != getPreferences()) {
            // Same fallbacks as the notice flag: false whether the key is missing or the gate is
            // closed.
            return getPreferences().getBoolean(privateLettersRedShowKey, false);
        } else {
            return false;
        }
    }

    /**
     * 是否显示小红点
     */
    public static boolean setShowPrivateLettersRed(boolean isShowPrivateLettersRed) {
        boolean success = false;
        if (null != getPreferences()) {
            success = getPreferences().edit().putBoolean(privateLettersRedShowKey, isShowPrivateLettersRed).commit();
        }
        return success;
    }

    /**
     * 获取问答详情是否是h5界面
     */
    public static boolean getIsQaDeatil() {
        if (null != getPreferences()) {
            // A missing key defaults to true, yet a closed gate gives false below, so the two
            // fallbacks disagree for this flag.
            return getPreferences().getBoolean(qaDetailKey, true);
        } else {
            return false;
        }
    }

    /**
     * 设置问答详情的样式
     */
    public static boolean setIsQaDeatil(boolean isQaDeatil) {
        boolean success = false;
        if (null != getPreferences()) {
            success = getPreferences().edit().putBoolean(qaDetailKey, isQaDeatil).commit();
        }
        return success;
    }

    /**
     * 推送消息样式
     */
    public static String getPushStyle() {
        if (null != getPreferences()) {
            // The style default "0" matches the closed-gate value, so an unset style and a closed
            // gate behave alike.
            return getPreferences().getString(pushStyleKey, "0");
        } else {
            return "0";
        }
    }

    /**
     * 推送消息样式
     */
    public static boolean setPushStyle(String pushStyle) {
        boolean success = false;
        if (null != getPreferences()) {
            success = getPreferences().edit().putString(pushStyleKey, pushStyle).commit();
        }
        return success;
    }

    /**
     * 推送只有LOGO
     */
    public static String getPushOnlyLogo() {
        if (null != getPreferences()) {
            // "" means no only-logo setting was stored or the gate is closed.
            return getPreferences().getString(pushOnlyLogoKey, "");
        } else {
            return "";
        }
    }

    /**
     * 推送只有LOGO
     */
    public static boolean setPushOnlyLogo(String pushOnlyLogo) {
        boolean success = false;
        if (null != getPreferences()) {
            success = getPreferences().edit().putString(pushOnlyLogoKey, pushOnlyLogo).commit();
        }
        return success;
    }

    /**
     * 获取最新屏幕宽度
     */
    public static int getScreenWidth() {
        if (null != getPreferences()) {
            // 0 means no width was stored or the gate is closed; callers need their own fallback
            // before using it in layout math.
            return getPreferences().getInt(screenWidthKey, 0);
        } else {
            return 0;
        }
    }
}
