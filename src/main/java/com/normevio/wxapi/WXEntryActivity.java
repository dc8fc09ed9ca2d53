package com.normevio.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信终端回调
 * 
 */
public class WXEntryActivity extends WXCallbackActivity {

}
