/*
 * Base for HTTP back ends: a subclass is built with one request type, then asked through
 * requestData for a body string, with disconnect to stop the work.
 */
package com.normevio.http;

import java.io.IOException;
import java.util.HashMap;

/**
 * Http 请求包装类
 */
public abstract class AbstractNetworkWrapper {

    public static final int HTTP_TYPE_GET = 1;
    public static final int HTTP_TYPE_POST = 2;

    /**
     * 从网络下载数据时的超时时间（毫秒）
     */
    public static final int REQUEST_TIMEOUT = 40 * 1000;
    /**
     * Defaults to 0, which matches neither constant; ApacheNetworkWrapper sends such a type as
     * POST.
     */
    protected int mHttpType = 0;

    public AbstractNetworkWrapper(int httpType) {
        mHttpType = httpType;
    }

    /**
     * Http网络请求方法
     * 
     * @param urlPath
     * @param params
     * @param encoding
     * 
     * @return 响应内容
     * @throws IOException
     */
    public abstract String requestData(String urlPath,
            HashMap<String, String> params, String encoding) throws IOException;

    public abstract void disconnect();
}
