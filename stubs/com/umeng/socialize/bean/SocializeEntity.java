package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng share 4.x's SocializeEntity (no registry serves Umeng share): the share
 * session object handed to the listeners; it carries nothing here.
 */
public class SocializeEntity {
}
