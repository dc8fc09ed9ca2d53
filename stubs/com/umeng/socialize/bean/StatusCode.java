package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng share 4.x's StatusCode (no registry serves Umeng share): the status that a
 * listener's onComplete receives for a request that succeeded.
 */
public class StatusCode {
    public static final int ST_CODE_SUCCESSED = 200;
}
