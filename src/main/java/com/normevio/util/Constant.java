package com.normevio.util;

import com.normevio.common.utils.UrlUtils;

/**
 * Addresses of the app's own web pages. The contact page sits on the mobile site's host, as the
 * app's other pages do (common.utils.UrlUtils).
 */
public class Constant {

    /** 联系我们 */
    public static final String CONTACT_US = UrlUtils.HTTP_NAME + UrlUtils.HOST_M_EBRUN + "/contact.html";

    /** 每日签到: the tree names no address for it; this one is ours. */
    public static final String SIGN_IN = UrlUtils.HTTP_NAME + UrlUtils.HOST_M_EBRUN + "/sign/index.html";
}
