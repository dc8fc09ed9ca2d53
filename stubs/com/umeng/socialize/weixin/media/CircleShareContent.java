package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.BaseShareContent;

/**
 * Stand-in for Umeng share 4.x's CircleShareContent (no registry serves Umeng share):
 * share content for WeChat Moments.
 */
public class CircleShareContent extends BaseShareContent {
}
