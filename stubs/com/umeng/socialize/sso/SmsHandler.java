package com.umeng.socialize.sso;

/**
 * Stand-in for Umeng share 4.x's SmsHandler (no registry serves Umeng share): the SMS platform,
 * used by UMSocialService.shareSms.
 */
public class SmsHandler extends UMSsoHandler {
}
