package com.sohu.cyan.android.sdk.api;

import android.content.Context;

import com.sohu.cyan.android.sdk.entity.AccountInfo;
import com.sohu.cyan.android.sdk.exception.CyanException;

/**
 * Stand-in for the Sohu Changyan SDK's CyanSdk (no registry serves that SDK): signs the app user
 * in to and out of the comment system, kept in this process only (no comment server is reached).
 */
public class CyanSdk {
    private static CyanSdk sInstance;

    private AccountInfo accountInfo;

    private CyanSdk() {
    }

    public static synchronized CyanSdk getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new CyanSdk();
        }
        return sInstance;
    }

    public void setAccountInfo(AccountInfo accountInfo, CallBack callBack) {
        this.accountInfo = accountInfo;
        callBack.success();
    }

    public void logOut() throws CyanException {
        accountInfo = null;
    }
}
