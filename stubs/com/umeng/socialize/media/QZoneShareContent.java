package com.umeng.socialize.media;

/**
 * Stand-in for Umeng share 4.x's QZoneShareContent (no registry serves Umeng share):
 * share content for QQ zone.
 */
public class QZoneShareContent extends BaseShareContent {
}
