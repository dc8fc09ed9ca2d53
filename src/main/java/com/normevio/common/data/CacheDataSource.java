/*
 * Process-wide static cache of network flags and of the signed-in user's profile, token and login
 * state, read and written through plain static accessors. saveData and restoreData mirror most
 * fields to and from an Android Bundle under s-prefixed keys, so the cache can be rebuilt after
 * instance state is saved. clearCache signs the user out by wiping the user fields and then
 * broadcasting a "LOGIN_OUT" event through RxManager. setLoginState also touches two flags on
 * Constants.
 */
package com.normevio.common.data;

import android.os.Bundle;
import android.text.TextUtils;

import com.normevio.common.Constants;
import com.normevio.common.rx.RxManager;

/**
 * All members are static, so every caller in the process shares a single copy of this state.
 */
public class CacheDataSource {

  public static void clearCache() {

    loginState = false;
    userId = null;
    userRealName = null;
    userNickName = null;
    userHeadAddress = null;
    userPhone = null;
    userEmail = null;
    userType = null;
    userIntroduction = null;
    userCompany = null;
    userPosition = null;
    userToken = null;
    userTokenLimited = null;
    userTokenLimitedTime = null;
    // Fields are cleared before the event is posted, so any receiver that reads the cache already
    // sees the signed-out values. The event carries the payload 0. deviceId and the network flags
    // are not reset.
    new RxManager().post("LOGIN_OUT", 0);

  }

  /**
   * 网络状态缓存
   */
  private static boolean isMobile;
  private static boolean isNetConnected;
  private static boolean isWifi;
  /**
   * 用户信息缓存
   */
  private static boolean loginState;
  private static String userId;
  private static String userRealName;
  private static String userNickName;
  private static String userHeadAddress;
  private static String userPhone;
  private static String userEmail;
  private static String userType;
  private static String userIntroduction;
  private static String userCompany;
  private static String userPosition;
  private static String userToken;
  private static String userTokenLimited;
  private static String userTokenLimitedTime;
  /**
   * deviceId is neither cleared by clearCache nor written by saveData or restoreData. It survives
   * sign-out, but a restore leaves it unchanged.
   */
  private static String deviceId;

  public static String getUserCompany() {
    return userCompany;
  }

  public static String getUserEmail() {
    return userEmail;
  }

  public static String getUserHeadAddress() {
    return userHeadAddress;
  }

  public static String getUserId() {
    return userId;
  }

  public static String getUserIntroduction() {
    return userIntroduction;
  }

  public static String getUserNickName() {
    return userNickName;
  }

  public static String getUserPhone() {
    return userPhone;
  }

  public static String getUserPosition() {
    return userPosition;
  }

  public static String getUserRealName() {
    return userRealName;
  }

  /**
   * Both null and empty map to "", so this getter never returns null, unlike the others. For
   * example, after clearCache it returns "".
   */
  public static String getUserToken() {
    return TextUtils.isEmpty(userToken) ? "" : userToken;
  }

  public static String getUserTokenLimited() {
    return userTokenLimited;
  }

  public static String getUserTokenLimitedTime() {
    return userTokenLimitedTime;
  }

  public static String getUserType() {
    return userType;
  }

  public static String getsDeviceId() {
    return deviceId;
  }

  public static boolean isIsMobile() {
    return isMobile;
  }

  public static boolean isIsNetConnected() {
    return isNetConnected;
  }

  public static boolean isIsWifi() {
    return isWifi;
  }

  public static boolean isLoginState() {
    return loginState;
  }

  /**
   * Reads the same keys that saveData writes. A missing boolean key yields false and a missing
   * string key yields null, so a Bundle without these entries restores a signed-out, disconnected
   * state. savedInstanceState must be non-null.
   */
  public static void restoreData(Bundle savedInstanceState) {
    loginState = savedInstanceState.getBoolean("sLoginState");
    isWifi = savedInstanceState.getBoolean("sIsWifi");
    isNetConnected = savedInstanceState.getBoolean("sIsNetConnected");
    isMobile = savedInstanceState.getBoolean("sIsMobile");
    userId = savedInstanceState.getString("sUserId");
    userRealName = savedInstanceState.getString("sUserRealName");
    userNickName = savedInstanceState.getString("sUserNickName");
    userHeadAddress = savedInstanceState.getString("sUserHeadAddress");
    userPhone = savedInstanceState.getString("sUserPhone");
    userEmail = savedInstanceState.getString("sUserEmail");
    userType = savedInstanceState.getString("sUserType");
    userIntroduction = savedInstanceState.getString("sUserIntroduction");
    userCompany = savedInstanceState.getString("sUserCompany");
    userPosition = savedInstanceState.getString("sUserPosition");
    userToken = savedInstanceState.getString("sUserToken");
    userTokenLimited = savedInstanceState.getString("sUserTokenLimited");
    userTokenLimitedTime = savedInstanceState.getString("sUserTokenLimitedTime");
  }

