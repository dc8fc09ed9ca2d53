package com.normevio.util;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opens HTTP(S) connections for downloads (the app update), following redirects, with the
 * timeouts of the app's other clients.
 */
public class NormevioForHttpsURL {

    private static final int TIMEOUT = 30 * 1000;
    private static final NormevioForHttpsURL INSTANCE = new NormevioForHttpsURL();

    public static NormevioForHttpsURL getInstance() {
        return INSTANCE;
    }

    public HttpURLConnection getHttpURLConnection(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT);
        connection.setReadTimeout(TIMEOUT);
        connection.setInstanceFollowRedirects(true);
        return connection;
    }
}
