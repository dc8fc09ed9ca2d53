package com.normevio.common.statusbar.barlibrary;

/**
 * Which system bars ImmersionBar.hideBar hides.
 */
public enum BarHide {
    FLAG_HIDE_STATUS_BAR,
    FLAG_HIDE_NAVIGATION_BAR,
    FLAG_HIDE_BAR,
    FLAG_SHOW_BAR
}
