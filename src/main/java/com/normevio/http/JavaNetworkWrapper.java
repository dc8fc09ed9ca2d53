/*
 * Wrapper that HttpConnector builds for API_TYPE_JAVA; it keeps the request type through the
 * superclass, and its disconnect has no effect.
 */
package com.normevio.http;

import java.io.IOException;
import java.util.HashMap;

/**
 * 使用Java net API 请求网络的Wrapper
 */
public class JavaNetworkWrapper extends AbstractNetworkWrapper {

    public JavaNetworkWrapper(int httpType)
    {
        super(httpType);
    }

    @Override
    public void disconnect() {
    }

    @Override
    public String requestData(String urlPath,
                              HashMap<String, String> params, String encoidng) throws IOException {
        // 尚未实现，始终返回 null
        return null;
    }
}
