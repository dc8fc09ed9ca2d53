package com.normevio.http;

import java.io.IOException;
import java.util.HashMap;

/**
 * HTTP 请求入口: HttpConnector
 */

public class HttpConnector {
    /**
     * for Apache API ( Android SDK is included)
     */
    public static final int API_TYPE_APACHE = 4;

    /**
     * for Java.net.HttpUrlConnection
     */
    public static final int API_TYPE_JAVA = 3;

    /**
     * Holds the wrapper of the most recent sendRequest only, so disconnect() can reach no earlier
     * request.
     */
    private AbstractNetworkWrapper mNetworkWrapper = null;

    private HttpConnector() {}

    /**
     * The holder class creates the instance on the first getHttpConnector call. JVM class
     * initialization makes this thread-safe.
     */
    private static class SingletonHolder {
        private static HttpConnector instance = new HttpConnector();
    }

    /**
     * 单例
     * 
     * @return HttpConnector instance
     */
    public static HttpConnector getHttpConnector() {
        return SingletonHolder.instance;
    }

    public String sendRequest(int apiType,
            int httpType, String urlPath,
            HashMap<String, String> params, String encoding)
            throws NetworkUnavailableException, UndefinedCommandException, IOException {

        // A new wrapper is made per call. Any unknown apiType falls back to Apache.
        switch (apiType) {
            case API_TYPE_JAVA:
                mNetworkWrapper = new JavaNetworkWrapper(httpType);
                break;
            case API_TYPE_APACHE:
                mNetworkWrapper = new ApacheNetworkWrapper(httpType);
                break;
            default:
                mNetworkWrapper = new ApacheNetworkWrapper(httpType);
        }
        return mNetworkWrapper.requestData(toServer(urlPath), params, encoding);
    }

    /**
     * With the system property normevio.server set (e.g. http://127.0.0.1:8089), a URL's scheme and
     * host are replaced by it, keeping path and query; unset, the URL stands.
     */
    public static String toServer(String urlPath) {
        String server = System.getProperty("normevio.server");
        return server == null || urlPath == null ? urlPath : urlPath.replaceFirst("^https?://[^/]+", server);
    }
    
    /**
     * This does nothing before the first request.
     */
    public void disconnect() {
        if (mNetworkWrapper != null) {
            mNetworkWrapper.disconnect();
        }
    }
}
