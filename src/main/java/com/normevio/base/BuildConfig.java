package com.normevio.base;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  
  //是否发布线上
  public static final boolean ON_LINE = true;
  
  public static final String LIBRARY_PACKAGE_NAME = "com.normevio.base";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG_LOG = false;
}
