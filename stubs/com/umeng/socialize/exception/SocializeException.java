package com.umeng.socialize.exception;

/**
 * Stand-in for Umeng share 4.x's SocializeException (no registry serves Umeng share): why a
 * sign-in failed.
 */
public class SocializeException extends RuntimeException {

    public SocializeException(String message) {
        super(message);
    }
}
