/*
 * Holds compile-time constants for the HTTPS scheme prefix and the bare host names the app uses,
 * plus an isOnLine flag fixed to true.
 */
package com.normevio.common.utils;

public class UrlUtils {
    /*--------------正式地址---------------*/

    public static final boolean isOnLine = true;

    /**
     * The scheme prefix goes in front of any of the host names below, which carry no scheme and no
     * trailing slash.
     */
    public static final String HTTP_NAME = "https://";

    public static final String HOST_WWW_EBRUN = "www.site.example";
    public static final String HOST_DEV_EBRUN = "dev.site.example";
    public static final String HOST_API_EBRUN = "api.site.example";
    public static final String HOST_SSO_EBRUN = "sso.site.example";

    /**
     * Several API_ and HOST_ constants hold the same host text; for example, API_EBRUN_URL equals
     * HOST_WWW_EBRUN.
     */
    public static final String API_EBRUN_URL = "www.site.example";

    public static final String API_TASK_URL = "api.site.example";

    public static final String API_COMMENT_URL = "u.site.example";
    public static final String API_DEV_URL = "dev.site.example";
    public static final String API_SSO_URL = "sso.site.example";

    public static final String API_UPLOAD_FILE_URL = "unit.site.example";
    public static final String API_M_EBRUN_URL = "m.site.example";
    public static final String API_PAY_URL = "pay.site.example";

    public static final String HOST_M_EBRUN = "m.site.example";
    public static final String HOST_U_EBRUN = "u.site.example";
    public static final String HOST_PAY_EBRUN = "pay.site.example";
    public static final String HOST_UNIT_EBRUN = "unit.site.example";
}
