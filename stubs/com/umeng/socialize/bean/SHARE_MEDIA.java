package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng share's SHARE_MEDIA (no registry serves Umeng share; one enum serves the
 * 4.x and 6.x calls): the share platforms the code names.
 */
public enum SHARE_MEDIA {
    SINA, QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, TENCENT
}
