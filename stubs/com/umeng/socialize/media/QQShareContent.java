package com.umeng.socialize.media;

/**
 * Stand-in for Umeng share 4.x's QQShareContent (no registry serves Umeng share):
 * share content for QQ.
 */
public class QQShareContent extends BaseShareContent {
}
