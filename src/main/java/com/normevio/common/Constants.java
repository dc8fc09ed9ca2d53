package com.normevio.common;

/**
 * Process-wide flags of the session: isLoginSuc (a login has just succeeded) and isRefresh (the
 * main screen should reload).
 */
public class Constants {
    public static boolean isLoginSuc;
    public static boolean isRefresh;
}
