/*
 * Wraps each call in the OkHttp chain. The request line is logged before proceed, the status and
 * elapsed time are logged after it returns, and the response is passed back unchanged.
 */
package com.normevio.common.data.log;

import com.normevio.common.utils.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Debug logging of each request: method, url, then the answer's code and time taken.
 */
public class RequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Logger.d("OkHttp", "--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        // Nanoseconds divided by 1,000,000 give whole milliseconds, truncated, so 2,499,999 ns
        // logs as 2ms.
        Logger.d("OkHttp", "<-- " + response.code() + " " + request.url() + " (" + (System.nanoTime() - start) / 1000000 + "ms)");
        return response;
    }
}
