package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for Umeng share 4.x's WXCallbackActivity (no registry serves Umeng share): the screen
 * WeChat returns to after a share. WeChat is not installed here, so no result ever comes; the
 * screen closes at once if started.
 */
public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
