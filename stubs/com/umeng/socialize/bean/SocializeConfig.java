package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng share 4.x's configuration (no registry serves Umeng share): whether the SDK
 * would show its own toasts. The stand-in shows none either way.
 */
public class SocializeConfig {
    private boolean showToast;

    public void openToast() {
        showToast = true;
    }

    public void closeToast() {
        showToast = false;
    }
}
