package com.sohu.cyan.android.sdk.api;

import com.sohu.cyan.android.sdk.exception.CyanException;

/**
 * Stand-in for the Sohu Changyan SDK's CallBack (no registry serves that SDK): the outcome of a
 * comment-system call.
 */
public interface CallBack {

    void success();

    void error(CyanException e);
}
