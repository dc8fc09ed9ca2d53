package com.sohu.cyan.android.sdk.exception;

/**
 * Stand-in for the Sohu Changyan SDK's CyanException (no registry serves that SDK): a failed
 * comment-system call.
 */
public class CyanException extends Exception {

    public CyanException(String message) {
        super(message);
    }
}
