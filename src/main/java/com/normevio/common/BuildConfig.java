package com.normevio.common;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.normevio.common";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG_LOG = false;
    public static final boolean ON_LINE = true;
}