  /**
   * Writes every cached field except deviceId. The key strings must match those in restoreData
   * exactly, or the values are lost on restore.
   */
  public static void saveData(Bundle outState) {
    outState.putBoolean("sLoginState", loginState);
    outState.putBoolean("sIsWifi", isWifi);
    outState.putBoolean("sIsNetConnected", isNetConnected);
    outState.putBoolean("sIsMobile", isMobile);
    outState.putString("sUserId", userId);
    outState.putString("sUserRealName", userRealName);
    outState.putString("sUserNickName", userNickName);
    outState.putString("sUserHeadAddress", userHeadAddress);
    outState.putString("sUserPhone", userPhone);
    outState.putString("sUserEmail", userEmail);
    outState.putString("sUserType", userType);
    outState.putString("sUserIntroduction", userIntroduction);
    outState.putString("sUserCompany", userCompany);
    outState.putString("sUserPosition", userPosition);
    outState.putString("sUserToken", userToken);
    outState.putString("sUserTokenLimited", userTokenLimited);
    outState.putString("sUserTokenLimitedTime", userTokenLimitedTime);
  }

  /**
   * The network flags are set independently, and nothing here keeps isWifi or isMobile consistent
   * with isNetConnected.
   */
  public static void setIsMobile(boolean isMobile) {
    CacheDataSource.isMobile = isMobile;
  }

  public static void setIsNetConnected(boolean isNetConnected) {
    CacheDataSource.isNetConnected = isNetConnected;
  }

  public static void setIsWifi(boolean isWifi) {
    CacheDataSource.isWifi = isWifi;
  }

  /**
   * Only a true value resets Constants.isLoginSuc and Constants.isRefresh to false. Passing false
   * changes loginState alone. clearCache assigns the field directly and skips this setter, so
   * those flags are left untouched on sign-out.
   */
  public static void setLoginState(boolean isLoginState) {
    CacheDataSource.loginState = isLoginState;
    if (isLoginState) {
      Constants.isLoginSuc = false;
      Constants.isRefresh = false;
    }
  }

  public static void setUserCompany(String userCompany) {
    CacheDataSource.userCompany = userCompany;
  }

  public static void setUserEmail(String userEmail) {
    CacheDataSource.userEmail = userEmail;
  }

  public static void setUserHeadAddress(String userHeadAddress) {
    CacheDataSource.userHeadAddress = userHeadAddress;
  }

  public static void setUserId(String userId) {
    CacheDataSource.userId = userId;
  }

  public static void setUserIntroduction(String userIntroduction) {
    CacheDataSource.userIntroduction = userIntroduction;
  }

  public static void setUserNickName(String userNickName) {
    CacheDataSource.userNickName = userNickName;
  }

  public static void setUserPhone(String userPhone) {
    CacheDataSource.userPhone = userPhone;
  }

  public static void setUserPosition(String userPosition) {
    CacheDataSource.userPosition = userPosition;
  }

  public static void setUserRealName(String userRealName) {
    CacheDataSource.userRealName = userRealName;
  }

  /**
   * Storing null or an empty string here makes getUserToken report "".
   */
  public static void setUserToken(String userToken) {
    CacheDataSource.userToken = userToken;
  }

  public static void setUserTokenLimited(String userTokenLimited) {
    CacheDataSource.userTokenLimited = userTokenLimited;
  }

  public static void setUserTokenLimitedTime(String userTokenLimitedTime) {
    CacheDataSource.userTokenLimitedTime = userTokenLimitedTime;
  }

  public static void setUserType(String userType) {
    CacheDataSource.userType = userType;
  }

  public static void setsDeviceId(String sDeviceId) {
    CacheDataSource.deviceId = sDeviceId;
  }
}
