package com.umeng.socialize.sso;

/**
 * Stand-in for Umeng share 4.x's platform handler (no registry serves Umeng share): a platform
 * set up with the app's keys. Adding it to the SDK changes nothing here, since no platform app is
 * installed for the stand-in to hand a share to.
 */
public abstract class UMSsoHandler {

    public void addToSocialSDK() {
    }
}
