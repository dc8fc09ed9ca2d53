/*
 * Static helpers that turn values into display text: capped counts, blank checks, HTML entity
 * decoding, two-decimal numbers, verified-account type mapping and server error messages.
 * loginSuccess copies fields of a login CCResult into CacheDataSource, but only while no user id
 * is cached. The other methods keep no state.
 */
package com.normevio.base.util;

import android.text.TextUtils;

import com.billy.cc.core.component.CCResult;
import com.normevio.base.R;
import com.normevio.common.data.CacheDataSource;
import com.normevio.uc.bean.ErrorMsg;

import java.text.DecimalFormat;
import java.util.Map;

/**
 * 字符串操作工具包<br/>
 * 自定义的方法中，如果不是特别说明，变得对象都不能为null<br/>
 */
public final class StringUtils {

    /**
     * 返回百分位的数量
     */
    public static String getCount99(int count) {
        // 99 gives "99" and 100 or more gives "99+"; negative counts pass through, so -5 gives
        // "-5".
        if (count < 100) {
            return String.valueOf(count);
        } else {
            return "99+";
        }
    }

    /**
     * 判断字符串是否为null或全为空格
     *
     * @param str 待校验字符串
     * @return true: null或全空格; false: 不为null且不全空格
     */
    public static boolean isEmptyOrWhitespace(String str) {
        if (str == null) return true;
        int length = str.length();
        for (int i = 0; i < length; i++) {
            // Character.isWhitespace does not count the non-breaking space U+00A0, so text made
            // only of those is not treated as empty; results match isBlank for null, "" and
            // whitespace.
            if (!Character.isWhitespace(str.charAt(i))) return false;
        }
        return true;
    }

