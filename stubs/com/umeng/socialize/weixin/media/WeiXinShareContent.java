package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.BaseShareContent;

/**
 * Stand-in for Umeng share 4.x's WeiXinShareContent (no registry serves Umeng share):
 * share content for a WeChat chat.
 */
public class WeiXinShareContent extends BaseShareContent {
}
