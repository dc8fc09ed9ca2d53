/*
 * Supplies one shared, lazily created header map that both request branches of
 * ApacheNetworkWrapper copy onto each request.
 */
package com.normevio.http;

import com.normevio.util.GetPhoneState;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 设置HTTP 请求时的请求头
 */
public class HttpHeader {

    private static Map<String, String> httpHeaders = null;

    private static boolean isFirst;
    
    public static Map<String, String> getHeaders() {
        if(httpHeaders == null){
            httpHeaders = new ConcurrentHashMap<String, String>();
        }

        // isFirst starts false, so only the first call fills in os, osversion and appversion;
        // later calls return the same map unchanged.
        if (!isFirst) {
        	isFirst = true;
        	httpHeaders.put("os", "android");
            httpHeaders.put("osversion", GetPhoneState.getSysRelease());
            httpHeaders.put("appversion", "2.0");
        }
        return httpHeaders;
    }
}