    /**
     * 判断字符序列是否为null、空或全为空白字符
     */
    public static boolean isBlank(CharSequence cs) {
        int strLen;
        // The assignment inside the condition keeps the length for the loop, and a zero length
        // returns true without scanning.
        if (cs == null || (strLen = cs.length()) == 0) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            if (!Character.isWhitespace(cs.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * HTML编码格式字符转换
     *
     * @param str 字符串
     * @return 转码后的字符串
     */
    public static String stringHTMLEscape(String str) {
        // Whitespace-only input also returns "", not the original spaces.
        if (isBlank(str)) {
            return "";
        }

        String result = "";
        // Turns eleven named entities back into characters; numeric forms such as &#60; and any
        // other named entity are left unchanged.
        result = str.replace("&lt;", "<");
        result = result.replace("&gt;", ">");
        // &amp; is replaced after &lt; and &gt;, so "&amp;lt;" becomes "&lt;" rather than "<".
        // Moving this line first would decode such text twice.
        result = result.replace("&amp;", "&");
        result = result.replace("&quot;", "\"");
        result = result.replace("&laquo;", "\u00AB");
        result = result.replace("&raquo;", "\u00BB");
        result = result.replace("&reg;", "\u00AE");
        result = result.replace("&yen;", "\u00A5");
        result = result.replace("&times;", "\u00D7");
        result = result.replace("&divide;", "\u00F7");
        result = result.replace("&copy;", "\u00A9");

        return result;
    }

    /**
     * 将object对象转化为字符串
     */
    public static String valueOf(Object obj) {
        return obj == null ? "" : obj.toString();
    }

    /**
     * 保留两位小数
     */
    public static String getTwoDouble(double number) {
        // DecimalFormat rounds HALF_EVEN by default, so 0.125 gives "0.12" and 3 gives "3.00"; the
        // decimal separator follows the default locale.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        return decimalFormat.format(number);//format 返回的是字符串
    }

    /**
     * 获取蓝V标识
     *
     * @param typeName type 值为：celebrity，organization
     * @return resid
     */
    public static int getTypeResId(String typeName) {
        //1.celebrity-名人(人).2.organization-机构(组织).3.通用
        int resid = -1;
        // Null or any other name leaves resid at -1, so callers must check for -1 before using it
        // as a drawable id.
        if ("celebrity".equals(typeName)) {
            resid = R.drawable.ebrunv_sign_personal;
        } else if ("organization".equals(typeName)) {
            resid = R.drawable.ebrunv_sign_mechanism;
        }
        return resid;
    }

    /**
     * The account type's name for its code, the reverse of getTypeResId's names: 1 celebrity,
     * 2 organization, anything else "" (general).
     */
    public static String getTypeForString(int type) {
        if (type == 1) {
            return "celebrity";
        } else if (type == 2) {
            return "organization";
        }
        return "";
    }

    // 登录成功更新登录信息
    public static void loginSuccess(CCResult result) {
        Map<String, Object> dataMap = result.getDataMap();
        boolean isSuccess = result.isSuccess();
        int code = result.getCode();
        // Nothing is written unless the call succeeded with code 0 and returned a data map.
        if (isSuccess && code == 0 && dataMap != null) {
            // Fields are copied only when no user id is cached, so a later login result changes
            // nothing until the cached id is cleared.
            if (TextUtils.isEmpty(CacheDataSource.getUserId())) {
                if (dataMap.get("sUserId") != null) {
                    // Each key is looked up twice; a missing or null value leaves that cached
                    // field as it was.
                    CacheDataSource.setUserId(dataMap.get("sUserId").toString());
                }
                if (dataMap.get("sLoginState") != null) {
                    // The sLoginState value must be a Boolean, since any other type throws
                    // ClassCastException here, while the other fields go through toString().
                    CacheDataSource.setLoginState((Boolean) dataMap.get("sLoginState"));
                }
                if (dataMap.get("sUserPhone") != null) {
                    CacheDataSource.setUserPhone(dataMap.get("sUserPhone").toString());
                }
                if (dataMap.get("sUserNickName") != null) {
                    CacheDataSource.setUserNickName(dataMap.get("sUserNickName").toString());
                }
                if (dataMap.get("sUserTokenLimitedTime") != null) {
                    CacheDataSource.setUserTokenLimitedTime(dataMap.get("sUserTokenLimitedTime").toString());
                }
                if (dataMap.get("sUserType") != null) {
                    CacheDataSource.setUserType(dataMap.get("sUserType").toString());
                }
                if (dataMap.get("sUserIntroduction") != null) {
                    CacheDataSource.setUserIntroduction(dataMap.get("sUserIntroduction").toString());
                }
                if (dataMap.get("sUserToken") != null) {
                    CacheDataSource.setUserToken(dataMap.get("sUserToken").toString());
                }
                if (dataMap.get("sUserHeadAddress") != null) {
                    CacheDataSource.setUserHeadAddress(dataMap.get("sUserHeadAddress").toString());
                }
                if (dataMap.get("sUserTokenLimited") != null) {
                    CacheDataSource.setUserTokenLimited(dataMap.get("sUserTokenLimited").toString());
                }
                if (dataMap.get("sUserRealName") != null) {
                    CacheDataSource.setUserRealName(dataMap.get("sUserRealName").toString());
                }
            }
        }
    }

    public static String showTips(ErrorMsg errorMsg) {
        // Default message, returned for a null errorMsg and for any error text that no branch
        // below matches.
        String warn = "服务器错误";
        if (errorMsg == null) return warn;
        String error = errorMsg.getError();
        String hint = errorMsg.getHint();
        String msg = errorMsg.getMsg();
        // Priority runs msg, then hint, then the error code; e.g. empty msg and hint with error
        // "invalid_request" give "请求出错".
        if (!TextUtils.isEmpty(msg)) {
            warn = msg;
        } else if (!TextUtils.isEmpty(hint)) {
            warn = hint;
        } else if (!TextUtils.isEmpty(error)) {
            // The contains checks run in this order, so an error naming several codes gets the
            // first match; "service_error" and unknown codes keep the default.
            if (error.contains("invalid_credentials")) {
                warn = "用户名或密码错误";
            } else if (error.contains("service_error")) {
                // 保留默认的服务器错误提示
            } else if (error.contains("Unauthenticated")) {
                warn = "token过期,请重新登录";
            } else if (error.contains("invalid_request")) {
                warn = "请求出错";
            } else if (error.contains("invalid_client")) {
                warn = "身份验证失败";
            }
        }
        return warn;
    }

}
