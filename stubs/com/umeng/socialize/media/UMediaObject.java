package com.umeng.socialize.media;

/**
 * Stand-in for Umeng share's media type (no registry serves Umeng share): what
 * UMSocialService.setShareMedia takes, an image or a platform's share content.
 */
public interface UMediaObject {
}
